/*
 * Two callbacks: one for a change between two malls, one for its completion.
 */
package unnamed;

import com.minolio.base.infrastructure.DisplayMall;

/** Told when the mall on top changes. */
public interface ChangeMallListener {
    void onChangeMall(DisplayMall displayMall, DisplayMall preDisplayMall, boolean bAdd);

    void onChangeMallCompleted(DisplayMall displayMall);
}
