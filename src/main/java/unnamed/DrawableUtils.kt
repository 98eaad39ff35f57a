/*
 * Loads drawables through AppCompatResources, which also inflates vector drawables. It uses the
 * application context, or a given context when tinting.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.minolio.base.SsgApplication

/**
 * The application context resolves theme attributes against the application theme, not an
 * activity's.
 */
object DrawableUtils {
    /** The app's drawable of the resource. */
    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = AppCompatResources.getDrawable(SsgApplication.getContext(), resId)

    /** A copy of the drawable of its own (the resource's other users keep theirs), tinted with the colour. */
    @JvmStatic
    fun getTintMutate(context: Context, resId: Int, color: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)?.mutate()?.also { DrawableCompat.setTint(it, color) }
}

/** The app's drawable of this resource id. */
fun Int.getDrawable(): Drawable? = DrawableUtils.getDrawable(this)
