/*
 * Holds a gift section's data; isMandatory is true only when mandatory reads "true" in any letter
 * case, otherwise false.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewGift(
    val mandatory: String?,
    val title: String?,
    val alertMsg: String?,
    val tagList: ArrayList<ReviewGiftTag>?
) {
    val isMandatory = mandatory?.equals("true", ignoreCase = true) ?: false
}
