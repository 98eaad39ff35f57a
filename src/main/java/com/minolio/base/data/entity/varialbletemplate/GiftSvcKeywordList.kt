/*
 * A keyword list that also records which entry is active and at what position.
 */
package com.minolio.base.data.entity.varialbletemplate

data class GiftSvcKeywordList constructor(
    var activatedPosition: Int? = 0,
    var activatedItem: GiftSvcKeyword? = null
) : ArrayList<GiftSvcKeyword>()
