/*
 * Looks up the dialog's three views once, by id under root, when the binding is made. The
 * bindingComponent and root go on to PlainDataBinding first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

/** Data binding for layout_dialog_netfunnel: the wait animation, the close button and the wait time. */
public class LayoutDialogNetfunnelBinding extends PlainDataBinding {
    @NonNull
    public final SimpleDraweeView sdProgress;
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final TextView tvCountTxt;

    public LayoutDialogNetfunnelBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.sdProgress = root.findViewById(R.id.sdProgress);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.tvCountTxt = root.findViewById(R.id.tvCountTxt);
    }
}
