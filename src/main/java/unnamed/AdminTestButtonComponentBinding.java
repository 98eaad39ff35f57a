/*
 * Binds the views of the admin button test layout. bind looks up each child id under the given
 * root, fails on the first one that is absent, and passes the found views to the private
 * constructor in the same order. The constructor casts each slot to its field's type, so the id
 * array in bind and the index in each cast must stay in step. getRoot returns the root, which bind
 * requires to be a FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner;
import com.tool.component.ButtonComponent;
import com.tool.titlebar.GlobalTitleBarView;

/** View binding for admin_test_button_component (the admin button test screen); all its views are required. */
public final class AdminTestButtonComponentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final GlobalTitleBarView vTitleBar;
    @NonNull
    public final ButtonComponent bcCase01;
    @NonNull
    public final ButtonComponent bcCase02;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final GlobalSpinner gsSize;
    @NonNull
    public final GlobalSpinner gsCorner;
    @NonNull
    public final GlobalSpinner gsTypeDirection;
    @NonNull
    public final ButtonComponent btnTextColor;
    @NonNull
    public final ButtonComponent btnBackgroundColor;
    @NonNull
    public final ButtonComponent btnBackgroundClear;
    @NonNull
    public final ButtonComponent btnBorderColor;
    @NonNull
    public final ButtonComponent btnBorderClear;
    @NonNull
    public final SwitchCompat swUnderLine;
    @NonNull
    public final SwitchCompat swIcon;
    @NonNull
    public final ButtonComponent btnIconTint;
    @NonNull
    public final GlobalSpinner gsIconDirection;
    @NonNull
    public final ButtonComponent bcFullcase;
    @NonNull
    public final FrameLayout flAboveView;

    /**
     * views[i] belongs to the i-th id in bind's array. A wrong pairing fails with
     * ClassCastException when the types differ, or binds the wrong view without error when they
     * match (for example, swapping bcCase01 and bcCase02).
     */
    private AdminTestButtonComponentBinding(@NonNull FrameLayout root, @NonNull View[] views) {
        this.root = root;
        this.vTitleBar = (GlobalTitleBarView) views[0];
        this.bcCase01 = (ButtonComponent) views[1];
        this.bcCase02 = (ButtonComponent) views[2];
        this.etInput = (EditText) views[3];
        this.gsSize = (GlobalSpinner) views[4];
        this.gsCorner = (GlobalSpinner) views[5];
        this.gsTypeDirection = (GlobalSpinner) views[6];
        this.btnTextColor = (ButtonComponent) views[7];
        this.btnBackgroundColor = (ButtonComponent) views[8];
        this.btnBackgroundClear = (ButtonComponent) views[9];
        this.btnBorderColor = (ButtonComponent) views[10];
        this.btnBorderClear = (ButtonComponent) views[11];
        this.swUnderLine = (SwitchCompat) views[12];
        this.swIcon = (SwitchCompat) views[13];
        this.btnIconTint = (ButtonComponent) views[14];
        this.gsIconDirection = (GlobalSpinner) views[15];
        this.bcFullcase = (ButtonComponent) views[16];
        this.flAboveView = (FrameLayout) views[17];
    }

    /** Looks up every child by id; a missing one throws, naming its id. */
    @NonNull
    public static AdminTestButtonComponentBinding bind(@NonNull View view) {
        // Eighteen ids, from vTitleBar at index 0 to flAboveView at index 17. A new view needs its
        // id added here at the index the constructor reads.
        int[] ids = {R.id.vTitleBar, R.id.bcCase01, R.id.bcCase02, R.id.etInput, R.id.gsSize, R.id.gsCorner, R.id.gsTypeDirection, R.id.btnTextColor, R.id.btnBackgroundColor, R.id.btnBackgroundClear, R.id.btnBorderColor, R.id.btnBorderClear, R.id.swUnderLine, R.id.swIcon, R.id.btnIconTint, R.id.gsIconDirection, R.id.bcFullcase, R.id.flAboveView};
        // One slot per id; the loop fills them all before anything is constructed, so a failure
        // leaves no partly built binding.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name for the
                // message, so a missing gsSize is reported by that name rather than by a number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The cast throws ClassCastException when the root passed in is not a FrameLayout.
        return new AdminTestButtonComponentBinding((FrameLayout) view, views);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
