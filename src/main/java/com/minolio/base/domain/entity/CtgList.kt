package com.minolio.base.domain.entity

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList
import unnamed.CornerStyle
import unnamed.ImageItem

class CtgList(
    // 전시카테고리존ID
    var dispCtgZoneId: String? = null, //"9890101",
    // 전시카테고리ID
    var dispCtgId: String? = null, //""1000000102",
    // 명칭[전시카테고리명]
    var dispCtgNm: String? = null, //"뷰티",
    // 이미지파일명
    var imgFileNm: String? = null, //"1000000102_0.jpg"
    //링크URL
    var linkUrl: String? = null,//"&trCode=T_LNB_DP&utm_medium=INST_L&utm_campaign=LNB_ST_2&utm_source=DP_LNB"
    //전시카테고리 유형코드 SSG카테고리
    // PCTG : 영역 <br/> CTG : 카테고리<br/> SSG카테고리<br/> SHOP : SHOP<br/> TIME : 타임<br/> LINK : LINK추출카테고리 SSG카테고리<br/> MEG : 매거진<br/> GUIDE : 가이드
    var dispCtgTypeCd: String? = null,
    //전시카테고리SHOP유형코드
    // CLNM : 단일컬럼 <br/> ONEN : 1단편넓은 <br/>ONEB : 1단편기초<br/> LNB : LNB <br/>AUTO : 자동
    var dispCtgShopTypeCd: String? = null,
    //영역번호
    //전시카테고리 유형코드 "SHOP" 인경우, 영역번호, 전시영역SHOP 내 해당 scr_clss 내 위치
    var siteNo: String? = null,//"88",
    //섹션명[scr_id_clss]
    //전시영역SHOP 내 해당 scr_clss 내 위치
    var sectionNm: String? = null,
    //명칭텍스트[전시카테고리명] 글자색적용값
    // 글자색 custom 적용시 색상 값으로 직접 지정
    var textColrCdVal: String? = null,
    var ctgList: ArrayList<CtgList>? = null,
    var banrId:String? = null,
    var column:Int,
    var mlnbUiType: String? = null,
    var logData: ReactingLogData? = null
) : ImageItem(imgFileNm) {

    var childrenOpen = false

    var cornerOption: CornerStyle? = null

    /**
     * Banner id becomes the zone id, title the name and lnkdUrl the link; banrId stays null and
     * column is 0.
     */
    constructor(banrList: BannerList) : this(banrList.id, null, banrList.title, banrList.imgFileNm, banrList.lnkdUrl, null, "20", null,null, null, null, null,0,null, null)

    /**
     * Group holder: only shop type and children are set, and mlnbUiType "5" yields 5 columns.
     */
    constructor(dispCtgShopTypeCd: String, ctgList: ArrayList<CtgList>) : this(null, null, null, null, null, null, dispCtgShopTypeCd, null,null, null, ctgList, null, 0, "5",null)

    /**
     * Reads the property, so reassigning imgFileNm after construction changes this result.
     */
    override var imageUrl: String?
        get() = imgFileNm
        set(value) {}

    /**
     * Null means 5 columns; any other value must be numeric text, since toInt() throws otherwise.
     */
    fun getMLnbColumnCount(): Int {
        return if (null == mlnbUiType) {
            5
        } else {
            mlnbUiType?.toInt()?:5
        }
    }
}
