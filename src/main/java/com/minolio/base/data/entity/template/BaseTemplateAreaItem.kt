/*
 * Holds the string attributes of one template area item, with read-only getters, and builds a
 * debug record and a page key from them. The category-endless check and setter act only when the
 * item's unit type matches the category tab type and the instance is a TCategoryTabDiData.
 * Otherwise the check returns false and the setter does nothing.
 */
package com.minolio.base.data.entity.template

import com.google.gson.Gson
import com.minolio.base.data.entity.template.unit.ctgtab.TCategoryTabDiData

import unnamed.TemplateDebugData
import unnamed.safeGet
import unnamed.TemplateUnitType

/**
 * 템플릿의 최대 단위인 Area의 item
 */
open class BaseTemplateAreaItem {
    private var unitType: String? = null
    /**
     * apiUrl is the only field here with a public setter; all the others can only be read through
     * their getters.
     */
    var apiUrl: String? = null

    private var reactPrefix: String? = null
    private var dataType: String? = null
    private var pageId: String? = null
    private var pageSetId: String? = null
    private var cornrSetId: String? = null
    private var itemType: String? = null
    private var dispCtgId: String? = null
    private var pageCmptId: String? = null
    private var brandId: String? = null
    private var shppType: String? = null
    private var hasNext: String? = null

    private var tareaCd: String? = null

    /**
     * Delegates to the Any implementation, so the hash follows object identity, not field values.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    fun getReactPrefix(): String? = reactPrefix

    fun getDataType(): String? = dataType

    fun getUnitType(): String? = unitType

    fun getPageCmptId(): String? = pageCmptId

    fun getPageId(): String? = pageId

    fun getPageSetId(): String? = pageSetId

    fun getDispCtgId(): String? = dispCtgId

    fun getBrandId(): String? = brandId

    fun getShppType(): String? = shppType

    fun getHasNext(): String? = hasNext

    fun getTareaCd(): String? = tareaCd

    fun getCornrSetId(): String? = cornrSetId

    fun getItemType(): String? = itemType

    fun isCategoryEndless(): Boolean =
        getUnitType() == TemplateUnitType.CATEGORY_TAB.unitType && (this as? TCategoryTabDiData)?.isEndless() == true

    /**
     * Stores the flag as the string "true" or "false" in hasEndless, not as a Boolean.
     */
    fun setCategoryEndless(enable: Boolean) {
        if (getUnitType() == TemplateUnitType.CATEGORY_TAB.unitType) {
            (this as? TCategoryTabDiData)?.hasEndless = if (enable) "true" else "false"
        }
    }

    /**
     * position is the second "|"-separated field of reactPrefix, so "a|3|x" gives "3", or "" when
     * reactPrefix is null or has no second field. The labels cross over: dataType goes to unitType
     * and unitType goes to areaType.
     */
    fun toDebugData() =
        TemplateDebugData(
            position = reactPrefix?.split("|")?.safeGet(1) ?: "",
            unitType = dataType.orEmpty(),
            areaType = unitType.orEmpty(),
            json = Gson().toJson(this),
            areaCode = getTareaCd()
        )

    /**
     * Null fields are written out as text: pageId "P1" with pageSetId null gives "P1_null".
     */
    fun toPageKey(): String = "${pageId}_$pageSetId"

}
