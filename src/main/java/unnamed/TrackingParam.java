/*
 * Plain holder of a screen's page-view tracking values: a lifecycle flag, the first depth and the
 * ids of the special store, brand, category and plan shop the screen shows. The setters store each
 * value as given, with no checks.
 */
package unnamed;

/** What a screen's page-view tracking reports. */
public class TrackingParam {
    /**
     * Fields left unset keep Java's defaults, false here and null for every String, so a reader
     * must handle null ids.
     */
    private boolean usingLifeCycle;
    private String depth1;

    /** Whether the screen's page view is reported by its own lifecycle (on resume). */
    public boolean isUsingLifeCycle() {
        return usingLifeCycle;
    }

    public void setUsingLifeCycle(boolean usingLifeCycle) {
        this.usingLifeCycle = usingLifeCycle;
    }

    /** The first depth (the screen's name) its page views report. */
    public String getDepth1() {
        return depth1;
    }

    public void setDepth1(String depth1) {
        this.depth1 = depth1;
    }

    /**
     * Each id is set on its own; nothing here ties a brand or category to the special store.
     */
    private String spcShopId;
    private String brandId;
    private String ctgId;

    /** The special store, brand and category that the screen shows, where it shows one. */
    public String getSpcShopId() {
        return spcShopId;
    }

    public void setSpcShopId(String spcShopId) {
        this.spcShopId = spcShopId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCtgId() {
        return ctgId;
    }

    public void setCtgId(String ctgId) {
        this.ctgId = ctgId;
    }

    private String planshopId;

    /** The plan shop (its display component) that the screen shows. */
    public String getPlanshopId() {
        return planshopId;
    }

    public void setPlanshopId(String planshopId) {
        this.planshopId = planshopId;
    }
}
