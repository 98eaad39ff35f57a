/*
 * Wraps the text in a sans-serif-medium span that covers its whole length; text inserted later at
 * either edge does not take the span.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan

object MediumStringFormatter {
    /** The text in the medium weight of the system's sans-serif font. */
    @JvmStatic
    fun getMediumString(text: String): CharSequence =
        SpannableString(text).apply { setSpan(TypefaceSpan("sans-serif-medium"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
