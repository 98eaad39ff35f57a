/*
 * Wraps an optional UploadVideo as data, extending the SsgTalkResult base.
 */
package com.minolio.feature.product.review.data.entity

import com.minolio.base.data.entity.result.SsgTalkResult

data class UploadVideoResult(
    val data: UploadVideo?
): SsgTalkResult()
