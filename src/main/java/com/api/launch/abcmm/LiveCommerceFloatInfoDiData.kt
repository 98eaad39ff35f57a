/*
 * Bodiless class: it has only the default constructor and the members of Any.
 */
package com.api.launch.abcmm

class LiveCommerceFloatInfoDiData
