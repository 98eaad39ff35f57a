/*
 * An empty open base type with no state or behaviour.
 */
package com.minolio.feature.template.data.entity

open class BaseTemplateItemDiData
