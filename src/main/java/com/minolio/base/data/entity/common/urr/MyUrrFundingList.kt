/*
 * Wraps a nullable list of item id strings, so callers must handle null.
 */
package com.minolio.base.data.entity.common.urr

data class MyUrrFundingList(
    val itemIdList: ArrayList<String>?
)
