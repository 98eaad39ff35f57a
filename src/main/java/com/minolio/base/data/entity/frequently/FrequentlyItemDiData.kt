package com.minolio.base.data.entity.frequently

class FrequentlyItemDiData
