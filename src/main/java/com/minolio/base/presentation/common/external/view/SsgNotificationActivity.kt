/*
 * A trampoline activity for notification taps. It stores the extras of the notification intent,
 * which may be null, in the shared ActionQueue. It then copies those extras, plus the
 * IS_EXTERNAL_INFLOW and IS_FROM_NOTIFICATION markers, into the app's launch intent, starts that
 * intent and finishes at once without animation.
 */
package com.minolio.base.presentation.common.external.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.ActionQueue
import unnamed.AppRunningState

/**
 * 알림을 통해 진입한 경우 실행되며,
 * Queue에 처리 파라미터를 추가하고 앱을 재시작한다.
 */
class SsgNotificationActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        relaunchFromNotification(this)
    }

    /**
     * 딥링크 처리를 위한 ActionQueue 큐에 파라미터를 추가하고 원하는 액티비티를 실행한다.
     */
    private fun relaunchFromNotification(activity: Activity) {
        val extras = activity.intent.extras
        ActionQueue.instance.bundle = extras
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // A running app gets only REORDER_TO_FRONT, which replaces the launch intent's flags, so
        // an existing launch activity is brought forward.
        if (AppRunningState.sIsAppRunning && intent != null) {
            // 이미 앱이 실행중인 경우 기존 액티비티를 앞으로 가져온다.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        intent?.putExtra("IS_EXTERNAL_INFLOW", true)
        intent?.putExtra("IS_FROM_NOTIFICATION", true)
        if (extras != null && intent != null) {
            intent.putExtras(extras)
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
