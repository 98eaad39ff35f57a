/*
 * Builds a fixed debug-menu catalog: 53 MenuItem rows, each tagged with a category key, a view
 * type and display info, plus a category list derived from ApiCategory. Construction calls
 * createMenuItems once. That call numbers the rows through a shared counter in the order they are
 * written, then drops the adult-certification row unless the server mode is 2. Labels that depend
 * on runtime state (server zone, redirect encoding flag, module display date, build number) are
 * read only at that moment. getMenuItems hands back the list built in init, while getCategories
 * maps the enum again on every call.
 */
package unnamed

import com.minolio.base.SsgApplication
import com.environs.R

/**
 * Holds one menu's rows. Each instance builds its own list with its own counter, so two instances
 * both number their rows from 1.
 */
class DebugMenu {
    /**
     * Counter shared by every row in createMenuItems. Each row pre-increments it, so the first row
     * gets 1. It is never reset, so a second call to the public createMenuItems on the same
     * instance continues the sequence and gives 54 to 106 instead of 1 to 53.
     */
    private var itemCounter = 0
    /**
     * Backing list filled only in init. It is mutable so that the server-mode filter can remove a
     * row in place after the full list has been added.
     */
    private val menuItems = mutableListOf<MenuItem>()
    /**
     * Kotlin runs property initializers and init blocks in textual order, so both fields above
     * must stay declared before this block. If they were moved below it, menuItems would still be
     * null when addAll runs, and itemCounter would be set back to 0 after the rows were already
     * numbered.
     */
    init {
        // Ids come out as 1..53 in declaration order. The ServerSetting row reads the server zone
        // label by indexing the resource array with AppFlags.SEVER_MODE. A mode outside that
        // array's range throws here, during construction.
        menuItems.addAll(createMenuItems())

        // 성인 인증 초기화 항목은 서버 모드 2 에서만 노출
        if (AppFlags.SEVER_MODE != 2) {
            // Removal happens after ids are assigned and does not renumber. The
            // adult-certification row is written last with id 53, so in other modes the list holds
            // 52 rows with ids 1 to 52 and no gap. If that row were moved earlier, the remaining
            // ids would skip its number. removeIf matches by key, so every row carrying that key
            // would be dropped, not just the first.
            menuItems.removeIf { it.key == "AdultCertification" }
        }
    }

    /**
     * Returns the list built in init rather than a copy. Repeated calls give the same rows with
     * the same ids and labels, because nothing here rebuilds them after construction.
     */
    fun getMenuItems(): List<MenuItem> = menuItems

    /**
     * Builds a fresh list on every call from ApiCategory.entries, in the enum's declaration order,
     * with exactly one CategoryItem per constant.
     */
    fun getCategories(): List<CategoryItem> {
        return ApiCategory.entries.map {
            // The category id is the enum key, the same string each MenuItem stores as referId, so
            // that string is what ties a row to its category. Both sides read it from the enum, so
            // a changed key stays consistent on both.
            CategoryItem(id = it.key, title = it.title)
        }
    }

    /**
     * listOf arguments are evaluated left to right, so ids follow the written order, and inserting
     * a row shifts the id of every later row. Derived labels are computed during this call only.
     * ServerSetting indexes the zone array, and REDIRECT_URL shows "인코딩 Y" or "인코딩 N" from the
     * REDIRECT_URL_ENCODE flag. ModuleUrl copies moduleCurDate, falling back to a format hint when
     * it is empty. A later change to any of these shows only in a newly built menu. Both input
     * rows share formatText: empty input gives "초기화", any other text gives "세팅".
     */
    fun createMenuItems(): List<MenuItem> = listOf(
        // 서버(zone) 설정
        MenuItem(
            id = ++itemCounter, key = "ServerSetting", referId = ApiCategory.API_URL.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "서버(zone) 설정",
                expectedAction = SsgApplication.getContext().resources.getTextArray(R.array.server_zone_list)[AppFlags.SEVER_MODE].toString(),
                buttonType = ButtonType.BTN_TEXT
            )
        ),

        // URL 랜딩
        MenuItem(
            id = ++itemCounter, key = "UrlLanding", referId = ApiCategory.API_URL.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "URL 랜딩",
                expectedAction = "상세"
            )
        ),

        // 공유 테스트 링크
        MenuItem(
            id = ++itemCounter, key = "TestUrlCase", referId = ApiCategory.API_URL.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "공유 테스트 링크",
                expectedAction = "상세"
            )
        ),

        // Server API History
        MenuItem(
            id = ++itemCounter, key = "ApiHistory", referId = ApiCategory.API_URL.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Server API History"
            )
        ),

        // Redirect 강제 실행
        MenuItem(
            id = ++itemCounter, key = "REDIRECT_URL", referId = ApiCategory.API_URL.key, itemType = ViewType.VIEW_TYPE_CHECKER,
            itemData = MenuItemInfo(
                title = "Redirect 강제 실행",
                expectedAction = if (AppFlags.getFlag("REDIRECT_URL_ENCODE")) "인코딩 Y" else "인코딩 N"
            )
        ),

        // 단위 유닛 데이터 조회 및 수정
        MenuItem(
            id = ++itemCounter, key = "DisplayUnitData", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "단위 유닛 데이터 조회 및 수정"
            )
        ),
        // 단위 유닛 CLASS 이름 표시
        MenuItem(
            id = ++itemCounter, key = "DisplayUnitName", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "단위 유닛 CLASS 이름 표시"
            )
        ),
        // [공통] UI 확인하기
        MenuItem(
            id = ++itemCounter, key = "DisplayCommonUi", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "[공통] UI 확인하기"
            )
        ),
        // UI Checker
        MenuItem(
            id = ++itemCounter, key = "UI_CHECKER", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "UI Checker"
            )
        ),
        // UI 테스트
        MenuItem(
            id = ++itemCounter, key = "UiTest", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "UI 테스트",
                expectedAction = "상세"
            )
        ),
        // 목업 데이터 확인
        MenuItem(
            id = ++itemCounter, key = "DisplayMockUp", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "목업 데이터 확인"
            )
        ),
        // 지정영역 테스트 데이터로 치환
        MenuItem(
            id = ++itemCounter, key = "ReplaceTestData", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "지정영역 테스트 데이터로 치환"
            )
        ),
        // Section 정보 표시
        MenuItem(
            id = ++itemCounter, key = "DisplaySectionInfo", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Section 정보 표시"
            )
        ),
        // 빈화면 스택 쌓기
        MenuItem(
            id = ++itemCounter, key = "EmptyScreenStack", referId = ApiCategory.UI_INFO.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "빈화면 스택 쌓기"
            )
        ),

        // 검색유닛 정보보기
        MenuItem(
            id = ++itemCounter, key = "ClientModuleUnit", referId = ApiCategory.SEARCH.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "검색유닛 정보보기"
            )
        ),
        // Client Module 로컬 저장 데이터 추가
        MenuItem(
            id = ++itemCounter, key = "ClientModuleLocalData", referId = ApiCategory.SEARCH.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Client Module 로컬 저장 데이터 추가"
            )
        ),
        // 검색 결과 메타 데이터 보기
        MenuItem(
            id = ++itemCounter, key = "SearchMetaData", referId = ApiCategory.SEARCH.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "검색 결과 메타 데이터 보기"
            )
        ),
        // 모듈 검색 테스트 데이터 생성
        MenuItem(
            id = ++itemCounter, key = "ModuleSearchTestData", referId = ApiCategory.SEARCH.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "모듈 검색 테스트 데이터 생성"
            )
        ),

        // 상품 ID 입력 후 상품상세 이동
        MenuItem(
            id = ++itemCounter, key = "ProductDetailUrl", referId = ApiCategory.PRODUCT_DETAIL.key, itemType = ViewType.VIEW_TYPE_INPUT,
            itemData = MenuItemInfo(
                hintText = "상품 ID 입력",
                expectedAction = "이동"
            )
        ),
        // 상품상세 유형별 테스트 모음
        MenuItem(
            id = ++itemCounter, key = "ProductDetailTest", referId = ApiCategory.PRODUCT_DETAIL.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "상품상세 유형별 테스트 모음",
                expectedAction = "이동"
            )
        ),

        // 상품유닛 UI 테스트
        MenuItem(
            id = ++itemCounter, key = "ProductUnitUiTest", referId = ApiCategory.PRODUCT_UNIT.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "상품유닛 UI 테스트",
            )
        ),
        // 가격영역 강제 미노출 하기
        MenuItem(
            id = ++itemCounter, key = "ProductUnitDisplayPriceYn", referId = ApiCategory.PRODUCT_UNIT.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "가격영역 강제 미노출 하기",
            )
        ),

        // 트래킹 로그 데이터 표시
        MenuItem(
            id = ++itemCounter, key = "TrackingLog", referId = ApiCategory.LOGGING.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "트래킹 로그 데이터 표시"
            )
        ),
        // 리액팅2.0 데이터 표시
        MenuItem(
            id = ++itemCounter, key = "Reacting2Data", referId = ApiCategory.LOGGING.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "리액팅2.0 데이터 표시"
            )
        ),
        // 광고 로그(AdPay) 데이터 표시
        MenuItem(
            id = ++itemCounter, key = "AdpayLog", referId = ApiCategory.LOGGING.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "광고 로그(AdPay) 데이터 표시"
            )
        ),
        // 외부 SDK 데이터 표시
        MenuItem(
            id = ++itemCounter, key = "ExternalSdkData", referId = ApiCategory.LOGGING.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "외부 SDK 데이터 표시"
            )
        ),
        // 앱 구동 시 기본 설정 값 체크
        MenuItem(
            id = ++itemCounter, key = "ActiveChecker", referId = ApiCategory.LOGGING.key, itemType = ViewType.VIEW_TYPE_CHECKER,
            itemData = MenuItemInfo(
                title = "앱 구동 시 기본 설정 값 체크",
                expectedAction = "보기"
            )
        ),

        // Memory, CPU 상태, UI 성능(FPS) 확인
        MenuItem(
            id = ++itemCounter, key = "Performance", referId = ApiCategory.PERFORMANCE.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Memory, CPU 상태, UI 성능(FPS) 확인",
            )
        ),

        // 매장 테스트 링크
        MenuItem(
            id = ++itemCounter, key = "ModuleTestList", referId = ApiCategory.FRONT_MODULE.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "매장 테스트 링크",
                expectedAction = "이동"
            )
        ),
        // 모듈 유닛 정보보기
        MenuItem(
            id = ++itemCounter, key = "ModuleUnitInfo", referId = ApiCategory.FRONT_MODULE.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "모듈 유닛 정보보기"
            )
        ),
        // 모듈 유닛 API 정보보기
        MenuItem(
            id = ++itemCounter, key = "ModuleApiInfo", referId = ApiCategory.FRONT_MODULE.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "모듈 유닛 API 정보보기"
            )
        ),
        // 모듈 전시기간(yyyyMMddHHmm) 입력, 빈 값이면 초기화
        MenuItem(
            id = ++itemCounter, key = "ModuleUrl", referId = ApiCategory.FRONT_MODULE.key, itemType = ViewType.VIEW_TYPE_INPUT,
            itemData = MenuItemInfo(
                curActionText = FeatureToggles.moduleCurDate,
                hintText = FeatureToggles.moduleCurDate.ifEmpty { "전시기간 yyyyMMddHHmm" },
                expectedAction = "초기화"
            ),
            itemValue = ItemValue(
                formatText = { inputText ->
                    return@ItemValue if (inputText.isEmpty()) "초기화" else "세팅"
                }
            )
        ),

        // 최초 설치 모드로 초기화
        MenuItem(
            id = ++itemCounter, key = "FirstInstall", referId = ApiCategory.DATA_INIT.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "최초 설치 모드로 초기화",
                buttonType = ButtonType.BTN_ICON_REFRESH
            )
        ),

        // SNS 세션 초기화
        MenuItem(
            id = ++itemCounter, key = "RemoveSnsSession", referId = ApiCategory.DATA_INIT.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "SNS 세션 초기화(웹)",
            )
        ),

        // LinkManager 테스트
        MenuItem(
            id = ++itemCounter, key = "LinkManagerTest", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "LinkManager 테스트",
            )
        ),
        // App Static 보기
        MenuItem(
            id = ++itemCounter, key = "AppStatic", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "App Static 보기",
            )
        ),
        // App Custom URL 랜딩 실험하기
        MenuItem(
            id = ++itemCounter, key = "AppCustomUrl", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "App Custom URL 랜딩 실험하기",
                expectedAction = "상세"
            )
        ),
        // 로컬 웹뷰 테스트하기(App 개발 전용)
        MenuItem(
            id = ++itemCounter, key = "LocalWebView", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "로컬 웹뷰 테스트하기(App 개발 전용)",
                expectedAction = "상세"
            )
        ),
        // Chrome을 사용해서 웹뷰 Debug
        MenuItem(
            id = ++itemCounter, key = "ChromeDebug", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Chrome을 사용해서 웹뷰 Debug",
            )
        ),
        // 웹뷰 Javascript 호출 시 평문 표시
        MenuItem(
            id = ++itemCounter, key = "JavascriptPlainText", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "웹뷰 Javascript 호출 시 평문 표시",
            )
        ),
        // 웹뷰 Javascript 오류 디버깅
        MenuItem(
            id = ++itemCounter, key = "JavascriptError", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "웹뷰 Javascript 오류 디버깅",
            )
        ),
        // 웹뷰 Web Message 호출 시 노출
        MenuItem(
            id = ++itemCounter, key = "WebMessage", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "웹뷰 Web Message 호출 시 노출",
            )
        ),
        // 앱저장소 데이터 표시
        MenuItem(
            id = ++itemCounter, key = "AppStorageData", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "앱저장소 데이터 표시",
            )
        ),
        // Web 히스토리
        MenuItem(
            id = ++itemCounter, key = "WebHistory", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Web 히스토리",
            )
        ),

        // 앱개발 테스트 목적 Html 페이지
        MenuItem(
            id = ++itemCounter, key = "TestHtmlPage", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "앱개발 테스트 목적 Html 페이지",
                expectedAction = "상세"
            )
        ),
        // 앱개발 웹 메시지 테스트 목적 Html 페이지
        MenuItem(
            id = ++itemCounter, key = "TestWebMessageHtmlPage", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "앱개발 웹 메시지 테스트 목적 Html 페이지",
                expectedAction = "상세"
            )
        ),

        // APP_BUILD_NO 변경
        MenuItem(
            id = ++itemCounter, key = "AppBuildNoChange", referId = ApiCategory.WEBVIEW.key, itemType = ViewType.VIEW_TYPE_INPUT,
            itemData = MenuItemInfo(
                curActionText = FeatureToggles.curAppBuildNo,
                hintText = FeatureToggles.curAppBuildNo.ifNullOrEmpty { getAppBuildNoLabel() },
                expectedAction = "세팅"
            ),
            itemValue = ItemValue(
                formatText = { inputText ->
                    return@ItemValue if (inputText.isEmpty()) "초기화" else "세팅"
                }
            )
        ),

        // Image Load History
        MenuItem(
            id = ++itemCounter, key = "ImageHistory", referId = ApiCategory.IMAGE.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Image Load History",
            )
        ),
        // 이미지 분류 기능 작동
        MenuItem(
            id = ++itemCounter, key = "ImageClassification", referId = ApiCategory.IMAGE.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "이미지 분류 기능 작동",
                expectedAction = "상세"
            )
        ),

        // HTTP 쿠키 정보 표시
        MenuItem(
            id = ++itemCounter, key = "HttpCookie", referId = ApiCategory.ETC.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "HTTP 쿠키 정보 표시"
            )
        ),
        // 앱 공통 정보 확인 및 복사
        MenuItem(
            id = ++itemCounter, key = "AppCommonInfo", referId = ApiCategory.ETC.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "앱 공통 정보 확인 및 복사",
                buttonType = ButtonType.BTN_ICON_COPY
            )
        ),
        // Push Notifications 보기
        MenuItem(
            id = ++itemCounter, key = "PushData", referId = ApiCategory.ETC.key, itemType = ViewType.VIEW_TYPE_TOGGLE,
            itemData = MenuItemInfo(
                title = "Push Notifications 보기"
            )
        ),
        // 성인 인증 초기화
        MenuItem(
            id = ++itemCounter, key = "AdultCertification", referId = ApiCategory.ETC.key, itemType = ViewType.VIEW_TYPE_DETAIL,
            itemData = MenuItemInfo(
                title = "성인 인증 초기화",
                buttonType = ButtonType.BTN_ICON_REFRESH
            )
        ),
    )

    /**
     * Builds the fallback hint for the APP_BUILD_NO input row, passed through ifNullOrEmpty on
     * FeatureToggles.curAppBuildNo. For example, a build number of "123" gives "APP_BUILD_NO
     * 변경(123)".
     */
    private fun getAppBuildNoLabel(): String {
        // The safe cast yields null when the application context is not an SsgApplication, and
        // getBuildNo can also return null. Both cases end up in the branch below.
        var  appBuildNo: String? = (SsgApplication.getContext() as? SsgApplication)?.getBuildNo()
        if (appBuildNo == null)
            // Without a build number the label still renders, as "APP_BUILD_NO 변경()" with empty
            // parentheses, instead of interpolating the text "null".
            appBuildNo = "";
        return "APP_BUILD_NO 변경($appBuildNo)"
    }
}
