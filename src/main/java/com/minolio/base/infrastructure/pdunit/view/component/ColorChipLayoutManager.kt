package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays a product's colour chips out in one row. */
class ColorChipLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
