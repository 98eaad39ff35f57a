package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/** Data binding for layout_dialog_netfunnel: the wait animation, the close button and the wait time. */
public class LayoutDialogNetfunnelBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView sdProgress;
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final TextView tvCountTxt;

    public LayoutDialogNetfunnelBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.sdProgress = root.findViewById(R.id.sdProgress);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.tvCountTxt = root.findViewById(R.id.tvCountTxt);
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
