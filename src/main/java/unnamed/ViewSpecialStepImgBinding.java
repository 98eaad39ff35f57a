/*
 * Holds the step image layout's single image view, looked up once by id, and inflates that layout
 * through DataBindingUtil.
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
 * Data binding for view_special_step_img, without variables. The image of one special review step.
 */
public class ViewSpecialStepImgBinding extends PlainDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivStepImg;

    public ViewSpecialStepImgBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivStepImg = root.findViewById(R.id.ivStepImg);
    }

    @NonNull
    public static ViewSpecialStepImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the caller adds the
        // view; with true, the view is added to parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.view_special_step_img, parent, attachToParent);
    }
}
