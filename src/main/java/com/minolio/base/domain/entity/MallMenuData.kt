package com.minolio.base.domain.entity

class MallMenuData
