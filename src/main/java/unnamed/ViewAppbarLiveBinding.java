/*
 * Holds the live app bar's views, each looked up once by id in the constructor, and sends taps on
 * btnSsgLive to whichever appbar was set last.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;
import com.minolio.base.presentation.appbar.view.AppBarViewLiveKt;

/**
 * Data binding for view_appbar_live: the floating live button, whose taps go to the bound
 * {@code appbar}.
 */
public class ViewAppbarLiveBinding extends PlainDataBinding {
    @NonNull
    public final FrameLayout btnSsgLive;
    @NonNull
    public final SimpleDraweeView floatingLive;
    @NonNull
    public final TextView tvLive;
    @NonNull
    public final TextView lcBadge;
    @Nullable
    private AppBarViewLiveKt appbar;

    public ViewAppbarLiveBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The lookups run only here, and the final fields keep the same views for the life of the
        // binding.
        this.btnSsgLive = root.findViewById(R.id.btnSsgLive);
        this.floatingLive = root.findViewById(R.id.floatingLive);
        this.tvLive = root.findViewById(R.id.tvLive);
        this.lcBadge = root.findViewById(R.id.lcBadge);
    }

    public void setAppbar(@Nullable AppBarViewLiveKt appbar) {
        this.appbar = appbar;
        // Setting null removes the click listener. A new appbar replaces the old target, because
        // the method reference is bound to the instance given here.
        btnSsgLive.setOnClickListener(appbar == null ? null : appbar::onSsgLiveOnClicked);
    }

    @Nullable
    public AppBarViewLiveKt getAppbar() {
        return appbar;
    }
}
