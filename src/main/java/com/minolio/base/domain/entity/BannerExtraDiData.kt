/*
 * A banner list entry that adds logging data and the AttnFields getters.
 */
package com.minolio.base.domain.entity

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList
import unnamed.AttnFields

data class BannerExtraDiData(
    var logData: ReactingLogData? = null
) : BannerList(), AttnFields {
    /**
     * Kotlin requires an explicit override when more than one supertype supplies a member with the
     * same name. Each override here returns the AttnFields version through super<AttnFields>.
     */
    override val uItemIdAndSaleStrNo: String?
        get() = super<AttnFields>.uItemIdAndSaleStrNo
    override val attnDivCd: String?
        get() = super<AttnFields>.attnDivCd
    override val attnDivDtlCd: String?
        get() = super<AttnFields>.attnDivDtlCd
    override val infloSiteNo: String?
        get() = super<AttnFields>.infloSiteNo
    override val attnTgtIdnfNo1: String?
        get() = super<AttnFields>.attnTgtIdnfNo1
    override val attnTgtIdnfNo2: String?
        get() = super<AttnFields>.attnTgtIdnfNo2
    override val needAdultCertification: String?
        get() = super<AttnFields>.needAdultCertification
}
