/*
 * Empty class with no state; its instances carry no data and no behaviour.
 */
package com.api.launch.abcmm

class BigEventFloatingInfoItemDiData
