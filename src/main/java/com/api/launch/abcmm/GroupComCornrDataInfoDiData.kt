/*
 * Declares a type with no fields, constructor arguments or methods of its own.
 */
package com.api.launch.abcmm

class GroupComCornrDataInfoDiData
