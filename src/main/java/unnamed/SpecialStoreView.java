/*
 * Adds the title and the sticky header builders. refreshStickyHeaderView passes any number of
 * untyped values for the given slot and key.
 */
package unnamed;

import android.view.View;

import com.minolio.base.data.entity.specialstore.SpecialStoreMain;

/** The special store main screen: its presenter's view, and the host of its sticky rows (a slot and a key each). */
public interface SpecialStoreView extends SpecialStoreMainView {
    void setTitle(SpecialStoreMain data);

    View createStickyHeaderView(int stickyIndex, String viewKey);

    void refreshStickyHeaderView(View view, int stickyIndex, String viewKey, Object... msg);
}
