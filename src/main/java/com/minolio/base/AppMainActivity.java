/*
 * Supplies MainActivity with the splash screen to show, a SplashFragment built from the bundle it
 * is given, which is passed to newInstance unchanged.
 */
package com.minolio.base;

import android.os.Bundle;

import com.minolio.base.presentation.intro.view.SplashFragment;
import com.minolio.base.presentation.main.view.MainActivity;

/** The app's launcher: the main activity with its splash. */
public class AppMainActivity extends MainActivity {
    @Override
    public SplashFragment getSplashFragment(Bundle bundle) {
        return SplashFragment.newInstance(bundle);
    }
}
