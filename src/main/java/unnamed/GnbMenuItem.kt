/*
 * Derives GNB display values (background color, logos, icon color, mall icons) from the optional
 * GnbType, branching on its Tab and Normal variants. Every getter recomputes from gnbType on each
 * access, so nothing is cached.
 */
package unnamed

import com.infrastructure.constants.GnbType
import com.infrastructure.constants.GnbType.Normal
import com.infrastructure.constants.GnbType.Tab

/**
 * @property gnbType GNB 타입
 */
class GnbMenuItem(
    val gnbType: GnbType?
) {
    // 해당 아이템이 TAB 의 헤더인지 여부를 리턴
    val isTabHeader: Boolean
        get() = gnbType is Tab

    /**
     * A Tab uses its selected tab's color and a Normal its own; a null at any step, or any other
     * type, gives -1.
     */
    val bgColor: Int
        get() = when (gnbType) {
            is Tab -> {
                gnbType.gnbUiData?.selectedTab?.bgColor
            }

            is Normal -> {
                gnbType.gnbUiData?.bgColor
            }

            else -> null
        } ?: -1

    // 로고 이미지
    val logoImage: Int? get() =
        when (gnbType) {
            is Normal -> gnbType.gnbUiData?.logoImgResId
            is Tab -> gnbType.gnbUiData?.tabInfos.safeGet(0)?.logoImgResId
            else -> null
        }

    /**
     * Only Normal types carry a sub logo; Tab and null give null.
     */
    val subLogoImage: Int? get() {
        return when (gnbType) {
            is Normal -> gnbType.gnbUiData?.subLogoImgResId

            else -> null
        }
    }

    val iconColor: Int? get() {
        return when (gnbType) {
            is Normal -> gnbType.gnbUiData?.iconColor
            else -> null
        }
    }

    /**
     * For Tab, "grocery_food" reads repository data keyed "7025" and any other tabId reads "7018".
     * A Normal type returns its own logo whatever the tabId.
     */
    fun getMallIconByTabId(tabId: String): Int? {
        return if (gnbType is Tab) {
            when (tabId) {
                "grocery_food" -> {
                    GnbUiDataRepository.getTabGnbUiData("7025").selectedTab?.logoImgResId
                }
                else -> {
                    GnbUiDataRepository.getTabGnbUiData("7018").selectedTab?.logoImgResId
                }
            }
        } else if (gnbType is Normal) {
            gnbType.gnbUiData.logoImgResId
        } else {
            null
        }
    }

    /**
     * Ignores gnbType entirely; only "grocery_food" maps to the food logo, and every other id maps
     * to the emart logo.
     */
    fun getEmartMallIconByTabId(tabId: String): Int {
        return when (tabId) {
            "grocery_food" -> {
                Drawables.ssgfood_logo_lnb
            }
            else -> {
                Drawables.emart_logo_lnb
            }
        }
    }
}
