/*
 * Extends AdvertiseInfo, so every content stack also answers the advertising calls, besides giving
 * its banner and its deal item list.
 */
package com.minolio.base.data.entity.varialbletemplate;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DealItemUnit;

import java.util.ArrayList;

import unnamed.AdvertiseInfo;

/**
 * A content stack: a banner over a list of deal items, which may be an advertisement.
 */
public interface IContentStack extends AdvertiseInfo {
    BannerList getBanr();

    ArrayList<DealItemUnit> getItemList();
}
