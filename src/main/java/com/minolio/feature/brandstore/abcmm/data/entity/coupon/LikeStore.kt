/*
 * A class with no fields or members of its own.
 */
package com.minolio.feature.brandstore.abcmm.data.entity.coupon

class LikeStore
