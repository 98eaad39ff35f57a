package unnamed

/** Places the top bar's tooltip once the bar has laid out its logo. */
interface GnbTooltipManager {
    /** Marks the bar ready (its logo placed) or not; a tooltip waits for ready. */
    fun setGnbViewReady(isReady: Boolean = true)
}
