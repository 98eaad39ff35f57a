/*
 * Fills one BannerList through chained setters and hands it out with get; a static helper picks
 * the sub title shown for a plan shop.
 */
package unnamed;

import android.text.TextUtils;

import com.minolio.base.data.entity.BannerList;

/** Builds the plan shop banner row of a product list: its image, title, sub text and link, as a banner. */
public final class PlanShopBannerBuilder {
    private final BannerList banner = new BannerList();

    private PlanShopBannerBuilder() {
    }

    /**
     * The image, alternative text and title are set at once; everything else comes from the
     * chained setters.
     */
    public static PlanShopBannerBuilder createBuilder(String imageUrl, String altText, String title, String id) {
        PlanShopBannerBuilder builder = new PlanShopBannerBuilder();
        builder.banner.setImgFileNm(imageUrl);
        builder.banner.setBanrRplcTextNm(altText);
        builder.banner.setMaiTitleNm1(title);
        return builder;
    }

    /** The plan shop's sub title: its first sub title, else its second title. */
    public static String getPlanShopSubTitle(BannerList data) {
        // A null or empty first sub title falls back: with subtitlNm1 "" and maiTitleNm2 "Sale"
        // the result is "Sale".
        return TextUtils.isEmpty(data.getSubtitlNm1()) ? data.getMaiTitleNm2() : data.getSubtitlNm1();
    }

    public PlanShopBannerBuilder setSubText(String subText) {
        banner.setSubtitlNm1(subText);
        return this;
    }

    public PlanShopBannerBuilder setLinkUrl(String linkUrl) {
        banner.setLnkdUrl(linkUrl);
        return this;
    }

    public PlanShopBannerBuilder setAdvertAcctId(String advertAcctId) {
        banner.setAdvertAcctId(advertAcctId);
        return this;
    }

    public PlanShopBannerBuilder setAdvertBidId(String advertBidId) {
        banner.setAdvertBidId(advertBidId);
        return this;
    }

    /** The rows of these lists draw no divider of their own: nothing to set. */
    public PlanShopBannerBuilder setBottomDivider(boolean bottomDivider) {
        return this;
    }

    /**
     * Returns the builder's own instance, so setters called later still change the banner already
     * handed out.
     */
    public BannerList get() {
        return banner;
    }
}
