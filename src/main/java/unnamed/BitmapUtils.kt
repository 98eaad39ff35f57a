/*
 * Renders a view into a new ARGB_8888 bitmap of the view's size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapUtils {
    /** What the view draws at its size, or a 1x1 empty bitmap while it has none. */
    @JvmStatic
    fun convertToBitmap(view: View): Bitmap {
        // Each side is at least 1 because createBitmap rejects zero sizes; a view not yet laid out
        // leaves the bitmap blank.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        if (view.isLaidOut) view.draw(Canvas(bitmap))
        return bitmap
    }
}
