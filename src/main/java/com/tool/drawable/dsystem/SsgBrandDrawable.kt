package com.tool.drawable.dsystem

import android.graphics.drawable.GradientDrawable

/** The brand's colour band (pink to red), e.g. under a selected tab. */
class SsgBrandDrawable : GradientDrawable(Orientation.LEFT_RIGHT, intArrayOf(0xFFFF5A6E.toInt(), 0xFFE0002A.toInt()))
