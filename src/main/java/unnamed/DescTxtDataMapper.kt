/*
 * Maps product detail text entries into DescTxtData, parsing titles as HTML; entries without a
 * title are dropped, and the list variant keeps the input order.
 */
package unnamed

import android.text.Html
import android.text.TextUtils
import com.minolio.feature.product.detail.data.entity.cmm.base.info.CmmTxtInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.DescInfoItem

class DescTxtDataMapper {
    companion object {
        @JvmStatic
        fun getDescTxtData(cmmTxtInfo: CmmTxtInfo?): DescTxtData? {
            // Null input or an empty title gives null, so data returned here always carries a
            // title.
            if (null == cmmTxtInfo || TextUtils.isEmpty(cmmTxtInfo.getTitle())) return null

            val data = DescTxtData().apply {
                title = Html.fromHtml(cmmTxtInfo.title)
                setInfoTxt(cmmTxtInfo.infoTxt)
                setLayerUrl(cmmTxtInfo.layerUrl)
            }
            return data
        }

        fun getDescTxtDatas(descInfoItems: ArrayList<DescInfoItem>?): ArrayList<DescTxtData>? {
            // Null or empty input gives null, but a list whose items all lack titles gives an
            // empty list.
            if (null == descInfoItems || descInfoItems.size <= 0) return null

            val arrDescTxt = ArrayList<DescTxtData>(descInfoItems.size)
            descInfoItems.forEach {
                // Resolves to the DescInfoItem overload, which also copies the two image URLs.
                getDescTxtData(it)?.let { data ->
                    arrDescTxt.add(data)
                }
            }

            return arrDescTxt
        }

        fun getDescTxtData(descInfoItem: DescInfoItem?): DescTxtData? {
            if (null == descInfoItem || TextUtils.isEmpty(descInfoItem.title)) {
                return null
            }

            val data = DescTxtData().apply {
                title = Html.fromHtml(descInfoItem.title)
                setInfoTxt(descInfoItem.infoTxt)
                setLayerUrl(descInfoItem.layerUrl)
                setInfoImgUrl(descInfoItem.infoImgUrl)
                setLayerImgUrl(descInfoItem.layerImgUrl)
            }
            return data
        }
    }
}
