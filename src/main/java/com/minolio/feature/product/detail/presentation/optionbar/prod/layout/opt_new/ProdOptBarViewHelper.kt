package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new

import unnamed.OptBarViewHelper

/** The product option bar's logging helper. */
class ProdOptBarViewHelper(screenCd: String?, siteNo: String?) : OptBarViewHelper(screenCd, siteNo)
