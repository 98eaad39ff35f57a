/*
 * before() registers StandInLauncher with a MAIN/LAUNCHER filter in Robolectric's package manager
 * only when no launch intent resolves. It then stores the resolved component in launcher, for
 * tests to compare started intents against.
 */
package com.minolio.base.presentation.common.external.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionQueue;
import unnamed.AppRunningState;

/**
 * Gives the package a launcher activity when its manifest has none yet, and starts each test with
 * the app not running and an empty action queue.
 */
public class LauncherRule extends ExternalResource {
    /**
     * Never started by the tests; it only gives the launch intent a component to resolve to.
     */
    public static class StandInLauncher extends Activity {
    }

    public ComponentName launcher;

    @Override
    protected void before() {
        Context context = RuntimeEnvironment.getApplication();
        // An existing launcher in the manifest is kept and takes precedence.
        if (context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) == null) {
            ComponentName component = new ComponentName(context, StandInLauncher.class);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        // After the registration above, this lookup resolves either way.
        launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent();
        AppRunningState.sIsAppRunning = false;
        ActionQueue.getInstance().clear();
    }
}
