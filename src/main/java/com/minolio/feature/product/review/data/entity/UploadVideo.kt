/*
 * Holds the response fields for an uploaded video; every field is nullable.
 */
package com.minolio.feature.product.review.data.entity

data class UploadVideo(
    val mediaKey: String?,
    val preViewHost: String?,
    val realViewHost: String?,
    val jpgFile: List<String>?,
    val mp4File: List<String>?
)
