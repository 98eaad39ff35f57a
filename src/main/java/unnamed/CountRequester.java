/*
 * One eagerly made instance serves every caller. request matches kinds as exact strings, builds
 * one site config from the top display mall's site number, and sends both count requests with it.
 * Each success hands its data to the static setSuccessSetting of its request class.
 */
package unnamed;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqDeliveryCount;
import com.minolio.base.data.datastore.ReqTripReservationCount;
import com.minolio.base.data.entity.GetMyDeliveryCountData;
import com.minolio.base.data.entity.GetMyTripReservationCountData;

import java.util.Arrays;
import java.util.List;

/**
 * Asks for the member's counts by kind ("ALL" for every kind). "DELIVERY_COUNT" sends the
 * delivery and trip reservation count requests, whose replies land in {@link DeliveryInfo}; no
 * request of this app serves the other kinds, so they send nothing.
 */
public final class CountRequester {
    private static final CountRequester INSTANCE = new CountRequester();

    private CountRequester() {
    }

    public static CountRequester getInstance() {
        return INSTANCE;
    }

    public void request(String... kinds) {
        // No kinds, or kinds in another case such as "all", match nothing and are only logged.
        List<String> asked = Arrays.asList(kinds);
        Logger.d("CountRequester", "request " + asked);
        if (asked.contains("ALL") || asked.contains("DELIVERY_COUNT")) {
            // Both requests use the site number read once here, so they ask about the same site
            // even if the top mall changes before they return.
            DataStoreRequest.SiteRequestConfig site =
                    new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo());
            // The two requests go out independently and only successes are handled here, so one
            // may land without the other.
            new ReqDeliveryCount().send(site, new ApiCallbacks.ResultCallback<ReqDeliveryCount, GetMyDeliveryCountData>() {
                @Override
                public void onResultSuccess(boolean fromCache, ReqDeliveryCount request, GetMyDeliveryCountData data) {
                    ReqDeliveryCount.setSuccessSetting(data);
                }
            });
            new ReqTripReservationCount().send(site, new ApiCallbacks.ResultCallback<ReqTripReservationCount, GetMyTripReservationCountData>() {
                @Override
                public void onResultSuccess(boolean fromCache, ReqTripReservationCount request, GetMyTripReservationCountData data) {
                    ReqTripReservationCount.setSuccessSetting(data);
                }
            });
        }
    }

    /** No delivery message is shown here (no request serves "DELIVERY_MSG"): nothing to reset. */
    public static void resetDeliveryMsgBoolValue() {
    }
}
