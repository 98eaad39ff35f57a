/*
 * An empty open class that module item data classes can extend.
 */
package com.minolio.feature.abcmm.data.entity.module.unit

open class BaseClientModuleItemDiData
