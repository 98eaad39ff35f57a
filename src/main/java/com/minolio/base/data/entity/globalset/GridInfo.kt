package com.minolio.base.data.entity.globalset

/** The grid of a product unit list, in dp: the gap between its products and its side margin. */
class GridInfo(val divider: Float, val edge: Float)
