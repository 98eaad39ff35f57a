/*
 * Read-only holder of a MainPopup, a SplashImage and a BannerList terms banner, each returned as
 * stored and possibly null.
 */
package com.minolio.base.data.entity;

public class LaunchInfo2 {
    MainPopup mainPopup;
    SplashImage splashImage;
    BannerList termsBanner;

    public MainPopup getMainPopup() {
        return this.mainPopup;
    }

    public SplashImage getSplashImage() {
        return this.splashImage;
    }

    public BannerList getTermsBanner() {
        return this.termsBanner;
    }
}
