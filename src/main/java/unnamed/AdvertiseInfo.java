/*
 * Declares what a list unit exposes so advertisement logging can read its ad type, whether it is
 * an ad, its account, bid, kind and billing codes, and its item id.
 */
package unnamed;

/**
 * A list unit that may be an advertisement, with the ids the advert logs carry.
 */
public interface AdvertiseInfo {
    AdUnitType getAdUnitType();

    boolean isAdvertise();

    String getAdvertAcctId();

    String getAdvertBidId();

    String getAdvertKindCd();

    String getAdvertBilngTypeCd();

    String getAdvertExtensTeryDivCd();

    String getAdvertAcctClsId();

    String getPriorAdvertAcctGrpId();

    String getItemId();
}
