/*
 * Wraps the compat path interpolator so that a Bézier easing can be given as two points.
 */
package unnamed

import android.graphics.PointF
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** Eases along the cubic Bézier curve from (0,0) to (1,1) with the two control points. */
class CubicBezierInterpolator(start: PointF, end: PointF) : Interpolator {
    /**
     * The points' coordinates are read once here, so changing the PointF objects afterwards leaves
     * the curve as it was.
     */
    private val curve = PathInterpolatorCompat.create(start.x, start.y, end.x, end.y)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
