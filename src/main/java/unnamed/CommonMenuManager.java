/*
 * A process-wide static store for launch data: setters are called as data arrives, and getters and
 * LiveData serve the screens. The menu, the static file and the notice are plain fields. The menu
 * flag, the info2 flag and the floating parts (big events, season and group corners, service
 * floating) are also posted to LiveData, which observers receive on the main thread. setCommonMenu
 * fans a launch menu's floating parts out to those setters. Getters return the held objects
 * themselves, so all callers share one copy.
 */
package unnamed;

import android.text.TextUtils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.api.launch.abcmm.TooltipInfoDiData;
import com.floating.entity.GroupComCornrDataInfo;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.EmorningPopup;
import com.minolio.base.data.entity.LiveCommerceFloatInfo;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.data.entity.Notice;
import com.minolio.base.data.entity.SiteList;
import com.minolio.base.data.entity.SsgSpecialLogo;
import com.minolio.base.data.entity.StaticData;
import com.minolio.base.data.entity.launch.BigEventFloatingInfoItem;
import com.minolio.base.data.entity.launch.SeasonCornrDataInfoItem;
import com.minolio.base.data.entity.launch.ServiceFloatingInfo;
import com.minolio.login.data.entity.mapi.UserInfo;
import java.util.ArrayList;

/**
 * Holds the launch data the app last received: the common menu (the malls and their menus), the
 * user and the popups the main screen shows.
 */
public final class CommonMenuManager {
    /**
     * volatile, so a menu set on one thread is seen by the others without locking; the plain
     * fields have no such guarantee.
     */
    private static volatile CommonMenu commonMenu;
    /**
     * Starts false and turns true once a menu is in place.
     */
    private static final MutableLiveData<Boolean> commonMenuLiveData = new MutableLiveData<>(false);
    /**
     * Starts false until setInfo2LiveData posts.
     */
    private static final MutableLiveData<Boolean> INFO2 = new MutableLiveData<>(false);
    private static final MutableLiveData<ArrayList<ServiceFloatingInfo>> SERVICE_FLOATING = new MutableLiveData<>();
    private static final MutableLiveData<ArrayList<GroupComCornrDataInfo>> GROUP_COM_CORNR = new MutableLiveData<>();
    /** The big-event banners of the last loaded launch info. */
    public static final MutableLiveData<ArrayList<BigEventFloatingInfoItem>> bigEventFloatingLiveData = new MutableLiveData<>();

    private static UserInfo userInfo;
    /**
     * Starts true, and only the setter below writes it.
     */
    private static boolean pushAgreeProcessChange = true;
    /**
     * The last server update time that checkServerUpdate was given; null until the first call.
     */
    private static String infoLastUpdateDateTime;
    private static ChannelPopupItem channelPopupItem;
    private static ArrayList<EmorningPopup> emorningDeliveryPopup;
    private static ArrayList<MainPopupItem> eMorningServicePopup;
    private static ArrayList<MainPopupItem> tripServicePopup;
    private static LiveCommerceFloatInfo liveCommerceFloatInfo;
    private static SsgSpecialLogo ssgSpecialLogo;
    private static ArrayList<BigEventFloatingInfoItem> bigEventInfo;
    private static ArrayList<SeasonCornrDataInfoItem> seasonCornr;
    private static ArrayList<GroupComCornrDataInfo> groupComCornr;
    private static TooltipInfoDiData tooltipInfo;
    private static volatile StaticData staticData;
    private static Notice notice;

    private CommonMenuManager() {
    }

    /** The app's static file as last loaded, or null before it loads. */
    public static StaticData getStaticData() {
        return staticData;
    }

    public static void setStaticData(StaticData data) {
        staticData = data;
    }

    /** The notices of the launch data, by mall. */
    public static Notice getNotice() {
        return notice;
    }

    public static void setNotice(Notice data) {
        notice = data;
    }

    public static CommonMenu getCommonMenu() {
        return commonMenu;
    }

    /**
     * Stores the menu and tells the observers whether one is in place (true) or not (null). The
     * launch data's menu (it carries the server's time) also carries the floating parts, which
     * info3 refreshes later: they are handed on as info3's are.
     */
    public static void setCommonMenu(CommonMenu menu) {
        commonMenu = menu;
        // postValue hands the value to the main thread later. If several posts land before it
        // runs, observers see only the last, and a null menu posts false.
        commonMenuLiveData.postValue(menu != null);
        // A menu without a server time leaves the floating parts, and their LiveData, as they
        // were.
        if (menu != null && menu.getServerDateTime() != null) {
            setLiveCommerceFloatInfo(menu.getLiveCommerceFloatInfo());
            setBigEventInfo(menu.getBigEventFloatingInfo());
            setSeasonCornr(menu.getSeasonCornrDataInfo());
            setGroupComCornr(menu.getGroupComCornrDataInfo());
            setServiceFloatingLiveData(menu.getServiceFloatingInfo());
        }
    }

    public static LiveData<Boolean> getCommonMenuLiveData() {
        return commonMenuLiveData;
    }

    /** The landing is done: screens that have not heard of the menu yet hear of it now. */
    public static void onStartMenuInit() {
        // getValue shows only delivered values, so a true that was posted but not yet delivered
        // passes this check and is posted again.
        if (commonMenu != null && !Boolean.TRUE.equals(commonMenuLiveData.getValue())) {
            commonMenuLiveData.postValue(true);
        }
    }

    /**
     * Null until setUserInfo runs.
     */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static void setPushAgreeProcessChangeYn(boolean change) {
        pushAgreeProcessChange = change;
    }

    /**
     * True when the server's launch data (its last update time) is newer than the one the app
     * holds; the first time the app holds it.
     */
    public static boolean checkServerUpdate(String serverDateTime) {
        // Null or empty returns false and leaves the stored time untouched.
        if (TextUtils.isEmpty(serverDateTime)) {
            return false;
        }
        // Times are compared as strings, which follows time order only when both have the same
        // fixed-width digits; for example, "1200" is newer than "1130".
        boolean newer = infoLastUpdateDateTime != null && serverDateTime.compareTo(infoLastUpdateDateTime) > 0;
        // The time is stored whatever the outcome, so the first call returns false and the next
        // one compares against it. An older time also replaces the stored one.
        infoLastUpdateDateTime = serverDateTime;
        return newer;
    }

    public static void setChannelPopupItem(ChannelPopupItem item) {
        channelPopupItem = item;
    }

    public static ArrayList<EmorningPopup> getEmorningDeliveryPopup() {
        return emorningDeliveryPopup;
    }

    public static void setEmorningDeliveryPopup(ArrayList<EmorningPopup> popups) {
        emorningDeliveryPopup = popups;
    }

    public static ArrayList<MainPopupItem> getEMorningServicePopup() {
        return eMorningServicePopup;
    }

    public static void setEMorningServicePopup(ArrayList<MainPopupItem> popups) {
        eMorningServicePopup = popups;
    }

    public static ArrayList<MainPopupItem> getTripServicePopup() {
        return tripServicePopup;
    }

    public static void setTripServicePopup(ArrayList<MainPopupItem> popups) {
        tripServicePopup = popups;
    }

    public static void setInfo2LiveData(boolean loaded) {
        // It is posted rather than set, so it may be called from any thread.
        INFO2.postValue(loaded);
    }

    /** The floating LIVE buttons already shown read it anew. */
    public static void setLiveCommerceFloatInfo(LiveCommerceFloatInfo info) {
        liveCommerceFloatInfo = info;
        // The event goes out even when info is null.
        EventBus.get().send("UPDATE_FLOATING_BTN");
    }

    public static void setSsgSpecialLogo(SsgSpecialLogo logo) {
        ssgSpecialLogo = logo;
    }

    public static void setBigEventInfo(ArrayList<BigEventFloatingInfoItem> info) {
        bigEventInfo = info;
        // The list is kept and also posted to the banner observers.
        bigEventFloatingLiveData.postValue(info);
    }

    public static void setSeasonCornr(ArrayList<SeasonCornrDataInfoItem> info) {
        seasonCornr = info;
        SEASON_CORNR.postValue(info);
    }

    public static void setGroupComCornr(ArrayList<GroupComCornrDataInfo> info) {
        groupComCornr = info;
        GROUP_COM_CORNR.postValue(info);
    }

    public static void setServiceFloatingLiveData(ArrayList<ServiceFloatingInfo> info) {
        // Only posted: unlike the other floating parts, no field keeps it, so the LiveData's value
        // is the only way to read it.
        SERVICE_FLOATING.postValue(info);
    }

    /**
     * Handed out as LiveData, so observers can read it but not post to it.
     */
    public static LiveData<ArrayList<ServiceFloatingInfo>> getServiceFloatingLiveData() {
        return SERVICE_FLOATING;
    }

    /**
     * Its posts come from setGroupComCornr, which setCommonMenu also calls.
     */
    public static LiveData<ArrayList<GroupComCornrDataInfo>> getGroupComCornrDataInfoLiveData() {
        return GROUP_COM_CORNR;
    }

    public static LiveCommerceFloatInfo getLiveCommerceFloatInfo() {
        return liveCommerceFloatInfo;
    }

    public static void setTooltipInfo(TooltipInfoDiData info) {
        tooltipInfo = info;
    }

    /**
     * Declared below its first use in setSeasonCornr. All static initialisers run when the class
     * is initialised, before any static method can be called.
     */
    private static final MutableLiveData<ArrayList<SeasonCornrDataInfoItem>> SEASON_CORNR = new MutableLiveData<>();

    /** The season logos of the malls, as the launch data gave them last. */
    public static LiveData<ArrayList<SeasonCornrDataInfoItem>> getSeasonCornrLiveData() {
        return SEASON_CORNR;
    }

    /** Whether the special (event day) logo replaces the main mall's logo: the launch data carried one. */
    public static boolean getSsgSpecialLogoYN() {
        // Any logo object counts; its content is not checked.
        return ssgSpecialLogo != null;
    }

    /** Whether the mall's category button carries the new badge in the common menu. */
    public static boolean getBottomMenuCtgNewBadgeYN(String siteNo) {
        SiteList site = SiteListProvider.getSiteList(siteNo);
        // Unknown sites, and any value other than exactly "Y", give false.
        return site != null && "Y".equals(site.getBottomMenuCtgNewBadgeYn());
    }

    private static String giftWebLinkUrl;

    /** The gift page that the launch data names. */
    public static String getGiftWebLinkUrl() {
        return giftWebLinkUrl;
    }

    public static void setGiftWebLinkUrl(String url) {
        giftWebLinkUrl = url;
    }
}
