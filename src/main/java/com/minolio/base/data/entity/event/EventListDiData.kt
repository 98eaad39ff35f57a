package com.minolio.base.data.entity.event

import com.minolio.base.data.entity.BannerList

/** The events of a mall, each a banner opening its page. */
class EventListDiData(val eventList: ArrayList<BannerList>? = null)
