/*
 * Wraps menu items in a list that starts empty when omitted.
 */
package com.minolio.base.data.entity.varialbletemplate

import java.util.ArrayList

data class MenuTemplateData(
    val menuData: ArrayList<MenuTemplateItem> = ArrayList(),
)
