package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for the member's counts (cart, delivery, push, ...) by kind; the count screens listen for
 * "REQUEST_COUNT" with the kinds asked for.
 */
public final class CountRequester {
    private static final CountRequester INSTANCE = new CountRequester();
    private static boolean deliveryMsgShown;

    private CountRequester() {
    }

    public static CountRequester getInstance() {
        return INSTANCE;
    }

    public void request(String... kinds) {
        List<String> asked = new ArrayList<>(Arrays.asList(kinds));
        Logger.d("CountRequester", "request " + asked);
        EventBus.get().send("REQUEST_COUNT", asked);
    }

    public static boolean isDeliveryMsgShown() {
        return deliveryMsgShown;
    }

    public static void setDeliveryMsgShown(boolean shown) {
        deliveryMsgShown = shown;
    }

    /** The delivery message shows again on the next start. */
    public static void resetDeliveryMsgBoolValue() {
        deliveryMsgShown = false;
    }
}
