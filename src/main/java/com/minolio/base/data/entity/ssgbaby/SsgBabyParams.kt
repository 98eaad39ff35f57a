package com.minolio.base.data.entity.ssgbaby

/** The filters of a child's recommendations: its age and gender properties and the kind of list. */
class SsgBabyParams(
    val ageItemAppePropDtlId: String? = null,
    val genItemAppePropDtlId: String? = null,
    val rcmdType: String? = null,
)
