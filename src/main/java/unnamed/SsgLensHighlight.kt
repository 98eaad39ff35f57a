/*
 * Holds one flag, shared for the whole process, for the lens button's highlight.
 */
package unnamed

/** Whether the lens button still plays its highlight: once per run of the app. */
object SsgLensHighlight {
    @JvmStatic
    var isShowSsgLensIconHighLight = true
}
