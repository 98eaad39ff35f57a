/*
 * Keeps SsgApplication.sActivityContext on the activity that was last created or resumed.
 * CommonPopupFragment.show relies on that field to reach a fragment manager.
 */
package com.minolio.base.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minolio.base.SsgApplication;

/** Base of the app's activities: the one in front is the app's current activity. */
public abstract class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so fragments restored during it already find this activity as
        // the current one.
        SsgApplication.sActivityContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SsgApplication.sActivityContext = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so destroying an activity in the background
        // leaves the one in front in place.
        if (SsgApplication.sActivityContext == this) {
            SsgApplication.sActivityContext = null;
        }
        super.onDestroy();
    }
}
