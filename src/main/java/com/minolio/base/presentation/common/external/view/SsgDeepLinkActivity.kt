/*
 * A trampoline activity for incoming deep links. On creation it turns the launching intent into a
 * Bundle of dl_* keys, hands that bundle both to the shared ActionQueue and to the app's launch
 * intent, starts that intent and finishes itself without animation. It then URL-decodes the
 * intent's data and reports a deep-link event to TrackingScheduler, and it does the same for
 * intents delivered later through onNewIntent.
 */
package com.minolio.base.presentation.common.external.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import unnamed.ActionQueue
import unnamed.AppConfig2
import unnamed.AppRunningState
import unnamed.Logger
import unnamed.TrackingScheduler
import unnamed.UrlQueryUtils
import java.net.URLDecoder

/**
 * 유입된 DeepLink를 처리하기 위해 실행되는 페이지
 */
class SsgDeepLinkActivity : Activity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before decoding, so the bundle is parsed from the still-encoded URI. The
        // onNewIntent call that follows then decodes the URI and fires the tracking event, even
        // though finish was already requested.
        relaunchWithDeepLink(this)
        onNewIntent(intent)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(decodeIntentData(intent))
        TrackingScheduler.deeplinkEvent(this)
    }

    private fun decodeIntentData(intent: Intent?): Intent? {
        if (intent != null) {
            intent.data?.toString()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The whole data string is decoded once, so %3A%2F%2F becomes ://. Malformed
                    // escapes throw IllegalArgumentException, and the string is then kept
                    // unchanged.
                    val decodedValue = try { URLDecoder.decode(it, "UTF-8") } catch (e: IllegalArgumentException) { it }
                    val decodedUri = Uri.parse(decodedValue)
                    intent.data = decodedUri
                }
        }
        return intent
    }

    /**
     * DeepLink uri를 분석하여 파라미터를 확인해 Bundle에 담아 Return
     */
    private fun parseDeepLinkBundle(activity: Activity): Bundle {
        var result = Bundle()

        // Any other action yields an empty bundle, and the relaunch then carries no dl_* keys.
        if (Intent.ACTION_VIEW == activity.intent.action) {

            val uri = activity.intent.data

            if (uri != null) {
                val scheme = uri.scheme
                val host = uri.host
                val path = uri.path
                val query = uri.query

                Logger.d("DeepLinkAnalysis", "===========================")
                Logger.d("DeepLinkAnalysis", "External Deeplink Info")
                Logger.d("DeepLinkAnalysis", "uri : $uri")
                Logger.d("DeepLinkAnalysis", "===========================")

                // URL 방식
                if (scheme == "https" && "/applink/redirect.ssg" == path) {
                    // Only a non-empty url query parameter produces entries; otherwise this branch
                    // leaves the bundle empty.
                    val dl_url = uri.getQueryParameter("url")

                    if (dl_url != null && dl_url.isNotEmpty()) {
                        result.putInt("dl_type", 1008)
                        result.putString("dl_url", dl_url)
                        result.putString("dl_params", UrlQueryUtils.getUrlQueryParams(uri, "url"))
                    }
                } else if (!scheme.isNullOrEmpty() && scheme.startsWith("kakao") && host == "kakaolink") {
                    // 카카오톡
                    val act = uri.getQueryParameter("act")
                    // act and target must equal open_url and self. The url and ckwhere values are
                    // stored even when absent, as null strings.
                    val target = uri.getQueryParameter("target")
                    val dl_url = uri.getQueryParameter("url")
                    val ckwhere = uri.getQueryParameter("ckwhere")

                    if (!act.isNullOrEmpty() && !target.isNullOrEmpty()) {
                        // URL 오픈
                        if (act == "open_url" && target == "self") {
                            result.putInt("dl_type", 1002)
                            result.putString("dl_url", dl_url)
                            result.putString("dl_ckwhere", ckwhere)
                        }
                    }
                } else {
                    // Path 방식
                    if (!path.isNullOrEmpty()) {
                        // Paths other than the listed cases add nothing to the bundle.
                        when (path) {
                            "/open_url" -> {
                                // Unlike the https branch, url is stored here even when it is
                                // absent or empty.
                                result.putInt("dl_type", 1000)
                                result.putString("dl_url", uri.getQueryParameter("url"))
                            }

                            "/page_open/popup" -> {
                                query?.let {
                                    // substring(4) drops the first four characters of the query,
                                    // so url=abc gives abc. A query of four characters or fewer
                                    // adds nothing.
                                    if (it.length > 4) {
                                        result.putInt("dl_type", 1003)
                                        result.putString("dl_url", it.substring(4))
                                    }
                                }
                            }

                            "/page_open/self" -> {
                                query?.let {
                                    if (it.length > 4) {
                                        result.putInt("dl_type", 1002)
                                        result.putString("dl_url", it.substring(4))
                                    }
                                }
                            }

                            "/order_url", "/order_url2" -> {
                                result.putInt("dl_type", 1001)
                                // The whole query, possibly null, goes to AppConfig2, and its
                                // result becomes dl_url.
                                result.putString("dl_url", AppConfig2.instance.getProcessMispAuthResultUrl(query))
                            }
                        }
                    }
                }
            } else {
                // A VIEW intent without data passes its extras through as the result instead of a
                // parsed bundle.
                val extras = activity.intent.extras
                if (extras != null) {
                    result = extras
                }
            }
        }

        return result
    }

    /**
     * 딥링크 처리를 위한 ActionQueue 큐에 파라미터를 추가하고 원하는 액티비티를 실행한다.
     */
    private fun relaunchWithDeepLink(activity: Activity) {
        val bundle = parseDeepLinkBundle(activity)
        // The same bundle is queued in the shared ActionQueue and also copied into the launch
        // intent's extras below.
        ActionQueue.instance.bundle = bundle
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // When the app is running, the flag assignment replaces any existing flags so that an
        // existing instance of the launch activity is brought forward.
        if (AppRunningState.sIsAppRunning && intent != null) {
            // 이미 앱이 실행중인 경우 기존 액티비티를 앞으로 가져온다.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        intent?.putExtra("IS_EXTERNAL_INFLOW", true)
        intent?.putExtras(bundle)
        activity.startActivity(intent)
        // Zero animations hide the hop through this activity, and finish removes it from the back
        // stack.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

}
