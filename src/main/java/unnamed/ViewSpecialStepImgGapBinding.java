package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.base.R;

/**
 * Data binding for view_special_step_img_gap, without variables. The icon between two special review steps.
 */
public class ViewSpecialStepImgGapBinding extends ViewDataBinding {
    @NonNull
    public final com.tool.component.GlobalComponent vStepGapIcon;

    public ViewSpecialStepImgGapBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.vStepGapIcon = root.findViewById(R.id.vStepGapIcon);
    }

    @NonNull
    public static ViewSpecialStepImgGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_special_step_img_gap, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
