/*
 * Empty type declaration; its values have no fields to read.
 */
package com.api.launch.abcmm

class TooltipInfoDiData
