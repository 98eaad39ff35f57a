/*
 * Binds the views of the admin label test layout in the same way as the button test binding. bind
 * resolves each id under the root and stops with an exception at the first missing one. The
 * private constructor then casts the collected views by index into typed fields. The order of the
 * id array is the contract between the two methods.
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
import com.tool.component.GlobalComponent;
import com.tool.titlebar.GlobalTitleBarView;

/** View binding for admin_test_label_component (the admin label test screen); all its views are required. */
public final class AdminTestLabelComponentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final GlobalTitleBarView vTitleBar;
    @NonNull
    public final GlobalComponent lcCase01;
    @NonNull
    public final GlobalComponent lcCase02;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final GlobalSpinner gsSize;
    @NonNull
    public final GlobalSpinner gsCorner;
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
     * Index i here must match the i-th id in bind. Unlike the button screen, this layout has no
     * underline switch or type-direction spinner, so the switch sits at 11.
     */
    private AdminTestLabelComponentBinding(@NonNull FrameLayout root, @NonNull View[] views) {
        this.root = root;
        this.vTitleBar = (GlobalTitleBarView) views[0];
        this.lcCase01 = (GlobalComponent) views[1];
        this.lcCase02 = (GlobalComponent) views[2];
        this.etInput = (EditText) views[3];
        this.gsSize = (GlobalSpinner) views[4];
        this.gsCorner = (GlobalSpinner) views[5];
        this.btnTextColor = (ButtonComponent) views[6];
        this.btnBackgroundColor = (ButtonComponent) views[7];
        this.btnBackgroundClear = (ButtonComponent) views[8];
        this.btnBorderColor = (ButtonComponent) views[9];
        this.btnBorderClear = (ButtonComponent) views[10];
        this.swIcon = (SwitchCompat) views[11];
        this.btnIconTint = (ButtonComponent) views[12];
        this.gsIconDirection = (GlobalSpinner) views[13];
        this.bcFullcase = (ButtonComponent) views[14];
        this.flAboveView = (FrameLayout) views[15];
    }

    /** Looks up every child by id; a missing one throws, naming its id. */
    @NonNull
    public static AdminTestLabelComponentBinding bind(@NonNull View view) {
        // Sixteen ids, from vTitleBar at index 0 to flAboveView at index 15. Inserting one shifts
        // every later index the constructor reads.
        int[] ids = {R.id.vTitleBar, R.id.lcCase01, R.id.lcCase02, R.id.etInput, R.id.gsSize, R.id.gsCorner, R.id.btnTextColor, R.id.btnBackgroundColor, R.id.btnBackgroundClear, R.id.btnBorderColor, R.id.btnBorderClear, R.id.swIcon, R.id.btnIconTint, R.id.gsIconDirection, R.id.bcFullcase, R.id.flAboveView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the first id not found, and no
                // later ids are checked.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new AdminTestLabelComponentBinding((FrameLayout) view, views);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
