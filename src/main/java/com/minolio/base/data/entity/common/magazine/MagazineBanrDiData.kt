package com.minolio.base.data.entity.common.magazine

class MagazineBanrDiData
