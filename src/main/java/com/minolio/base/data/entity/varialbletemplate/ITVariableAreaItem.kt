package com.minolio.base.data.entity.varialbletemplate

/**
 * Every field is a nullable String, flags included. The Boolean members below turn a flag into
 * true only for the text "true".
 */
interface ITVariableAreaItem {
    val allBtnYn: String?                   //전체 버튼 존재여부
    val lnkdUrl: String?                    //전체 버튼 클릭 URL
    val cornrSetId: String?                 //전체 리스트 가져오기 위한 ID
    val pageSetId: String?                  //데이터를 가져오기 위한 페이지 셋 ID
    val pageCmptId: String?                 //컴포넌트 ID 조회에 대해 담고 있는 ENR 데이터를 가져오기 위한 ID
    val pageId: String?                     //페이지 ID
    val dataType: String?                   //내려온 데이터가 어떤 형태인지 판단하는 데이타타입값
    val unitType: String?                   //상품 규격 설정가이드 (S, M, L, XL 등 사이즈 설정가이드에 대한 텍스트 값)
    val itemType: String?                   //상품 사이즈 분류 하는 정보
    val ageType: String?                    //연령별 정보
    val genderType: String?                 //성별 분류 값
    val shppType: String?                    //배송별 정보
    var hasEndless: String?                 //Endless 처리
    var hasFixedLayer: String?              //고정 레이어 여부
    var apiUrl: String?                     //API URL
    val reactPrefix: String?                //리액트 진입 쿼리 하단 시스템 쿼리 translate 키 값에 대한 부분
    val hasMorePage: String?                //다음 페이지에 대한 존재 여부
    val hasTitle: String?                   //title 영역에 대한 값 존재 여부
    val hasDesc: String?                    //desc 영역에 대한 값 존재 여부
    val mainTitle1ColorCd: String?          //title 에 대한 값,코드 RGB(255,255,255) 형태로 내려옴
    val mainTitle2ColorCd: String?          //desc  에 대한 값,코드 RGB(255,255,255) 형태로 내려옴
    val maiTitleNm1: String?                //title 에 대한 값
    val maiTitleNm2: String?                //desc  에 대한 값
    val subtitlNm1: String?                 //서브 타이틀
    val subtitlNm2: String?                 //서브 서브타이틀
    val tareaCd: String?
    val hasNext: String?                    //다음 페이지 존재 여부 가져오기 위한 p_next 값
    val hasLayerFix: String?
    val dispCtgId: String?                  //카테고리 아이디 값.
    val titleColrCdVal: String?
    val isFixedLayer: Boolean
        get() = (hasFixedLayer.isNullOrEmpty()) == false && (hasFixedLayer.equals("true", true))
    /**
     * Like isFixedLayer, this is true only when the string equals "true" in any letter case. Null,
     * empty, "Y" or "1" all read as false.
     */
    val isMorePage: Boolean
        get() = (hasMorePage.isNullOrEmpty()) == false && (hasMorePage.equals("true", true))
    /**
     * True when either hasLayerFix or hasEndless reads "true"; one of them is enough.
     */
    val isLayerEndress: Boolean
        get() = ((hasLayerFix.isNullOrEmpty() == false) && (hasLayerFix.equals("true", true)))
                || ((hasEndless.isNullOrEmpty() == false) && (hasEndless.equals("true", true)))

    /**
     * useTitle and useDesc follow the same rule, so a missing hasTitle or hasDesc returns false.
     */
    fun useTitle(): Boolean = (hasTitle.isNullOrEmpty()) == false && (hasTitle.equals("true", ignoreCase = true))

    fun useDesc(): Boolean = (hasDesc.isNullOrEmpty()) == false && (hasDesc.equals("true", ignoreCase = true))
}
