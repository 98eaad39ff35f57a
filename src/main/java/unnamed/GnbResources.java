/*
 * Maps the top bar's image names to drawable ids: site number 6005 gets the main logo, and every
 * other site, null included, gets the sub logo.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Images of a mall's top bar (GNB), by name: RES_DROPDOWN_LOGO is the mall's logo. */
public final class GnbResources {
    private GnbResources() {
    }

    public static Map<String, Integer> getGnbResIds(String siteNo) {
        Map<String, Integer> ids = new HashMap<>();
        ids.put("RES_DROPDOWN_LOGO", "6005".equals(siteNo) ? com.minolio.base.R.drawable.gnb_logo_main : com.minolio.base.R.drawable.gnb_logo_sub);
        return ids;
    }
}
