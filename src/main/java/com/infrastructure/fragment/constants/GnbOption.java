/*
 * A mutable flag, true by default; setDisplayGnb returns the same option so calls can be chained.
 */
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

    public static class Builder {
        private final GnbOption option = new GnbOption();

        public Builder setDisplayGnb(boolean displayGnb) {
            option.setDisplayGnb(displayGnb);
            return this;
        }

        public GnbOption build() {
            // Returns the same instance each time, so later setter calls on the builder change
            // options already built.
            return option;
        }
    }
}
