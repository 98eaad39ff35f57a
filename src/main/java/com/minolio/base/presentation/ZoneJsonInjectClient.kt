package com.minolio.base.presentation

import android.webkit.ValueCallback
import android.webkit.WebView
import com.minolio.base.SsgApplication
import com.web.presentation.GlobalWebViewFragment
import unnamed.AppFlags
import unnamed.WebStateCallback
import unnamed.WebViewUtils

/**
 * 페이지 로딩 완료 시 웹뷰에 서버 존 설정과
 * 웹 URL 목록 JSON을 주입하는 클라이언트.
 *
 * 로딩 완료 시 GNB, AppBar를 숨기고 로딩 UI를 표시한 뒤,
 * 데이터 주입이 끝나면 로딩 UI를 숨깁니다.
 */
class ZoneJsonInjectClient : WebStateCallback {

    /**
     * 웹뷰 로딩이 완료된 후 로딩 UI를 숨깁니다.
     */
    private fun hideLoading(fragment: GlobalWebViewFragment, result: String?) {
        fragment.hideLoadingView()
    }

    /**
     * JavaScript `loadJsonData` 함수를 호출하여 JSON 데이터를 주입합니다.
     * 데이터 주입 완료 후 로딩 UI 숨김을 처리합니다.
     *
     * @param webview 데이터를 주입할 WebView 인스턴스.
     * @param loadJsonData 로딩할 JSON 데이터 문자열.
     * @param fragment WebView를 포함하는 Fragment, 로딩 UI 제어에 사용됩니다.
     * @param ignored 이전 evaluateJavascript의 콜백 결과 (사용하지 않음).
     */
    private fun loadUrlListJson(webview: WebView, loadJsonData: String, fragment: GlobalWebViewFragment, ignored: String?) {
        // JavaScript 함수 호출을 위한 문자열 구성
        val javaScriptCommand = "javascript:loadJsonData($loadJsonData);"

        // evaluateJavascript 호출 및 결과 콜백에서 로딩 UI 숨김 처리
        webview.evaluateJavascript(javaScriptCommand, ValueCallback { result ->
            hideLoading(fragment, result)
        })
    }

    /**
     * assets 파일에서 JSON 목록을 읽고, 서버 존 모드를 설정 후 JSON을 주입합니다.
     *
     * @param webview JSON을 주입할 WebView 인스턴스.
     * @param fragment WebView를 포함하는 Fragment.
     */
    private fun injectZoneJson(webview: WebView?, fragment: GlobalWebViewFragment) {
        // 1. Assets에서 웹 URL 목록 데이터를 읽음
        val inputStream = SsgApplication.sActivityContext.assets.open("web/webUrlList.json")
        // use closes the reader, which also closes the asset stream under it.
        val json = inputStream.bufferedReader().use { it.readText() }

        // 2. 서버 존 모드를 JavaScript로 설정 후, loadUrlListJson으로 데이터 주입 시작
        val setServerZone = "javascript:setServerZone(" + AppFlags.SEVER_MODE + ");"
        // setServerZone ends in a semicolon, so both calls can be joined into one script.
        val filter = "javascript:setFilterJsonName([])"

        // With a null WebView the JSON is still read but never injected, so the loading view is
        // never hidden.
        if (webview != null) {
            // 서버 존 설정 및 필터 초기화 실행 후 JSON 데이터 로딩 시작
            webview.evaluateJavascript(setServerZone + filter, ValueCallback { result ->
                loadUrlListJson(webview, json, fragment, result)
            })
        }
    }


    override fun onPageStarted(webView: WebView?, url: String?) {

    }

    /**
     * WebStateCallback 인터페이스의 onPageFinished 메서드를 오버라이드합니다.
     *
     * @param wv 로딩이 완료된 WebView 인스턴스.
     * @param url 로딩이 완료된 페이지의 URL.
     */
    public override fun onPageFinished(wv: WebView?, url: String?) {
        val fragment = WebViewUtils.findWebViewFragment(wv)
        // Pages outside a GlobalWebViewFragment get no injection and no loading view.
        if (fragment == null) {
            return
        }

        // GNB / AppBar 숨김
        fragment.layoutHelper.onChangeGnbVisibility(false)
        fragment.layoutHelper.onChangeAppBarVisibility(url, false)

        // 로딩 UI 표시
        fragment.showLoadingView()

        // 뷰에 post하여 JSON 주입 실행
        fragment.view?.post {
            // Posted so the asset read and injection run after onPageFinished returns. If the
            // fragment has no view, nothing is posted and the loading view stays visible.
            injectZoneJson(wv, fragment)
        }
    }


}
