/*
 * Holds the main app bar's buttons, badges and history thumbnail. The constructor looks up each
 * view once by id, and inflate creates the layout through DataBindingUtil, which returns this
 * binding for it.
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
 * Data binding for view_main_appbar, without variables. The buttons of the main app bar.
 */
public class ViewMainAppbarBinding extends PlainDataBinding {
    @NonNull
    public final android.view.View vFrame;
    @NonNull
    public final android.widget.TextView btnMenu;
    /**
     * tvMenuNew is typed only as a View, so code that uses it gets no TextView methods without a
     * cast.
     */
    @NonNull
    public final android.view.View tvMenuNew;
    @NonNull
    public final android.widget.TextView btnDynamic;
    @NonNull
    public final android.widget.TextView tvDeliveryCount;
    @NonNull
    public final android.widget.ImageView btnHome;
    @NonNull
    public final android.widget.TextView btnMySSG;
    @NonNull
    public final android.widget.TextView btnHistory;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdHistoryThumbnail;

    public ViewMainAppbarBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each lookup happens once, and the final fields keep these views for the life of the
        // binding.
        this.vFrame = root.findViewById(R.id.vFrame);
        this.btnMenu = root.findViewById(R.id.btnMenu);
        this.tvMenuNew = root.findViewById(R.id.tvMenuNew);
        this.btnDynamic = root.findViewById(R.id.btnDynamic);
        this.tvDeliveryCount = root.findViewById(R.id.tvDeliveryCount);
        this.btnHome = root.findViewById(R.id.btnHome);
        this.btnMySSG = root.findViewById(R.id.btnMySSG);
        this.btnHistory = root.findViewById(R.id.btnHistory);
        this.sdHistoryThumbnail = root.findViewById(R.id.sdHistoryThumbnail);
    }

    @NonNull
    public static ViewMainAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the new view is added to parent; with false, parent only
        // supplies layout params and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.view_main_appbar, parent, attachToParent);
    }
}
