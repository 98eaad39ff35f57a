/*
 * Holds one user-entered tag name, which is mutable and null by default.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewUserRegTag(var userRegTagNm: String? = null)
