/*
 * Reads the screen width on every access, so it follows configuration changes: 359dp gives 0 and
 * 360dp gives 1.
 */
package unnamed

import com.minolio.base.SsgApplication

/** The width class of the screen: 0 for narrow screens (under 360dp), 1 otherwise. */
class DensityHelper private constructor() {
    val stateWidthDensity: Int
        get() = if (SsgApplication.getContext().resources.configuration.screenWidthDp < 360) 0 else 1

    companion object {
        private val instance = DensityHelper()

        @JvmStatic
        fun getInstance(): DensityHelper = instance
    }
}
