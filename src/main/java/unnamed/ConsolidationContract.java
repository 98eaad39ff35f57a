/*
 * The queries and commands a bundle list's presenter answers: its current and sibling categories,
 * its sibling position and unit type, its filter helper, redraws and resumes.
 */
package unnamed;

import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;

import java.util.ArrayList;

/** What a bundle's product list asks of its presenter. */
public interface ConsolidationContract {
    PriorCtgInfo getPreDispCtgInfo();

    ArrayList<SiblingCtg> getSiblingCtgList();

    int getSiblingPos();

    int getViewType();

    void setFilterHelper(FilterHelper filterHelper);

    void updateConsolidationView();

    void resumeFragment(Boolean isSelect);
}
