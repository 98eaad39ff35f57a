package com.minolio.base.data.entity.common.frequently

class Frequently
