package com.minolio.base.data.entity.ssgbaby

class SsgBabyParams
