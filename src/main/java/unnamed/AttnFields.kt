/*
 * Declares what a like or attention log needs from its target. Implementers must supply likeId and
 * likeSiteNo. Every other property defaults to a companion getter, and most of those read the same
 * field of likeInfo. Because the default likeInfo is null, a target that does not override
 * likeInfo gets null for every derived code, while overriding likeInfo alone fills them all.
 */
package unnamed

import com.minolio.base.data.entity.like.LikeInfo

/**
 * A target of likes and attention logs. The attention codes default to those of [likeInfo]; the
 * static forms let Java implementers reuse the defaults.
 */
interface AttnFields {
    /**
     * Abstract, with no default; every target provides these two.
     */
    val likeId: String?
    val likeSiteNo: String?
    val likeInfo: LikeInfo?
        get() = getLikeInfo(this)
    /**
     * Each of these defaults goes through likeInfo with a safe call, so a null likeInfo gives null
     * here.
     */
    val attnDivCd: String?
        get() = getAttnDivCd(this)
    val attnDivDtlCd: String?
        get() = getAttnDivDtlCd(this)
    val attnTgtIdnfNo1: String?
        get() = getAttnTgtIdnfNo1(this)
    val attnTgtIdnfNo2: String?
        get() = getAttnTgtIdnfNo2(this)
    val infloSiteNo: String?
        get() = getInfloSiteNo(this)
    val uItemIdAndSaleStrNo: String?
        get() = getUItemIdAndSaleStrNo(this)
    val needAdultCertification: String?
        get() = getNeedAdultCertification(this)

    companion object {
        // Always null; a target has attention codes only if it overrides likeInfo.
        @JvmStatic
        fun getLikeInfo(target: AttnFields): LikeInfo? = null

        @JvmStatic
        fun getAttnDivCd(target: AttnFields): String? = target.likeInfo?.attnDivCd

        @JvmStatic
        fun getAttnDivDtlCd(target: AttnFields): String? = target.likeInfo?.attnDivDtlCd

        @JvmStatic
        fun getAttnTgtIdnfNo1(target: AttnFields): String? = target.likeInfo?.attnTgtIdnfNo1

        @JvmStatic
        fun getAttnTgtIdnfNo2(target: AttnFields): String? = target.likeInfo?.attnTgtIdnfNo2

        @JvmStatic
        fun getInfloSiteNo(target: AttnFields): String? = target.likeInfo?.infloSiteNo

        // Mapped from LikeInfo's uitemIdAndSalestrNo, which is spelled differently from this
        // property.
        @JvmStatic
        fun getUItemIdAndSaleStrNo(target: AttnFields): String? = target.likeInfo?.uitemIdAndSalestrNo

        /** No certification is asked unless the target says so. */
        @JvmStatic
        fun getNeedAdultCertification(target: AttnFields): String? = null
    }
}
