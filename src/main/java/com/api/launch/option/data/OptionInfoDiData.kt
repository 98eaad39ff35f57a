/*
 * Declares an empty class; only identity distinguishes its instances.
 */
package com.api.launch.option.data

class OptionInfoDiData
