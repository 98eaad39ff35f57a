/*
 * Turns app events into log lines: reactingEvent writes the name and parameters, and the plan-shop
 * helper builds its parameters first.
 */
package unnamed;

/** Reports named app events (reacting logs) with their parameters. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void reactingEvent(String name, RequestParams params) {
        Logger.d("Reacting", name + " " + params);
    }

    /** The page view of a plan shop detail, naming its plan shop. */
    public static void sendPlanShopDetailLogEvent(TrackingParam trackingParam) {
        // The plan shop id travels under planshopId in the parameters handed to reactingEvent.
        RequestParams params = RequestParams.create();
        params.put("planshopId", trackingParam.getPlanshopId());
        reactingEvent("planshop_detail", params);
    }
}
