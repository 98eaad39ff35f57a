/*
 * Draws and hit-tests one round RangeBar thumb: a white disc with a coloured 2dp ring, centred at
 * thumbX horizontally and at halfWidth vertically. press and release only flip isPressed.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.abs

/** A round thumb of a RangeBar, centred on thumbX and on the bar's line (half its size from the top). */
class Thumb(context: Context, thumbSize: Float, color: Int) {
    val halfWidth: Float = thumbSize / 2
    var thumbX: Float = 0f
    var isPressed: Boolean = false
        private set

    private val stroke = DimenUtils.dpToPx(context, 2f)
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }

    /** A touch within the thumb's own size of its centre takes it. */
    fun isInTargetZone(x: Float, y: Float): Boolean =
        abs(x - thumbX) <= 2 * halfWidth && abs(y - halfWidth) <= 2 * halfWidth

    fun press() {
        isPressed = true
    }

    fun release() {
        isPressed = false
    }

    fun drawThumb(canvas: Canvas) {
        // The ring straddles its circle, so taking off half the stroke keeps it inside thumbSize.
        // With thumbSize 24 and a 4px stroke, the radius is 10 and the ring's outer edge is at 12.
        // The fill is drawn first so the border stays on top.
        val radius = halfWidth - stroke / 2
        canvas.drawCircle(thumbX, halfWidth, radius, fill)
        canvas.drawCircle(thumbX, halfWidth, radius, border)
    }
}
