/*
 * Picks the footer's PC link for the mall's siteNo.
 */
package unnamed

import com.minolio.base.data.entity.Footer
import com.minolio.base.infrastructure.DisplayMall

object PcVersionLinkResolver {
    /** The PC page of the mall that the footer names; the main mall's for a mall it names none of. */
    @JvmStatic
    fun getPcVersionLinkUrl(displayMall: DisplayMall?, footer: Footer): String? {
        // 6001 and 6002 share one link; a null mall or an unlisted site gives null here.
        val url = when (displayMall?.siteNo) {
            "6001", "6002" -> footer.emallPcLnkdUrl
            "6004" -> footer.smallPcLnkdUrl
            "6009" -> footer.sdeptPcLnkdUrl
            "6400" -> footer.starFieldPcLnkdUrl
            "7009" -> footer.morningPcLnkdUrl
            "7013" -> footer.tripPcLnkdUrl
            else -> null
        }
        // An empty mapped link also falls back; for example, 6004 with an empty smallPcLnkdUrl
        // yields ssgPcLnkdUrl, which itself may be null.
        return if (url.isNullOrEmpty()) footer.ssgPcLnkdUrl else url
    }
}
