/*
 * Wraps a single optional LikeStore value in an immutable data holder.
 */
package com.minolio.base.data.entity.like

import com.minolio.feature.brandstore.abcmm.data.entity.coupon.LikeStore

data class LikeInsert(
    val store: LikeStore?
)
