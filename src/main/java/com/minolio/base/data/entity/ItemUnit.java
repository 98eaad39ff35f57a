/*
 * Holds one item's display, price, order, advert and link values, mostly as strings, and extends
 * the data-binding BaseObservable. Most getters return a field as it stands. A few normalise text:
 * they decode "&amp;" in names, drop newlines from the kind name, or turn null or empty into "".
 * Others read nested objects such as festaInfo, or reuse other fields, as getShareItemNm and
 * getSummary do. Items pass between Android components as a Parcelable: writeToParcel and the
 * Parcel constructor carry a fixed subset of the string fields in one shared order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.util.ArrayList;

import unnamed.ILikeData;
import unnamed.PrefetchItem;
import unnamed.Shareable;
import unnamed.StringUtils;

public class ItemUnit extends BaseObservable implements Parcelable, Shareable, PrefetchItem, ILikeData {
   /**
    * Android reads this static CREATOR field to rebuild ItemUnit objects from a Parcel.
    * createFromParcel hands the parcel to the Parcel constructor, so it depends on the field order
    * that writeToParcel uses.
    */
   public static final Creator<ItemUnit> CREATOR = new Creator<ItemUnit>() {
      public ItemUnit createFromParcel(Parcel parcel) {
         return new ItemUnit(parcel);
      }

      // Returns an array of the requested size with every slot null, for the framework to fill.
      public ItemUnit[] newArray(int size) {
         return new ItemUnit[size];
      }
   };
   /**
    * Fields with no initializer, here and from itemOrdQty on, start as null, so their getters can
    * return null on an item made with new ItemUnit().
    */
   String abstExpsrTypeNm;
   private String advertMarkYn;
   ArrayList<BenefitUnit> benefitGrp0;
   ArrayList<BenefitUnit> benefitGrp1;
   ArrayList<BenefitUnit> benefitGrp2;
   ArrayList<BenefitUnit> benefitGrp3;
   ArrayList<BenefitUnit> benefitGrp4;
   ArrayList<BenefitUnit> benefitGrp5;
   BothSsgMorningShppData bothSsgMorningShppData;
   private CertifyStatus certifyStatus;
   private ArrayList<ColorChipData> colorchipData;
   private DiAdvertType diAdvertType;
   private FestaInfo festaInfo;
   String giftBtnActType;
   String giftBtnMsg;
   String giftBtnShowType;
   private String giftPackTypeNm;
   /**
    * UI selection flag. It is not written to the parcel, so an item rebuilt from a Parcel starts
    * with it false.
    */
   boolean isSelected;
   private ArrayList<ItemAddInfo> itemAddInfo;
   ArrayList<AttributeUnit> itemBadgList;
   String itemOrdAmt;
   ArrayList<TagNmAndItemCnt> itemTagNmAndItemCnt;
   String itemVodDispYn;
   String itemcText;
   String itemcTitle;
   private String lowItemPrc;
   private String modifaceYn;
   private String monthUsgFeeTxt;
   String myLikeTitleDesc;
   private OmItemStatus omItemStatus;
   private String oreItemMallNm;
   private ArrayList<OriginItemInfoList> originItemInfoList;
   String prordPsblYn;
   String recipeItemCtg;
   String recomRegCnt;
   String recompPoint;
   private String rentalItemYn;
   private ArrayList<ReviewAttrInfo> repRecomAttrList;
   private ReviewInfo reviewAddtInfoData;
   private String rstctInvQty;
   private String shppInfoLnkd;
   private SpclMallItemStatus spclMallItemStatus;
   private SsgInstallStatus ssgInstallStatus;
   String titleColrCdVal;
   /**
    * The fields from itemId through bsplItemDivCd start as "", so their getters return "" rather
    * than null on a new item. That holds until a setter or the Parcel constructor stores something
    * else, which may itself be null.
    */
   String itemId = "";
   String itemNm = "";
   String displayPrc = "";
   String strikeOutPrc = "";
   String minOnetOrdPsblQty = "";
   String maxOnetOrdPsblQty = "";
   String soldOutYn = "";
   String stoppedSellingYn = "";
   String itemImgType = "";
   String itemImgUrl = "";
   String itemLnkd = "";
   String siteNo = "";
   String siteNm = "";
   String salestrNo = "";
   String uitemId = "";
   String brandNm = "";
   String brandEngNm = "";
   String attnDivCd = "";
   String attnTgtIdnfNo1 = "";
   String attnTgtIdnfNo2 = "";
   String dataFileNm = "";
   String advertAcctId = "";
   String advertBidId = "";
   String advertBilngTypeCd = "";
   String advertKindCd = "";
   String advertExtensTeryDivCd = "";
   String advertAcctClsId = "";
   /**
    * Read and written only through getGoItemDetailYn and setGoItemDetailYn, whose names drop the
    * New suffix; msgWhenGoToItemDetailNew below is paired the same way.
    */
   String goItemDetailYnNew = "";
   String msgWhenGoToItemDetailNew = "";
   String needAdultCertification = "";
   String adultItemAddImgYn = "";
   String adultItemTypeCd = "";
   String itemSellPrc = "";
   String ordCnt = "";
   String itemOrdQtyType = "";
   String cartPsblType = "";
   String likeTitleDesc = "";
   String giftWislItemSeq = "";
   String giftWislId = "";
   String shppTypeDtlCd = "";
   String bsplItemDivCd = "";
   String itemOrdQty;
   String itemOrdQtyTxt;
   String tildeDispYn;
   String replaceBtnDispYn;
   String arrivalNotiBtnDispYn;
   String sellUnitPrc;
   String sellCapaUnitNmWithUnitCapa;
   String imgSrchPsblYn;
   String replaceSellPrc;
   String flucType;
   String flucOrdr;
   String dispRankOrdr;
   String modelInfo;
   String itemKindTypeNm;
   String firstPrc;
   String uitemOptnNm;
   private String priorAdvertAcctGrpId;
   private String usablInvQty;
   private String originItemNm;
   private String impTrackerUrl;
   private String clickTrackerUrl;
   String dealItemYn;

   /**
    * Leaves every field at its declared default: "" for the block that starts at itemId, null for
    * the other references, and false for isSelected.
    */
   public ItemUnit() {
   }

   /**
    * Returns 0 because the parcel carries only strings and no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public String getAbstExpsrTypeNm() {
      return this.abstExpsrTypeNm;
   }

   public String getAdultItemAddImgYn() {
      return this.adultItemAddImgYn;
   }

   public String getAdultItemTypeCd() {
      return this.adultItemTypeCd;
   }

   public String getAdvertAcctClsId() {
      return this.advertAcctClsId;
   }

   public String getAdvertAcctId() {
      return this.advertAcctId;
   }

   public String getAdvertBidId() {
      return this.advertBidId;
   }

   public String getAdvertBilngTypeCd() {
      return this.advertBilngTypeCd;
   }

   public String getAdvertExtensTeryDivCd() {
      return this.advertExtensTeryDivCd;
   }

   public String getAdvertKindCd() {
      return this.advertKindCd;
   }

   public String getAdvertMarkYn() {
      return this.advertMarkYn;
   }

   public String getArrivalNotiBtnDispYn() {
      return this.arrivalNotiBtnDispYn;
   }

   public String getAttnDivCd() {
      return this.attnDivCd;
   }

   public String getAttnTgtIdnfNo1() {
      return this.attnTgtIdnfNo1;
   }

   public String getAttnTgtIdnfNo2() {
      return this.attnTgtIdnfNo2;
   }

   /**
    * Returns the stored list itself, not a copy, so a caller's changes to it show in this item.
    * The other list getters return their fields the same way.
    */
   public ArrayList<BenefitUnit> getBenefitGrp0() {
      return this.benefitGrp0;
   }

   public ArrayList<BenefitUnit> getBenefitGrp1() {
      return this.benefitGrp1;
   }

   public ArrayList<BenefitUnit> getBenefitGrp2() {
      return this.benefitGrp2;
   }

   public ArrayList<BenefitUnit> getBenefitGrp3() {
      return this.benefitGrp3;
   }

   public ArrayList<BenefitUnit> getBenefitGrp4() {
      return this.benefitGrp4;
   }

   public ArrayList<BenefitUnit> getBenefitGrp5() {
      return this.benefitGrp5;
   }

   public BothSsgMorningShppData getBothSsgMorningShppData() {
      return this.bothSsgMorningShppData;
   }

   public String getBrandEngNm() {
      // StringUtils.isEmpty decides the empty case, which returns "". The pattern "&amp;" has no
      // regex metacharacters, so replaceAll acts as a literal replace. For example, "A&amp;B"
      // becomes "A&B". Only one level is decoded, so "&amp;amp;" becomes "&amp;".
      return StringUtils.isEmpty(this.brandEngNm) ? "" : this.brandEngNm.replaceAll("&amp;", "&");
   }

   public String getBrandNm() {
      // Same decoding as getBrandEngNm: an empty value returns "", and each "&amp;" becomes "&".
      return StringUtils.isEmpty(this.brandNm) ? "" : this.brandNm.replaceAll("&amp;", "&");
   }

   public String getBsplItemDivCd() {
      return this.bsplItemDivCd;
   }

   public String getCartPsblType() {
      // Null and "" both come back as "", so callers can compare the result without a null check.
      // Any other value is returned unchanged.
      return !TextUtils.isEmpty(this.cartPsblType) ? this.cartPsblType : "";
   }

   public CertifyStatus getCertifyStatus() {
      return this.certifyStatus;
   }

   public String getClickTrackerUrl() {
      return this.clickTrackerUrl;
   }

   public ArrayList<ColorChipData> getColorchipData() {
      return this.colorchipData;
   }

   public String getDataFileNm() {
      return this.dataFileNm;
   }

   public String getDealItemYn() {
      return this.dealItemYn;
   }

   public DiAdvertType getDiAdvertType() {
      return this.diAdvertType;
   }

   public String getDispRankOrdr() {
      return this.dispRankOrdr;
   }

   public String getDisplayPrc() {
      return this.displayPrc;
   }

   public FestaInfo getFestaInfo() {
      return this.festaInfo;
   }

   public String getFestaRplcTxt() {
      // Checks both festaInfo and its text, so a missing festaInfo or a null text gives "". An
      // empty text is returned as it is.
      if (this.festaInfo != null && this.festaInfo.getFestaText() != null) {
         return this.festaInfo.getFestaText();
      } else {
         return "";
      }
   }

   public String getFestaUrl() {
      // Checks only festaInfo itself. When it is present, its getFestaUrl result is returned
      // exactly as it comes back.
      return this.festaInfo != null ? this.festaInfo.getFestaUrl() : "";
   }

   public String getFirstPrc() {
      return this.firstPrc;
   }

   public String getFlucOrdr() {
      return this.flucOrdr;
   }

   public String getFlucType() {
      return this.flucType;
   }

   public String getGiftBtnActType() {
      return this.giftBtnActType;
   }

   public String getGiftBtnMsg() {
      return this.giftBtnMsg;
   }

   public String getGiftBtnShowType() {
      return this.giftBtnShowType;
   }

   public String getGiftPackTypeNm() {
      return this.giftPackTypeNm;
   }

   public String getGiftWislId() {
      return this.giftWislId;
   }

   public String getGiftWislItemSeq() {
      return this.giftWislItemSeq;
   }

   /**
    * Reads goItemDetailYnNew, so this getter and the field have different names.
    */
   public String getGoItemDetailYn() {
      return this.goItemDetailYnNew;
   }

   public String getImgSrchPsblYn() {
      return this.imgSrchPsblYn;
   }

   public String getImpTrackerUrl() {
      return this.impTrackerUrl;
   }

   public ArrayList<ItemAddInfo> getItemAddInfo() {
      return this.itemAddInfo;
   }

   public ArrayList<AttributeUnit> getItemBadgList() {
      return this.itemBadgList;
   }

   public String getItemId() {
      return this.itemId;
   }

   /** The id under which the member's likes hold the item: its item id. */
   @Override
   public String getLikeId() {
      return this.itemId;
   }

   public String getItemImgType() {
      return this.itemImgType;
   }

   public String getItemImgUrl() {
      return this.itemImgUrl;
   }

   public String getItemKindTypeNm() {
      // String.replace is literal and removes every "\n", so "A\nB\n" becomes "AB". Null and ""
      // skip the replace and are returned as they are, so this getter can still return null.
      return !TextUtils.isEmpty(this.itemKindTypeNm) ? this.itemKindTypeNm.replace("\n", "") : this.itemKindTypeNm;
   }

   @Nullable
   public String getItemLnkd() {
      // Returns the raw link, which may be null; getShareItemUrl returns this same field.
      return this.itemLnkd;
   }

   public String getItemNm() {
      // An empty name returns "", and each "&amp;" becomes "&". getOriginItemNm, getShareItemNm
      // and getSummary all go through this decoding.
      return StringUtils.isEmpty(this.itemNm) ? "" : this.itemNm.replaceAll("&amp;", "&");
   }

   public String getItemOrdAmt() {
      return this.itemOrdAmt;
   }

   public String getItemOrdQty() {
      return this.itemOrdQty;
   }

   public String getItemOrdQtyTxt() {
      return this.itemOrdQtyTxt;
   }

   public String getItemOrdQtyType() {
      return this.itemOrdQtyType;
   }

   public String getItemSellPrc() {
      return this.itemSellPrc;
   }

   public ArrayList<TagNmAndItemCnt> getItemTagNmAndItemCnt() {
      return this.itemTagNmAndItemCnt;
   }

   public String getItemVodDispYn() {
      return this.itemVodDispYn;
   }

   public String getItemcText() {
      return this.itemcText;
   }

   public String getItemcTitle() {
      return this.itemcTitle;
   }

   public String getLikeTitleDesc() {
      return this.likeTitleDesc;
   }

   public String getLowItemPrc() {
      return this.lowItemPrc;
   }

   public String getMaxOnetOrdPsblQty() {
      return this.maxOnetOrdPsblQty;
   }

   public String getMinOnetOrdPsblQty() {
      return this.minOnetOrdPsblQty;
   }

   public String getModelInfo() {
      return this.modelInfo;
   }

   public String getModifaceYn() {
      return this.modifaceYn;
   }

   public String getMonthUsgFeeTxt() {
      return this.monthUsgFeeTxt;
   }

   /**
    * Reads msgWhenGoToItemDetailNew; the accessor name drops the field's New suffix.
    */
   public String getMsgWhenGoToItemDetail() {
      return this.msgWhenGoToItemDetailNew;
   }

   public String getMyLikeTitleDesc() {
      return this.myLikeTitleDesc;
   }

   public String getNeedAdultCertification() {
      return this.needAdultCertification;
   }

   public OmItemStatus getOmItemStatus() {
      return this.omItemStatus;
   }

   public String getOrdCnt() {
      return this.ordCnt;
   }

   public String getOreItemMallNm() {
      return this.oreItemMallNm;
   }

   @Nullable
   public ArrayList<OriginItemInfoList> getOriginItemInfoList() {
      return this.originItemInfoList;
   }

   public String getOriginItemNm() {
      // A non-empty originItemNm is returned raw, with no "&amp;" decoding. Only when it is null
      // or empty does this fall back to getItemNm(), which decodes. So originItemNm "A&amp;B"
      // stays as it is, while an empty originItemNm with itemNm "A&amp;B" gives "A&B".
      return !TextUtils.isEmpty(this.originItemNm) ? this.originItemNm : this.getItemNm();
   }

   public String getPrimaryReactingTailName() {
      // Uses the raw itemNm, not getItemNm(), so any "&amp;" is kept. With itemNm "Cup" and
      // modelInfo "X1", the result is "Cup_X1". When modelInfo is null or empty, the result is
      // just itemNm.
      return !TextUtils.isEmpty(this.modelInfo) ? this.itemNm + "_" + this.modelInfo : this.itemNm;
   }

   public String getPriorAdvertAcctGrpId() {
      return this.priorAdvertAcctGrpId;
   }

   public String getRecipeItemCtg() {
      return this.recipeItemCtg;
   }

   public String getRecomRegCnt() {
      return this.recomRegCnt;
   }

   public String getRecompPoint() {
      return this.recompPoint;
   }

   @Nullable
   public ArrayList<ReviewAttrInfo> getRepRecomAttrList() {
      return this.repRecomAttrList;
   }

   public String getReplaceBtnDispYn() {
      return this.replaceBtnDispYn;
   }

   public String getReplaceSellPrc() {
      return this.replaceSellPrc;
   }

   public ReviewInfo getReviewAddtInfoData() {
      return this.reviewAddtInfoData;
   }

   public String getRstctInvQty() {
      return this.rstctInvQty;
   }

   public String getSalestrNo() {
      return this.salestrNo;
   }

   public String getSellCapaUnitNmWithUnitCapa() {
      return this.sellCapaUnitNmWithUnitCapa;
   }

   public String getSellUnitPrc() {
      return this.sellUnitPrc;
   }

   public String getShareImageUrl() {
      // Returns the same raw itemImgUrl as getItemImgUrl.
      return this.itemImgUrl;
   }

   public String getShareItemNm() {
      // Shares the decoded name, so "&amp;" appears as "&".
      return this.getItemNm();
   }

   public String getShareItemUrl() {
      // Returns the same raw itemLnkd as getItemLnkd, so it may be null.
      return this.itemLnkd;
   }

   public String getShppInfoLnkd() {
      return this.shppInfoLnkd;
   }

   public String getShppTypeDtlCd() {
      return this.shppTypeDtlCd;
   }

   public String getSiteNm() {
      return this.siteNm;
   }

   public String getSiteNo() {
      // Only null is mapped to "". Any other value, including whitespace, is returned unchanged.
      return this.siteNo == null ? "" : this.siteNo;
   }

   public String getSoldOutYn() {
      return this.soldOutYn;
   }

   public SpclMallItemStatus getSpclMallItemStatus() {
      return this.spclMallItemStatus;
   }

   public SsgInstallStatus getSsgInstallStatus() {
      return this.ssgInstallStatus;
   }

   public String getStoppedSellingYn() {
      return this.stoppedSellingYn;
   }

   public String getStrikeOutPrc() {
      return this.strikeOutPrc;
   }

   public String getSummary() {
      // Gives the same value as getItemNm(): an empty name gives "", and "&amp;" is decoded.
      return this.getItemNm();
   }

   public String getTildeDispYn() {
      return this.tildeDispYn;
   }

   public String getTitleColrCdVal() {
      return this.titleColrCdVal;
   }

   public String getUitemId() {
      return this.uitemId;
   }

   public String getUitemOptnNm() {
      return this.uitemOptnNm;
   }

   public String getUsablInvQty() {
      return this.usablInvQty;
   }

   public Boolean isAdultDrinkItem() {
      // Compares the whole code exactly with "20", so a null or any other code, such as " 20" or
      // "020", gives false. The result is a boxed Boolean, but it comes from equals and so is
      // never null.
      return "20".equals(this.adultItemTypeCd);
   }

   public Boolean isAdultItem() {
      // Uses the same exact comparison with "10". This check and isAdultDrinkItem cannot both be
      // true for one code.
      return "10".equals(this.adultItemTypeCd);
   }

   public boolean isPreOrderPsblYn() {
      // The empty check returns false for null before the call is made. equalsIgnoreCase then
      // accepts both "Y" and "y"; any other value, such as "N" or "Yes", gives false.
      return !TextUtils.isEmpty(this.prordPsblYn) && this.prordPsblYn.equalsIgnoreCase("Y");
   }

   public boolean isRentalItem() {
      // Case-sensitive, unlike isPreOrderPsblYn: only "Y" gives true, and "y" gives false.
      return !TextUtils.isEmpty(this.rentalItemYn) && this.rentalItemYn.equals("Y");
   }

   public boolean isSelected() {
      return this.isSelected;
   }

   /**
    * Setters store the given value or reference as it is, with no copy or null check. None calls
    * notifyPropertyChanged, so a setter alone does not tell bound views of the change.
    */
   public void setAttnDivCd(String attnDivCd) {
      this.attnDivCd = attnDivCd;
   }

   public void setAttnTgtIdnfNo1(String attnTgtIdnfNo1) {
      this.attnTgtIdnfNo1 = attnTgtIdnfNo1;
   }

   public void setAttnTgtIdnfNo2(String attnTgtIdnfNo2) {
      this.attnTgtIdnfNo2 = attnTgtIdnfNo2;
   }

   public void setBenefitGrp1(ArrayList<BenefitUnit> benefitGrp1) {
      this.benefitGrp1 = benefitGrp1;
   }

   public void setBenefitGrp2(ArrayList<BenefitUnit> benefitGrp2) {
      this.benefitGrp2 = benefitGrp2;
   }

   public void setBenefitGrp3(ArrayList<BenefitUnit> benefitGrp3) {
      this.benefitGrp3 = benefitGrp3;
   }

   public void setBenefitGrp4(ArrayList<BenefitUnit> benefitGrp4) {
      this.benefitGrp4 = benefitGrp4;
   }

   public void setBenefitGrp5(ArrayList<BenefitUnit> benefitGrp5) {
      this.benefitGrp5 = benefitGrp5;
   }

   public void setBrandEngNm(String brandEngNm) {
      this.brandEngNm = brandEngNm;
   }

   public void setBrandNm(String brandNm) {
      this.brandNm = brandNm;
   }

   public void setBsplItemDivCd(String bsplItemDivCd) {
      this.bsplItemDivCd = bsplItemDivCd;
   }

   public void setCartPsblType(String cartPsblType) {
      this.cartPsblType = cartPsblType;
   }

   public void setColorchipData(ArrayList<ColorChipData> colorchipData) {
      this.colorchipData = colorchipData;
   }

   public void setDataFileNm(String dataFileNm) {
      this.dataFileNm = dataFileNm;
   }

   public void setDiAdvertType(DiAdvertType diAdvertType) {
      this.diAdvertType = diAdvertType;
   }

   public void setDisplayPrc(String displayPrc) {
      this.displayPrc = displayPrc;
   }

   public void setGiftBtnActType(String giftBtnActType) {
      this.giftBtnActType = giftBtnActType;
   }

   public void setGiftBtnShowType(String giftBtnShowType) {
      this.giftBtnShowType = giftBtnShowType;
   }

   public void setGiftPackTypeNm(String giftPackTypeNm) {
      this.giftPackTypeNm = giftPackTypeNm;
   }

   public void setGiftWislId(String giftWislId) {
      this.giftWislId = giftWislId;
   }

   public void setGiftWislItemSeq(String giftWislItemSeq) {
      this.giftWislItemSeq = giftWislItemSeq;
   }

   public void setGoItemDetailYn(String goItemDetailYn) {
      // Writes goItemDetailYnNew, the field that getGoItemDetailYn reads.
      this.goItemDetailYnNew = goItemDetailYn;
   }

   public void setItemId(String itemId) {
      this.itemId = itemId;
   }

   public void setItemImgUrl(String itemImgUrl) {
      this.itemImgUrl = itemImgUrl;
   }

   public void setItemLnkd(String itemLnkd) {
      this.itemLnkd = itemLnkd;
   }

   public void setItemNm(String itemNm) {
      // Stores the raw name. The "&amp;" decoding happens on each read in getItemNm, not here.
      this.itemNm = itemNm;
   }

   public void setItemOrdAmt(String itemOrdAmt) {
      this.itemOrdAmt = itemOrdAmt;
   }

   public void setItemOrdQty(String itemOrdQty) {
      this.itemOrdQty = itemOrdQty;
   }

   public void setItemOrdQtyTxt(String itemOrdQtyTxt) {
      this.itemOrdQtyTxt = itemOrdQtyTxt;
   }

   public void setItemOrdQtyType(String itemOrdQtyType) {
      this.itemOrdQtyType = itemOrdQtyType;
   }

   public void setItemVodDispYn(String itemVodDispYn) {
      this.itemVodDispYn = itemVodDispYn;
   }

   public void setItemcText(String itemcText) {
      this.itemcText = itemcText;
   }

   public void setItemcTitle(String itemcTitle) {
      this.itemcTitle = itemcTitle;
   }

   public void setMaxOnetOrdPsblQty(String maxOnetOrdPsblQty) {
      this.maxOnetOrdPsblQty = maxOnetOrdPsblQty;
   }

   public void setMinOnetOrdPsblQty(String minOnetOrdPsblQty) {
      this.minOnetOrdPsblQty = minOnetOrdPsblQty;
   }

   public void setMsgWhenGoToItemDetail(String msgWhenGoToItemDetail) {
      // Writes msgWhenGoToItemDetailNew, the field that getMsgWhenGoToItemDetail reads.
      this.msgWhenGoToItemDetailNew = msgWhenGoToItemDetail;
   }

   public void setNeedAdultCertification(String needAdultCertification) {
      this.needAdultCertification = needAdultCertification;
   }

   public void setRecipeItemCtg(String recipeItemCtg) {
      this.recipeItemCtg = recipeItemCtg;
   }

   public void setRecomRegCnt(String recomRegCnt) {
      this.recomRegCnt = recomRegCnt;
   }

   public void setRecompPoint(String recompPoint) {
      this.recompPoint = recompPoint;
   }

   public void setSalestrNo(String salestrNo) {
      this.salestrNo = salestrNo;
   }

   public void setSelected(boolean selected) {
      // Changes only the in-memory flag. This flag is not written to the parcel.
      this.isSelected = selected;
   }

   public void setSellCapaUnitNmWithUnitCapa(String sellCapaUnitNmWithUnitCapa) {
      this.sellCapaUnitNmWithUnitCapa = sellCapaUnitNmWithUnitCapa;
   }

   public void setSellUnitPrc(String sellUnitPrc) {
      this.sellUnitPrc = sellUnitPrc;
   }

   public void setShppTypeDtlCd(String shppTypeDtlCd) {
      this.shppTypeDtlCd = shppTypeDtlCd;
   }

   public void setSiteNm(String siteNm) {
      this.siteNm = siteNm;
   }

   public void setSiteNo(String siteNo) {
      // Null is accepted here; getSiteNo then reports it as "".
      this.siteNo = siteNo;
   }

   public void setSoldOutYn(String soldOutYn) {
      this.soldOutYn = soldOutYn;
   }

   public void setStoppedSellingYn(String stoppedSellingYn) {
      this.stoppedSellingYn = stoppedSellingYn;
   }

   public void setStrikeOutPrc(String strikeOutPrc) {
      this.strikeOutPrc = strikeOutPrc;
   }

   public void setTildeDispYn(String tildeDispYn) {
      this.tildeDispYn = tildeDispYn;
   }

   public void setTitleColrCdVal(String titleColrCdVal) {
      this.titleColrCdVal = titleColrCdVal;
   }

   public void setUsablInvQty(String usablInvQty) {
      this.usablInvQty = usablInvQty;
   }

   /**
    * Writes a fixed subset of the string fields, one writeString each, in the order the Parcel
    * constructor reads them back. Adding, removing or moving a field here needs the same change at
    * the same place there, or every later value lands in the wrong member. Fields not written
    * here, such as brandEngNm, siteNm, itemImgType, the lists, the nested objects and isSelected,
    * do not cross the parcel.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      // A null field is written as a null marker, and readString returns it as null. So a field
      // that defaults to "" can come back as null if it held null when written.
      parcel.writeString(this.itemId);
      parcel.writeString(this.itemNm);
      parcel.writeString(this.displayPrc);
      parcel.writeString(this.strikeOutPrc);
      parcel.writeString(this.minOnetOrdPsblQty);
      parcel.writeString(this.maxOnetOrdPsblQty);
      parcel.writeString(this.soldOutYn);
      parcel.writeString(this.stoppedSellingYn);
      parcel.writeString(this.itemImgUrl);
      parcel.writeString(this.itemLnkd);
      parcel.writeString(this.siteNo);
      parcel.writeString(this.salestrNo);
      parcel.writeString(this.uitemId);
      parcel.writeString(this.brandNm);
      parcel.writeString(this.attnDivCd);
      parcel.writeString(this.attnTgtIdnfNo1);
      parcel.writeString(this.attnTgtIdnfNo2);
      parcel.writeString(this.dataFileNm);
      parcel.writeString(this.advertAcctId);
      parcel.writeString(this.advertBidId);
      // The reader pairs values by position, not by name. So this value returns to
      // goItemDetailYnNew only because it is the twenty-first read as well as the twenty-first
      // write.
      parcel.writeString(this.goItemDetailYnNew);
      parcel.writeString(this.msgWhenGoToItemDetailNew);
      parcel.writeString(this.needAdultCertification);
      parcel.writeString(this.itemOrdQty);
      parcel.writeString(this.itemOrdQtyTxt);
      parcel.writeString(this.itemOrdQtyType);
      parcel.writeString(this.tildeDispYn);
      parcel.writeString(this.replaceBtnDispYn);
      parcel.writeString(this.arrivalNotiBtnDispYn);
      parcel.writeString(this.sellUnitPrc);
      parcel.writeString(this.sellCapaUnitNmWithUnitCapa);
      // itemSellPrc and cartPsblType sit here, after sellCapaUnitNmWithUnitCapa and before
      // advertBilngTypeCd, not in declaration order. The read side keeps this same placement.
      parcel.writeString(this.itemSellPrc);
      parcel.writeString(this.cartPsblType);
      parcel.writeString(this.advertBilngTypeCd);
      parcel.writeString(this.advertKindCd);
      parcel.writeString(this.advertExtensTeryDivCd);
      parcel.writeString(this.imgSrchPsblYn);
      parcel.writeString(this.replaceSellPrc);
      parcel.writeString(this.flucType);
      parcel.writeString(this.flucOrdr);
      parcel.writeString(this.dispRankOrdr);
      parcel.writeString(this.modelInfo);
      parcel.writeString(this.itemKindTypeNm);
      parcel.writeString(this.firstPrc);
      parcel.writeString(this.uitemOptnNm);
      parcel.writeString(this.priorAdvertAcctGrpId);
      parcel.writeString(this.usablInvQty);
      parcel.writeString(this.originItemNm);
      parcel.writeString(this.impTrackerUrl);
      parcel.writeString(this.clickTrackerUrl);
      parcel.writeString(this.dealItemYn);
   }

   /**
    * Rebuilds an item by reading strings in the order writeToParcel wrote them. Field initializers
    * run before this body, so members not read here keep their declared defaults: "" for fields
    * such as brandEngNm and siteNm, null for the other references, and false for isSelected.
    */
   public ItemUnit(Parcel parcel) {
      // The first value read is itemId, matching the first writeString. A parcel laid out any
      // other way is misread from this point on.
      this.itemId = parcel.readString();
      this.itemNm = parcel.readString();
      this.displayPrc = parcel.readString();
      this.strikeOutPrc = parcel.readString();
      this.minOnetOrdPsblQty = parcel.readString();
      this.maxOnetOrdPsblQty = parcel.readString();
      this.soldOutYn = parcel.readString();
      this.stoppedSellingYn = parcel.readString();
      this.itemImgUrl = parcel.readString();
      this.itemLnkd = parcel.readString();
      this.siteNo = parcel.readString();
      this.salestrNo = parcel.readString();
      this.uitemId = parcel.readString();
      this.brandNm = parcel.readString();
      this.attnDivCd = parcel.readString();
      this.attnTgtIdnfNo1 = parcel.readString();
      this.attnTgtIdnfNo2 = parcel.readString();
      this.dataFileNm = parcel.readString();
      this.advertAcctId = parcel.readString();
      this.advertBidId = parcel.readString();
      this.goItemDetailYnNew = parcel.readString();
      this.msgWhenGoToItemDetailNew = parcel.readString();
      this.needAdultCertification = parcel.readString();
      this.itemOrdQty = parcel.readString();
      this.itemOrdQtyTxt = parcel.readString();
      this.itemOrdQtyType = parcel.readString();
      this.tildeDispYn = parcel.readString();
      this.replaceBtnDispYn = parcel.readString();
      this.arrivalNotiBtnDispYn = parcel.readString();
      this.sellUnitPrc = parcel.readString();
      this.sellCapaUnitNmWithUnitCapa = parcel.readString();
      this.itemSellPrc = parcel.readString();
      this.cartPsblType = parcel.readString();
      this.advertBilngTypeCd = parcel.readString();
      this.advertKindCd = parcel.readString();
      this.advertExtensTeryDivCd = parcel.readString();
      // imgSrchPsblYn through dealItemYn mirror the last fifteen writes in the same order, so
      // dealItemYn, the final write, is also the final read.
      this.imgSrchPsblYn = parcel.readString();
      this.replaceSellPrc = parcel.readString();
      this.flucType = parcel.readString();
      this.flucOrdr = parcel.readString();
      this.dispRankOrdr = parcel.readString();
      this.modelInfo = parcel.readString();
      this.itemKindTypeNm = parcel.readString();
      this.firstPrc = parcel.readString();
      this.uitemOptnNm = parcel.readString();
      this.priorAdvertAcctGrpId = parcel.readString();
      this.usablInvQty = parcel.readString();
      this.originItemNm = parcel.readString();
      this.impTrackerUrl = parcel.readString();
      this.clickTrackerUrl = parcel.readString();
      this.dealItemYn = parcel.readString();
   }
}
