/*
 * Turns a screen's PresenterContext and an area code into LogBuilder builders for reacting logs.
 * The content kind and id are state: setCommTypeAndId stores them and every later
 * makeDefaultReactBuilder call reads them. The item, product and banner makers attach a fixed unit
 * kind instead.
 */
package unnamed;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

/** Makes the reacting log builders of a screen's areas and of the items they show. */
public class StoreReactProvider {
    private final PresenterContext bridgeCallback;

    /**
     * Both are null until setCommTypeAndId runs, and each call replaces the pair as a whole.
     */
    private CommonType commType;
    private String commId;

    public StoreReactProvider(PresenterContext bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }

    /** The content (kind and id) that the logs are about from now on. */
    public void setCommTypeAndId(CommonType commType, String commId) {
        this.commType = commType;
        this.commId = commId;
    }

    /** The log of area tareaCd, about the content set by {@link #setCommTypeAndId} (none: nothing in particular). */
    public LogBuilder.Builder makeDefaultReactBuilder(String tareaCd, ReactingLogData.LogParam first, ReactingLogData.LogParam second, ReactingLogData.LogParam third) {
        // commType alone decides the branch. When it is set, commId goes along even if null,
        // together with a "text" detail.
        if (commType != null) {
            return LogBuilder.createBuilder(bridgeCallback, tareaCd, commType, commId, new ReactingLogData.DtlInfo("text"));
        }
        return LogBuilder.createBuilder(bridgeCallback, tareaCd);
    }

    /** The log of area tareaCd about item, the index-th of its list. */
    public LogBuilder.Builder makeItemUnitReactBuilder(String tareaCd, ItemUnit item, int index) {
        // The builder is made from the bridge, the area code and a unit of kind "item".
        ReactingLogData.UnitData unit = new ReactingLogData.UnitData("item");
        return LogBuilder.createBuilder(bridgeCallback, tareaCd, unit);
    }

    /** The log of area tareaCd about a product of a swipe or plan shop unit, the index-th of its list. */
    public LogBuilder.Builder makeProductUnitReactBuilder(String tareaCd, ItemUnit item, int index) {
        return makeItemUnitReactBuilder(tareaCd, item, index);
    }

    public LogBuilder.Builder makeProductUnitReactBuilder(String tareaCd, ProductData product, int index) {
        // Logs the product's first entry. An empty list passes null as the item.
        return makeItemUnitReactBuilder(tareaCd, product.getDataList().isEmpty() ? null : product.getDataList().get(0), index);
    }

    /** The log of area tareaCd about a banner. */
    public LogBuilder.Builder makeBannerListReactBuilder(String tareaCd, BannerList banner) {
        // Same shape as the item builder, with a unit of kind "banr".
        return LogBuilder.createBuilder(bridgeCallback, tareaCd, new ReactingLogData.UnitData("banr"));
    }
}
