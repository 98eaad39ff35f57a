/*
 * A gift tag name plus a selection value that can be changed in place.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewGiftTag(
    val tagName: String?,
    var selected: String?
)
