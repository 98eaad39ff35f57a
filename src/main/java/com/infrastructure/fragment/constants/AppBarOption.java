/*
 * An immutable flag, fixed at construction, that newInstance reads to store whether the app bar is
 * displayed.
 */
package com.infrastructure.fragment.constants;

/** Whether a screen shows the app bar below its content. */
public class AppBarOption {
    private final boolean displayAppBar;

    public AppBarOption(boolean displayAppBar) {
        this.displayAppBar = displayAppBar;
    }

    public boolean isDisplayAppBar() {
        return displayAppBar;
    }
}
