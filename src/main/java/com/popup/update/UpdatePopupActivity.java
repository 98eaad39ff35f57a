/*
 * Shows the update text from the intent, with an update button that opens the stored update link
 * and a "later" button that closes the popup. The update button leaves the popup open.
 */
package com.popup.update;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.minolio.base.R;

import unnamed.AppPreferences;
import unnamed.UrlOpener;

/**
 * Tells of a new version of the app. "UPDATE_FLAG" "F" (a forced update) leaves no way but the
 * update: neither "later" nor back closes it.
 */
public class UpdatePopupActivity extends AppCompatActivity {
    private boolean forced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_popup);
        // Only the exact value "F" forces the update; a missing extra means the update is
        // optional.
        forced = "F".equals(getIntent().getStringExtra("UPDATE_FLAG"));
        // A forced popup also ignores taps outside it.
        setFinishOnTouchOutside(!forced);
        ((TextView) findViewById(R.id.update_popup_desc)).setText(getIntent().getStringExtra("UPDATE_API_DESC"));
        View later = findViewById(R.id.update_popup_later);
        // Hidden rather than disabled, so a forced popup shows the update button alone.
        later.setVisibility(forced ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> finish());
        findViewById(R.id.update_popup_update).setOnClickListener(v -> UrlOpener.INSTANCE.openUrl(AppPreferences.getUpdateLinkUrl()));
    }

    @Override
    public void onBackPressed() {
        if (!forced) {
            super.onBackPressed();
        }
    }
}
