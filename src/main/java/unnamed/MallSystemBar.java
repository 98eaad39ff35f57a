/*
 * Static alias that forwards a mall's siteNo unchanged to SystemBarHelper.setSystemBarTheme and
 * holds no state.
 */
package unnamed;

/** The status bar's colours of a mall ({@link SystemBarHelper}, under the name some screens use). */
public final class MallSystemBar {
    private MallSystemBar() {
    }

    public static void setSystemBarTheme(String siteNo) {
        SystemBarHelper.setSystemBarTheme(siteNo);
    }
}
