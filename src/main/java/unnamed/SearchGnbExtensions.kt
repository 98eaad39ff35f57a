/*
 * Small Kotlin helpers for the search GNB: a stack lookup, a view snapshot and icon tinting
 * through colour state lists.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The screen under the given one in the stack of this activity. */
fun FragmentActivity?.getBelowFragmentInStack(screen: Fragment?): Fragment? = NavigationHelper.getBelowFragmentInStack(this, screen)

/** A copy of what the view draws, once it has been laid out; an empty one before. */
fun View.drawToBitmapIsLaidOut(): Bitmap = BitmapUtils.convertToBitmap(this)

/**
 * One colour for every state.
 */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** The tint of an icon; null leaves it untinted. */
var ImageView.iconTintColor: Int?
    get() = imageTintList?.defaultColor
    set(value) {
        // Setting null clears the tint; reading gives the list's default colour, so a colour set
        // here reads back the same.
        imageTintList = value?.let { ColorStateList.valueOf(it) }
    }
