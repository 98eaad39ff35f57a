/*
 * Lets presenters reach their screen; only the mall is required.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

/**
 * What a screen gives its presenters and view models: the mall it shows and, where there are
 * ones, its activity, the screen itself and the screen's view lifecycle; a list screen with a
 * sticky tab row also its {@link StickyView} part.
 */
public interface PresenterContext extends StickyView {
    DisplayMall getDisplayMall();

    /**
     * These defaults return null, so a caller must check before use in case an implementer gives
     * no activity, screen or lifecycle.
     */
    default FragmentActivity getFragmentActivity() {
        return null;
    }

    default BaseFragment getScreen() {
        return null;
    }

    default LifecycleOwner getViewLifecycleOwner() {
        return null;
    }
}
