package com.minolio.feature.template.data.entity.unit.post

class TPostUnitContentDiData
