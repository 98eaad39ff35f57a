/*
 * Single injection entry point, taking the store detail fragment it fills.
 */
package unnamed;

import com.minolio.base.presentation.openmarket.fragment.OMStoreDetailFragment;

/** Injects the open-market store detail screen. */
public interface OMStoreDetailComponent {
    void injectOMStoreDetailFragment(OMStoreDetailFragment fragment);
}
