/*
 * Models one seller post with its author, text, linked item and prices, counters and images, plus
 * two view flags kept alongside the server fields. It implements Serializable, and AttnFields so
 * like and attention lookups treat the post as a target: the post id serves as the like id and
 * first identifier, the seller home id as the second, with fixed division codes. The remaining
 * attention values come from shared AttnFields helpers, and the like site number is read from the
 * current top display mall at each call.
 */
package com.minolio.base.data.entity.ssgtalk;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.like.LikeInfo;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AttnFields;
import unnamed.DisplayMallHolder;

public class RecSellerPostData implements Serializable, AttnFields {

    /**
     * Fixed version id; changing it makes instances written under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 201612161306L;
    private String sellerHomePostId;
    private String sellerHomeId;
    private String sellerHomeName;
    private String text;
    private String profileImageUrl;
    private String myReplyYn;
    private String updatedAt;
    private String itemId;
    private String itemName;
    private String itemLinkUrl;
    /**
     * Prices, the discount rate and the counters below are strings as received, so sorting or
     * arithmetic needs parsing first.
     */
    private String strikeOutPrice;
    private String discountRate;
    private String brandName;
    private String salestrName;
    private String displayPrice;
    private String tildeDispYn;
    private String storeLinkUrl;
    private String clipCount;
    private String replyCount;
    private String myClipYn;
    private String viewCount;

    /**
     * Java serialization writes this list and the cover image too, so ImageData must be
     * serializable or writing a post throws NotSerializableException.
     */
    private ArrayList<ImageData> images;

    private ImageData coverImage;

    private String createdAt;
    private String createdBy;
    private String updatedBy;
    private String version;

    /**
     * Starts true on an instance built by the constructor; setMoreText changes it.
     */
    private boolean isMoreText = true;

    /**
     * Starts false, the boolean default, until setShowAllPostBtn sets it.
     */
    private boolean showAllPostBtn;

    /**
     * Static accessor for the serialization version id declared above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getSellerHomePostId() {
        return sellerHomePostId;
    }

    public String getSellerHomeId() {
        return sellerHomeId;
    }

    public String getSellerHomeName() {
        return sellerHomeName;
    }

    public String getText() {
        return text;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getMyReplyYn() {
        return myReplyYn;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemLinkUrl() {
        return itemLinkUrl;
    }

    public String getStrikeOutPrice() {
        return strikeOutPrice;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSalestrName() {
        return salestrName;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    /**
     * tildeDispYn and myClipYn have getters but no setters here, so no method of this class
     * changes them once the object is built.
     */
    public String getTildeDispYn() {
        return tildeDispYn;
    }

    public String getStoreLinkUrl() {
        return storeLinkUrl;
    }

    public String getClipCount() {
        return clipCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getMyClipYn() {
        return myClipYn;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this post.
     */
    public ArrayList<ImageData> getImages() {
        return images;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getVersion() {
        return version;
    }

    public boolean isMoreText() {
        return isMoreText;
    }

    public boolean isShowAllPostBtn() {
        return showAllPostBtn;
    }

    public ImageData getCoverImage() {
        return coverImage;
    }

    public void setSellerHomePostId(String sellerHomePostId) {
        this.sellerHomePostId = sellerHomePostId;
    }

    public void setSellerHomeId(String sellerHomeId) {
        this.sellerHomeId = sellerHomeId;
    }

    public void setSellerHomeName(String sellerHomeName) {
        this.sellerHomeName = sellerHomeName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setMyReplyYn(String myReplyYn) {
        this.myReplyYn = myReplyYn;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemLinkUrl(String itemLinkUrl) {
        this.itemLinkUrl = itemLinkUrl;
    }

    public void setStrikeOutPrice(String strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSalestrName(String salestrName) {
        this.salestrName = salestrName;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setStoreLinkUrl(String storeLinkUrl) {
        this.storeLinkUrl = storeLinkUrl;
    }

    public void setClipCount(String clipCount) {
        this.clipCount = clipCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setImages(ArrayList<ImageData> images) {
        this.images = images;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Writes the isMoreText field; the setter name drops the is prefix of the getter.
     */
    public void setMoreText(boolean moreText) {
        isMoreText = moreText;
    }

    public void setShowAllPostBtn(boolean showAllPostBtn) {
        this.showAllPostBtn = showAllPostBtn;
    }

    public void setCoverImage(ImageData coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * The post id doubles as the like id, and it is also returned by getAttnTgtIdnfNo1.
     */
    @Override
    public String getLikeId() {
        return sellerHomePostId;
    }

    /**
     * Read from the top display mall at call time rather than stored, so the same post can report
     * different site numbers as that mall changes.
     */
    @Override
    public String getLikeSiteNo() {
        return DisplayMallHolder.getTopDisplayMall().getSiteNo();
    }

    @Nullable
    @Override
    public LikeInfo getLikeInfo() {
        // Like info is looked up by passing this post to the shared AttnFields helper, which may
        // return null.
        return AttnFields.getLikeInfo(this);
    }

    @Override
    public String getAttnTgtIdnfNo1() {
        return sellerHomePostId;
    }

    /**
     * The second identifier is the seller home id, so a target is named by post id plus seller
     * home id.
     */
    @Override
    public String getAttnTgtIdnfNo2() {
        return sellerHomeId;
    }

    @Override
    public String getAttnDivCd() {
        // Fixed division codes, the same for every post regardless of its content: this one and
        // the detail code below.
        return "80";
    }

    @Override
    public String getAttnDivDtlCd() {
        return "85";
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        // The remaining attention values, unlike the ones above, come from the shared AttnFields
        // helpers given this post.
        return AttnFields.getInfloSiteNo(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }
}
