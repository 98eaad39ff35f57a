/*
 * Holds a nullable, reassignable list of ForyouCategory entries as a data class.
 */
package com.minolio.base.domain.entity

data class ForyouCategoryList(var ctgList: List<ForyouCategory>?)
