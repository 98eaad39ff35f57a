/*
 * Prepares product info lines for display. A PrdInfoItem with text parts becomes a
 * ProductInfoUiData in dp, with a top margin picked by its view type. SpanUtils joins the parts
 * into one styled text. LinkUtils tells whether any part links somewhere, and the icon objects
 * answer lookups for icons and their urls.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoTxtItem

/** A line of product info as shown: the line, the unit of its text size and its top margin (px). */
class ProductInfoUiData(val infoItem: PrdInfoItem?, val textUnit: Int, val topMargin: Int)

typealias PrdInfoUiData = ProductInfoUiData

/** The line as shown, or null when it has no text. */
fun PrdInfoItem.getPrdInfoRootUiData(): ProductInfoUiData? =
    if (txtInfoList.isNullOrEmpty()) null else ProductInfoUiData(this, TypedValue.COMPLEX_UNIT_DIP, getTopMarginByViewType(this))

object SpanUtils {
    /** The line's text parts in their colours and weights, or null when none has text. */
    fun spanFullTxt(item: PrdInfoItem, textUnit: Int): CharSequence? {
        val out = SpannableStringBuilder()
        item.txtInfoList?.forEach { part ->
            val start = out.length
            // A part with null text is skipped whole, colour and bold included.
            out.append(part.txt ?: return@forEach)
            // A colour string that Color.parseColor rejects is ignored, and the text keeps the
            // default colour.
            part.colr?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                // EXCLUSIVE_EXCLUSIVE keeps the span from stretching over parts appended after it.
                out.setSpan(ForegroundColorSpan(it), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (NullableIntUtils.isTrueY(part.boldYn)) out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Null when no part added any text.
        return out.takeIf { it.isNotEmpty() }
    }
}

object LinkUtils {
    /**
     * True when at least one part has a non-empty url; an empty list gives false.
     */
    fun checkIncludeLink(list: List<PrdInfoTxtItem>): Boolean = list.any { !it.url.isNullOrEmpty() }
}

/** The app's own icons for known info images (by image), each with its size key, text and bias. */
object CdnIconRepository {
    val cdnIconMap: Map<String?, CdnIcon> = emptyMap()
}

class CdnIcon(val cdn: String, val description: String?, val verticalBias: Float)

class PrdInfoIcon(val width: Int, val height: Int)

/** The sizes and addresses of the info icons. */
object PrdInfoIconConfig {
    /** The size of an app icon (none is carried: the image's own size applies). */
    fun getPrdInfoIcon(cdn: String): PrdInfoIcon? = null

    fun getPrdInfoIconUrl(url: String): String = url
}

typealias AccessibilityUtils = AccessibilityUtil
