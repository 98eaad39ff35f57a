/*
 * Extends IStoreCategoryTab with one getter that returns a nullable string.
 */
package com.minolio.base.data.entity.varialbletemplate

interface ITCategoryTab : IStoreCategoryTab {
    fun getHasImgRightAngle() : String?
}
