/*
 * Inflates the top-button app bar layout into this view and sends taps on its image to the shared
 * click handler. A tap is dropped when ClickUtil reports a double click. Otherwise, if cookie info
 * display is on, a dialog lists the cookies one per line. Then, only when a listener is attached,
 * a reacting log with the comm type and id from setReactingLogExtra is sent, and the listener's
 * top-click callback runs. Call setReactingLogExtra before taps for the log to carry those values.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import unnamed.AlertDialogBuilder
import unnamed.AppPreferences
import unnamed.ClickUtil
import unnamed.CommonType
import unnamed.CookieUtil
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.ReactingLogHelper
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.StringRes2

/**
 * 앱바 위로가기 버튼
 */
class AppBarViewTop @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarView(context, attrs, defStyleAttr), OnClickListener {


    private var ivTop: ImageView? = null

    /**
     * Both fields stay null until setReactingLogExtra runs, and are copied into every reacting log
     * sent on tap.
     */
    private var commType: CommonType? = null         // 로그용 데이터
    private var commId: String? = null            // 로그용 데이터
    val reactingLog = ReactingLogHelper(this,"00042_000000454" ) // 리액팅 로그

    init {
        // With attachToRoot true the layout becomes this view's children, so bindViews searches
        // inside this view.
        LayoutInflater.from(context).inflate(LayoutRes2.view_appbar_top, this, true).also {
            bindViews(it)
        }
    }

    private fun bindViews(rootView: View) {
        // The safe call leaves ivTop null and registers no listener if the layout lacks this id.
        ivTop = rootView.findViewById<ImageView>(IdRes.light_appbar_iv_top).also {
            it?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // 공동 클리익 처리
        when (v.id) {
            IdRes.light_appbar_iv_top -> {

                // 더블 클릭 방지
                if (ClickUtil.checkDoubleClick()) return

                // cookie로깅
                if (AppPreferences.isShowCookieInfo()) {
                    val sNid = CookieUtil.getCookies(".shop.example")

                    var sDebug = ""
                    if (sNid?.isNotEmpty() == true) {
                        // For example, "a=1; b=2" yields "\na=1\n b=2"; the space after each
                        // semicolon is kept.
                        val split = sNid.split(";").toTypedArray()
                        for (i in split.indices) {
                            sDebug += "\n" + split[i]
                        }
                    }

                    // The dialog is built on SsgApplication.sActivityContext rather than this
                    // view's own context.
                    AlertDialogBuilder(SsgApplication.sActivityContext)
                        .setMessage(sDebug)
                        .setPositiveButton(StringRes2.ok, null)
                        .show()
                }

                // 로그 전송 및 콜백 처리
                if (this@AppBarViewTop.listener != null) {
                    // If logBuilder is null no log is sent, but the callback below still runs.
                    reactingLog.logBuilder?.let { builder ->
                        val data: ReactingLogData = builder.get()
                        data.comm_type = commType
                        data.comm_id = commId
                        ReactingLogger2.sendReacting("t00060", data, ReactingUnitText("tarea_addt_val", "위로가기"))
                    }
                    // Reached only with a listener set; without one a tap sends no log and shows
                    // at most the cookie dialog.
                    this@AppBarViewTop.listener!!.onAppbarTopClick()
                }
            }
        }
    }

    /**
     * 로그용 데이터 설정
     */
    fun setReactingLogExtra(commType: CommonType?, commId: String?) {
        this.commType = commType
        this.commId = commId
    }
}
