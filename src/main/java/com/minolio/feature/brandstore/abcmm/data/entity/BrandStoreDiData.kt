package com.minolio.feature.brandstore.abcmm.data.entity

import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.minolio.base.data.entity.specialstore.MenuItem

/** A brand store's header as its request (ReqBrandStore) reads it: the store data with its menus. */
typealias BrandStoreDiData = BrandStoreData

/** A menu of a brand store: the page its link opens. */
typealias BrandStoreMenuItemDiData = MenuItem
