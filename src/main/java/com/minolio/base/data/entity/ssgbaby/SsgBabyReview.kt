/*
 * Models the paged baby review reply; toSearchBarData hands the category tabs and background
 * colour to TCategoryTab. Filter state lives in the objects themselves, since
 * CheckFiletrInfo.check, recomAttrGrp.selectItem and selectedCtgId are vars, and a picked
 * attribute can go into a Parcel as RecomAttrSelected.
 */
package com.minolio.base.data.entity.ssgbaby

import android.os.Parcel
import android.os.Parcelable
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.template.unit.TCategoryTab
import com.minolio.base.data.entity.template.unit.TCategoryTabItem

/**
 * A page of the baby reviews: on the first page the search word, the category tabs, the check
 * filters, the recommendation attribute groups and the ranking; on every page the reviews.
 */
class SsgBabyReview(
    var querydata: String? = null,
    val bakgrndColrCdVal: String? = null,
    val filterCategories: ArrayList<TCategoryTabItem>? = null,
    val checkFilterInfo: ArrayList<CheckFiletrInfo>? = null,
    val recomAttrGrpList: ArrayList<recomAttrGrp>? = null,
    val reviewPage: SsgBabyReviewPage? = null,
    val rankingInfo: SsgBabyRankingInfo? = null,
    var selectedCtgId: String? = null,
)

/** The category tabs of the review page. */
fun SsgBabyReview.toSearchBarData() = TCategoryTab(filterCategories, bakgrndColrCdVal, null, null, null)

/**
 * hasNext defaults to false and totalCount to 0, so a page without these keys reads as the last
 * one, with no count.
 */
class SsgBabyReviewPage(val resultList: ArrayList<SsgBabyReviewUnit>? = null, val hasNext: Boolean = false, val totalCount: Int = 0)

/** One review: the item it is about, its writer, score and text. */
class SsgBabyReviewUnit : ItemUnit() {
    /**
     * Review fields added on top of the inherited item fields, so one object is both the item and
     * its review.
     */
    var postngId: String? = null
    var wrtrNm: String? = null
    var score: Int = 0
    var contents: String? = null
}

/** The best items under the reviews. */
class SsgBabyRankingInfo(val title: String? = null, val itemList: ArrayList<ItemUnit>? = null)

/** A check filter (photo reviews, ...): its key, name and whether it is on. */
class CheckFiletrInfo(val filterKey: String? = null, val filterNm: String? = null, var check: Boolean = false)

/** A group of recommendation attributes (age, ...) of which one may be picked. */
class recomAttrGrp(
    val recomAttrGrpId: String? = null,
    val recomAttrGrpNm: String? = null,
    val recomAttrList: ArrayList<SsgBabyRecomAttr>? = null,
) {
    /**
     * The picked attribute; selectPosition compares ids, not objects: with ids [a, b, c], a pick
     * of id b gives 1, and an id not in the list gives -1.
     */
    var selectItem: SsgBabyRecomAttr? = null

    /** The place of selectItem in the group, -1 (RecyclerView.NO_POSITION) when none is picked. */
    val selectPosition: Int
        get() = recomAttrList?.indexOfFirst { it.recomAttrId == selectItem?.recomAttrId } ?: -1
}

class SsgBabyRecomAttr(val recomAttrId: String? = null, val recomAttrNm: String? = null)

/** A picked recommendation attribute of a group. */
class RecomAttrSelected(val recomAttrGrpId: String?, var recomAttrId: String?, var recomAttrNm: String?) : Parcelable {
    /**
     * Writes the three strings in the order createFromParcel reads them; changing one order
     * without the other swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recomAttrGrpId)
        dest.writeString(recomAttrId)
        dest.writeString(recomAttrNm)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field Android looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RecomAttrSelected> {
        override fun createFromParcel(source: Parcel) = RecomAttrSelected(source.readString(), source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<RecomAttrSelected>(size)
    }
}
