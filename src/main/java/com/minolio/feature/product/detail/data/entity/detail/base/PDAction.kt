package com.minolio.feature.product.detail.data.entity.detail.base

/** The product detail request that failed, which an error hands back to its screen. */
class PDAction
