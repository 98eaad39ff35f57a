package unnamed

/** The state a screen reader announces for a view besides its description. */
sealed class AccessibilityState {
    /** A switch that is on or off. */
    class Toggle(val isChecked: Boolean) : AccessibilityState()
}
