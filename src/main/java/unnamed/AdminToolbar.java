/*
 * Draws a small translucent strip at the bottom end of the activity's window and keeps its buttons
 * in step with the admin settings. showAdminToolbar builds the strip once, with a stack label and
 * a Settings button. That button opens AdminSettingFragment with this object as its callback. The
 * fragment then calls the show and hide methods, which add or remove buttons, each tagged with its
 * own text. updateAdminToolbar refreshes the stack count and hides the strip while the force-hide
 * preference is on.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.admin.web.linkmgr.LinkManagerTestFragment;
import com.minolio.base.presentation.AdminSettingFragment;
import com.minolio.base.infrastructure.admin.fragment.webstorage.WebDataStorageFragment;
import com.minolio.base.presentation.main.view.MainActivity;

/**
 * The debug build's strip over the screens: the stack size (a tap opens the admin mode), the admin
 * settings and the monitors turned on, which the admin settings show and hide.
 */
public class AdminToolbar implements AdminSettingFragment.ButtonVisibilityCallback {
    private final Activity activity;
    /**
     * Null until showAdminToolbar builds the strip and never reset afterwards. Every button method
     * checks it, so nothing is added before the strip exists.
     */
    private LinearLayout bar;
    private TextView stackText;

    public AdminToolbar(Activity activity) {
        this.activity = activity;
    }

    public void showAdminToolbar() {
        // With force-hide on, the strip is not built at all. A later showToolbar builds it only
        // once the preference is off.
        if (bar != null || AdminPreferences.isForceHideToolbar()) {
            return;
        }
        bar = new LinearLayout(activity);
        // Alpha 160 of 255 leaves the strip partly see-through over the content.
        bar.setBackgroundColor(Color.argb(160, 0, 0, 0));
        stackText = label("");
        // Only a MainActivity gets a tap action on the stack label; elsewhere the label only shows
        // the count.
        if (activity instanceof MainActivity) {
            stackText.setOnClickListener(v -> ((MainActivity) activity).showAdminMode());
        }
        bar.addView(stackText);
        // Settings opens the admin screen for the top display mall with this toolbar as its
        // callback. The strip is then added to the decor view at bottom end, so it floats over
        // every screen outside any layout.
        addButton("Settings", v -> NavigationHelper.addScreen(activity,
                AdminSettingFragment.newInstance(DisplayMallHolder.getTopDisplayMall(), this)));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private TextView label(String text) {
        TextView view = new TextView(activity);
        view.setTextColor(Color.WHITE);
        view.setPadding(12, 6, 12, 6);
        view.setText(text);
        return view;
    }

    private void addButton(String text) {
        addButton(text, null);
    }

    /** A button of the bar, once each; onClick may be null. */
    private void addButton(String text, View.OnClickListener onClick) {
        // The text doubles as the tag, so a second show call with the same text adds nothing and a
        // screen never has two buttons with one text.
        if (bar != null && bar.findViewWithTag(text) == null) {
            TextView button = label(text);
            button.setOnClickListener(onClick);
            button.setTag(text);
            bar.addView(button);
        }
    }

    private void removeButton(String text) {
        if (bar != null) {
            bar.removeView(bar.findViewWithTag(text));
        }
    }

    /** Opens a test screen over the activity, as a dialog. */
    private void showDialog(DialogFragment screen, String tag) {
        // Other activities get no dialog, since showing a DialogFragment needs a
        // FragmentActivity's fragment manager.
        if (activity instanceof FragmentActivity) {
            screen.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
        }
    }

    public void updateAdminToolbar() {
        // stackText is set together with bar, so this check also guards bar; before the strip
        // exists the update does nothing.
        if (stackText != null) {
            stackText.setText("stack " + NavigationHelper.getStackCount());
            // Force-hide is read again on every update. Turning it on hides an existing strip at
            // the next update instead of removing it.
            bar.setVisibility(AdminPreferences.isForceHideToolbar() ? View.GONE : View.VISIBLE);
        }
    }

    public void showApiMonitoringButton() {
        addButton("API");
    }

    public void showEmptyStackButton() {
        addButton("Empty");
    }

    public void showImageMonitoringButton() {
        addButton("IMG");
    }

    public void showShakeFavoriteButton() {
        addButton("Shake");
    }

    public void showReactMonitoringButton() {
        addButton("React");
    }

    public void showAdPayMonitoringButton() {
        addButton("AdPay");
    }

    public void showWebDataStorageButton() {
        addButton("Storage", v -> showDialog(new WebDataStorageFragment(), "WebDataStorage"));
    }

    public void showWebHistoryButton() {
        addButton("History");
    }

    public void showLinkManagerTestButton() {
        addButton("Link", v -> showDialog(LinkManagerTestFragment.Companion.newInstance(), "LinkManagerTest"));
    }

    public void showAppStaticButton() {
        addButton("Static");
    }

    @Override
    public void hideToolbar() {
        if (bar != null) {
            // Only hides the strip; its views stay. showToolbar's update makes it visible again
            // unless force-hide is on.
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToolbar() {
        // Builds the strip if needed before refreshing it, since the refresh does nothing while
        // stackText is null.
        showAdminToolbar();
        updateAdminToolbar();
    }

    @Override
    public void updateToolbar() {
        updateAdminToolbar();
    }

    @Override
    public void hideWebHistoryButton() {
        removeButton("History");
    }

    @Override
    public void hideWebDataStorageButton() {
        removeButton("Storage");
    }

    @Override
    public void hideLinkManagerTestButton() {
        removeButton("Link");
    }

    @Override
    public void hideEmptyStackButton() {
        removeButton("Empty");
    }

    @Override
    public void hideAppStaticButton() {
        removeButton("Static");
    }

    @Override
    public void showReactHistoryButton() {
        showReactMonitoringButton();
    }

    @Override
    public void hideReactHistoryButton() {
        removeButton("React");
    }

    @Override
    public void showAdPayHistoryButton() {
        showAdPayMonitoringButton();
    }

    @Override
    public void hideAdPayHistoryButton() {
        removeButton("AdPay");
    }

    @Override
    public void showShakeButton() {
        showShakeFavoriteButton();
    }

    @Override
    public void hideShakeButton() {
        removeButton("Shake");
    }
}
