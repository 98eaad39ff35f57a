/*
 * Commands for paging, product tabs and category tab choice sit beside getters for the loaded
 * lists, the current category tab, the first category row and sticky positions. The screen can
 * then build its rows from the presenter's state.
 */
package unnamed;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;

import java.util.ArrayList;

/** What the special store main screen asks of its presenter. */
public interface SpecialStoreMainContract {
    /** Shows the next products of a corner's "more" row at pos. */
    void onItemMore(ArrayList<CornerDataListI> datas, int viewType, int pos);

    void refreshCtgBestItems(int which, boolean needClear);

    /** Loads the next category of popular items. */
    void reqLoadingCtgBestItems();

    void onHolidayTabProductTabSelected(int position, int setIndex, int deletePos);

    /**
     * The presenter stores the current category tab; the screen reads it with this getter and
     * writes it with setCurCtgTabPos.
     */
    int getCurCtgTabPos();

    void setCurCtgTabPos(int pos);

    void onCtgTabSelected(int tabIndex, String dispCtgId, boolean autoScroll);

    ArrayList<BestItemData> getBestItemDataList();

    boolean getCtgBestHasNext();

    ArrayList<CtgTree> getCtgTreeList();

    int getFirstCtgDataIndex();

    SpecialStoreMain getSpecialStoreMainData();

    int getStickyViewPosition(int which);
}
