/*
 * Builds MenuBarData from a special store's main data, copying only the values that are present so
 * the defaults remain for the rest.
 */
package unnamed;

import android.text.TextUtils;

import com.minolio.base.data.entity.specialstore.BrandStoreOption;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType;

/** The menu bar of a special store's page, from the store's data. */
public final class MenuBarDataProvider {
    private MenuBarDataProvider() {
    }

    /** The store's name, colours (menu background, icon type), logo, like and share targets and category tree. */
    public static MenuBarData getMenuBarDataBySpecial(SpecialStoreMain data, String spcShopId) {
        MenuBarData menu = new MenuBarData();
        // A null id becomes an empty string.
        menu.setStoreId(spcShopId == null ? "" : spcShopId);
        menu.setType(BrandStoreType.SPECIAL);
        // Without store data the bar has only its id and the SPECIAL type; every other field keeps
        // its default.
        if (data == null) {
            return menu;
        }
        menu.setStoreName(data.getSpcshopNm());
        // An empty or missing menu colour keeps the default background.
        if (data.getOptionColor() != null && !TextUtils.isEmpty(data.getOptionColor().getMenu())) {
            menu.setBgColor(data.getOptionColor().getMenu());
        }
        BrandStoreOption option = data.getOption();
        // The icon colour comes from value1 of the icon type; without it the default BLACK stays.
        if (option != null && option.getIconType() != null && option.getIconType().getValue1() != null) {
            menu.setIconColor(option.getIconType().getValue1());
        }
        if (option != null && option.getLogo() != null) {
            // When a logo is present its value2 is copied, even if that value is null.
            menu.setLogoImage(option.getLogo().getValue2());
        }
        menu.setLikeInfo(data.getClipInfo());
        menu.setShareInfo(data.getShareInfo());
        // The store data itself serves as the share origin.
        menu.setOrigin(data);
        menu.setMenuList(data.getCtgTree());
        return menu;
    }
}
