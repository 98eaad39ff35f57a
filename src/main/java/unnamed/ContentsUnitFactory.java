/*
 * Returns the given corner entry unchanged, since that entry already serves as the contents row's
 * data.
 */
package unnamed;

import com.minolio.base.data.entity.specialstore.CornerDataListI;

/** The data of a contents row (a banner with its title and text): the corner entry, which carries them. */
public final class ContentsUnitFactory {
    private ContentsUnitFactory() {
    }

    public static CornerDataListI getContentsUnitData(CornerDataListI data, PresenterContext bridgeCallback) {
        return data;
    }
}
