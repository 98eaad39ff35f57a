package unnamed

import android.content.res.Resources

/** This many dp in pixels at the screen's density. */
fun Number.toPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density
