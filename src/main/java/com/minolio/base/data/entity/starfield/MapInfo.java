/*
 * Map entity extending BannerList with a map image, addr, maplink and directions. getImgFileNm
 * returns mapImg, so setMapImg changes the image that BannerList consumers show. Every
 * attention-related getter passes this instance to AttnFields.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class MapInfo extends BannerList {
    String mapImg;
    String addr;
    /**
     * Not returned by any BannerList getter in this class; it is reachable only through
     * getMaplink.
     */
    String maplink;
    String directions;

    public String getMapImg() {
        return mapImg;
    }

    public String getAddr() {
        return addr;
    }

    public String getMaplink() {
        return maplink;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Same value as getMapImg.
     */
    @Override
    public String getImgFileNm() {
        return mapImg;
    }

    public void setMapImg(String mapImg) {
        this.mapImg = mapImg;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setMaplink(String maplink) {
        this.maplink = maplink;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    /**
     * Delegates to AttnFields with this instance; the overrides below do the same for each
     * attention value.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnFields.getAttnDivCd(this);
    }
}
