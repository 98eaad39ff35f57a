/*
 * Adds default search query parameters to a URL string by search mode, keeping every parameter
 * already present and adding only missing or empty ones.
 */
package unnamed

import android.net.Uri

import com.infrastructure.data.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

/**
 * URL을 생성하기 위한 기본 정보를 추가합니다.
 * 기본적으로 `modulePropId` or `spcshopId` 값을 추가합니다.
 *
 * @param displayMall 전시점 정보
 */
fun String.toDynamicUrl(
    searchInfo: SearchInfo,
    displayMall: DisplayMall
): String {
    val uri = Uri.parse(this)
    // buildUpon keeps the existing query, so each append adds a parameter rather than replacing
    // one.
    val builder = uri.buildUpon()
    when(searchInfo.mode) {
        SearchMode.MODULE -> {
            val target = uri.getQueryParameter("target")
            // A present but empty value is not replaced: "?target=" becomes
            // "?target=&target=module_all".
            if (target.isNullOrEmpty()) {
                builder.appendQueryParameter("target", "module_all")
            }

            val modulePropId = uri.getQueryParameter("modulePropId")
            if (modulePropId.isNullOrEmpty()) {
                // The id is added only when it passes isValid.
                if (searchInfo.moduleInfo?.modulePropId.isValid()) {
                    builder.appendQueryParameter("modulePropId", searchInfo.moduleInfo?.modulePropId)
                }
            }
        }

        SearchMode.SPCSHOP -> {
            val target = uri.getQueryParameter("target")
            if (target.isNullOrEmpty()) {
                builder.appendQueryParameter("target", "es_spcshop")
            }

            val spcshopId = uri.getQueryParameter("spcshopId")
            if (spcshopId.isNullOrEmpty()) {
                // No validity check is done here; the shop id is passed as it is.
                builder.appendQueryParameter("spcshopId", searchInfo.spcShopInfo?.spcShopId)
            }
        }

        // do nothing
        else -> {}
    }

    return builder.build().toString()
}
