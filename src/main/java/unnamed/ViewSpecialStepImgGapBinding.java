/*
 * Holds the step gap layout's single icon, a GlobalComponent looked up once by id, and inflates
 * that layout through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.minolio.base.R;

/**
 * Data binding for view_special_step_img_gap, without variables. The icon between two special review steps.
 */
public class ViewSpecialStepImgGapBinding extends PlainDataBinding {
    @NonNull
    public final com.tool.component.GlobalComponent vStepGapIcon;

    public ViewSpecialStepImgGapBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.vStepGapIcon = root.findViewById(R.id.vStepGapIcon);
    }

    @NonNull
    public static ViewSpecialStepImgGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned binding's root is the inflated layout; parent may be null when the caller
        // adds the view later.
        return DataBindingUtil.inflate(inflater, R.layout.view_special_step_img_gap, parent, attachToParent);
    }
}
