package com.infrastructure.fragment.constants;

/** How a screen shows the top bar (GNB). */
public class GnbOption {
    private boolean displayGnb = true;

    public boolean isDisplayGnb() {
        return displayGnb;
    }

    public GnbOption setDisplayGnb(boolean displayGnb) {
        this.displayGnb = displayGnb;
        return this;
    }
}
