package com.tool.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The part of a header that stays on top while its list scrolls under it. */
class StickyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
