/*
 * Collects a plan shop's header fields and product units into one PlanShopItem through chained
 * setters; a static helper picks the sub title to show.
 */
package unnamed;

import android.text.TextUtils;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

/** Builds the row data of a plan shop: its image, id, title and sub text, link, products and tap log. */
public final class PlanShopItemBuilder {
    private final PlanShopItem item = new PlanShopItem();

    /** A plan shop of a list: its header (image, title, link) over its products. */
    public static final class PlanShopItem extends BannerList {
        /**
         * Fields the BannerList parent lacks, which the builder sets directly.
         */
        public String itemId;
        public String uid;
        public String subText;
        /**
         * Starts empty, so an item built without setItemUnits has no products rather than null.
         */
        public ArrayList<ItemUnit> itemUnits = new ArrayList<>();
        public ReactingLogData reactingLogData;
    }

    /**
     * The title and image go into BannerList's fields, and the id and uid into the subclass's own
     * fields.
     */
    public static PlanShopItemBuilder createBuilder(String imgUrl, String itemId, String title, String uid) {
        PlanShopItemBuilder builder = new PlanShopItemBuilder();
        builder.item.setImgFileNm(imgUrl);
        builder.item.setMaiTitleNm1(title);
        builder.item.itemId = itemId;
        builder.item.uid = uid;
        return builder;
    }

    /** The plan shop's sub title: its second main title, else its first sub title. */
    public static String getPlanShopSubTitle(BannerList planShop) {
        // This is the reverse of PlanShopBannerBuilder's pick: with maiTitleNm2 "Best" and
        // subtitlNm1 "New" it returns "Best", and with maiTitleNm2 empty it returns "New".
        return !TextUtils.isEmpty(planShop.getMaiTitleNm2()) ? planShop.getMaiTitleNm2() : planShop.getSubtitlNm1();
    }

    public PlanShopItemBuilder setItemUnits(ArrayList<ItemUnit> units) {
        // Replaces the list by reference, so a null argument leaves itemUnits null.
        item.itemUnits = units;
        return this;
    }

    public PlanShopItemBuilder setSubText(String subText) {
        item.subText = subText;
        return this;
    }

    public PlanShopItemBuilder setLinkUrl(String linkUrl) {
        item.setLnkdUrl(linkUrl);
        return this;
    }

    public PlanShopItemBuilder setAdvertAcctId(String id) {
        item.setAdvertAcctId(id);
        return this;
    }

    public PlanShopItemBuilder setAdvertBidId(String id) {
        item.setAdvertBidId(id);
        return this;
    }

    public PlanShopItemBuilder setReactingLogData(ReactingLogData logData) {
        item.reactingLogData = logData;
        return this;
    }

    /**
     * Returns the same instance each time, so setters used after get change it too.
     */
    public PlanShopItem get() {
        return item;
    }
}
