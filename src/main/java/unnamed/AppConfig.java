/*
 * Gives fixed app values and builds the top mall's notification page address on each call. DEBUG
 * copies AppBuildConfig.DEBUG once, when this class loads, so a later change to that flag does not
 * reach it.
 */
package unnamed;

/** Fixed addresses of the app. */
public final class AppConfig {
    /** A debug build: it shows developers' notices. */
    public static final boolean DEBUG = AppBuildConfig.DEBUG;

    /** The cookie domain shared by the malls' web pages. */
    public static final String SSG_GLOBAL_DOMAIN = ".minolio.com";

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The notification box page of the mall on top. */
    public String getPushAlarmURL() {
        return DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().getSiteNo()) + "/myssg/notice/list.ssg";
    }
}
