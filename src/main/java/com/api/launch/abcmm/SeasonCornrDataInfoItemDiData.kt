/*
 * An empty type whose instances hold nothing; distinct instances compare unequal.
 */
package com.api.launch.abcmm

class SeasonCornrDataInfoItemDiData
