/*
 * Small view helpers for text, bold style, the inflater, rounding, fragment removal and reacting
 * logs. Most of them forward to TextViewUtils, BridgeUtils, NavigationHelper or ReactingLogger.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.analytics.reacting.dao.ReactingLogData

fun TextView.setTextWithVisibility(text: CharSequence?) = TextViewUtils.setTextWithVisibility(this, text)

fun TextView.setBold(bold: Boolean) {
    // The current typeface's family is kept and only its style changes.
    setTypeface(Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
}

fun View.getInflater(): LayoutInflater = BridgeUtils.getInflater(this)

/**
 * Math.round rounds halves up: 2.5f gives 3 and -2.5f gives -2.
 */
fun Float.roundToInt(): Int = Math.round(this)

/** Takes the fragment off the screen: out of the app's screens when it is one of them, else out of its fragment manager. */
fun Fragment.removeFromParent() {
    // NavigationHelper is asked first. A transaction is used only when it removed nothing and the
    // fragment is attached, and committing with state loss allowed means it does not throw after
    // the state is saved.
    if (!NavigationHelper.remove(activity, tag) && isAdded) {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

/** A reacting (tap) log of the action, with the log data and the named texts given. */
fun sendReacting(action: String, logData: ReactingLogData? = null, units: Array<ReactingUnitText> = emptyArray()) {
    ReactingLogger.sendReacting(action, logData, *units)
}
