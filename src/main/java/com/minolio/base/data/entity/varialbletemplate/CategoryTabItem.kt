/*
 * Holds one display category as a tab entry. The primary constructor sets only the ID and name.
 * The secondary constructor also fills the image, description and colour fields. TabItem reads the
 * ID and name back out as the tab's ID and label.
 */
package com.minolio.base.data.entity.varialbletemplate

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.analytics.reacting.dao.ReactingLogData
import unnamed.BR
import unnamed.KeyValuePair
import unnamed.TabItem

data class CategoryTabItem(
    //카테고리 ID
    var dispCtgId : String? = null,
    //카테고리 명
    var dispCtgNm: String? = null,
): BaseObservable(), TabItem {

    var itemId: String? = null

    //코너세트 ID
    var cornrSetId: String? = null

    //이미지 명
    var imgFileNm: String? = null

    //카테고리 설명
    var dispCtgDesc: String? = null

    //전체배경색 코드
    var wholeBakgrndColrCdVal: String? = null

    //배경색 코드
    var bakgrndColrCdVal: String? = null

    var logData : ReactingLogData? = null

    /**
     * The flags are kept as the strings "false" and "true", not as Booleans. The secondary
     * constructor can override this one.
     */
    var isActivated: String? = "false"

    var isEnabled: String? = "true"

    var isCornerRound: Boolean = true

    /**
     * A new item starts at page 1 with hasNext set to true.
     */
    var page : Int = 1

    var hasNext : Boolean = true

    var isBottomSheetAndIsAttachedToStickyHolder : KeyValuePair<Boolean, Boolean> = KeyValuePair(false, false)

    @Bindable
    var checked = false
        set(value) {
            field = value
            // Firing the change event for this BR id lets bound views redraw whenever checked is
            // set.
            notifyPropertyChanged(brIdChecked)
        }

    /**
     * Delegates to the primary constructor for the ID and name, then copies the other values over
     * the property defaults.
     */
    constructor(
        cornrSetId: String?,
        dispCtgId: String?,
        dispCtgNm: String?,
        imgFileNm: String?,
        dispCtgDesc: String?,
        wholeBakgrndColrCdVal: String?,
        bakgrndColrCdVal: String?,
        isActivated: String? = "false"
    ) : this(dispCtgId, dispCtgNm) {
        this.cornrSetId = cornrSetId
        this.imgFileNm = imgFileNm
        this.dispCtgDesc = dispCtgDesc
        this.wholeBakgrndColrCdVal = wholeBakgrndColrCdVal
        this.bakgrndColrCdVal = bakgrndColrCdVal
        this.isActivated = isActivated
    }

    override fun getTabItemId(): String? {
        return dispCtgId
    }

    override fun getTabItemNm(): String? {
        return dispCtgNm
    }

}

// checked 속성의 데이터바인딩 BR id
val brIdChecked: Int
    get() = BR.checked
