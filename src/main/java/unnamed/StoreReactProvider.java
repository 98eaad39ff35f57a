package unnamed;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.ItemUnit;

/** Makes the reacting log builders of a screen's areas and of the items they show. */
public class StoreReactProvider {
    private final PresenterContext bridgeCallback;

    public StoreReactProvider(PresenterContext bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }

    /** The log of area tareaCd, about nothing in particular. */
    public LogBuilder.Builder makeDefaultReactBuilder(String tareaCd, ReactingLogData.LogParam first, ReactingLogData.LogParam second, ReactingLogData.LogParam third) {
        return LogBuilder.createBuilder(bridgeCallback, tareaCd);
    }

    /** The log of area tareaCd about item, the index-th of its list. */
    public LogBuilder.Builder makeItemUnitReactBuilder(String tareaCd, ItemUnit item, int index) {
        ReactingLogData.UnitData unit = new ReactingLogData.UnitData("item");
        return LogBuilder.createBuilder(bridgeCallback, tareaCd, unit);
    }
}
