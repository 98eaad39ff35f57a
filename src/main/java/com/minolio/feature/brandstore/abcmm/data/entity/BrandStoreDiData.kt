package com.minolio.feature.brandstore.abcmm.data.entity

class BrandStoreDiData
