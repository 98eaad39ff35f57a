package com.api.banner.data.entity

/** The banner entity, under the package some helpers import it from. */
typealias BannerList = com.minolio.base.data.entity.BannerList
