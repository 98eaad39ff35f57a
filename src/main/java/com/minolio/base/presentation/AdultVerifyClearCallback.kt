/*
 * Handles the response to the adult-verification clear request for AdminSettingFragment. On
 * success it shows a dialog that offers three choices: log out and then open the login screen
 * through LoginScreenLauncher, log out only through LogoutNoOpCallback, or close without doing
 * anything. Both logout choices pass an empty string to asyncLogout. On error it shows the
 * fragment's shared request-failed toast.
 */
package com.minolio.base.presentation

import android.content.DialogInterface
import com.minolio.base.data.datastore.admin.ReqAdultVerifyClear
import com.minolio.base.data.entity.result.AdultVerifyClearResult
import unnamed.AlertDialogBuilder
import unnamed.ApiCallbacks
import unnamed.UserInfoManager

class AdultVerifyClearCallback(private val fragment: AdminSettingFragment) :
    ApiCallbacks.ResultCallback<ReqAdultVerifyClear?, AdultVerifyClearResult?>() {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqAdultVerifyClear?,
        response: AdultVerifyClearResult?
    ) {
        // requireContext throws if the fragment has detached before the response arrives.
        AlertDialogBuilder(fragment.requireContext())
            .setMessage("성인 인증 해제 성공하였습니다!\n재 로그인이 필요합니다.")
            .setPositiveButton("로그아웃 & 로그인") { dialog: DialogInterface?, which: Int ->
                UserInfoManager.asyncLogout(
                    "",
                    LoginScreenLauncher
                )
            }
            .setNegativeButton("로그아웃") { dialog: DialogInterface?, which: Int ->
                UserInfoManager.asyncLogout(
                    "",
                    LogoutNoOpCallback
                )
            }
            .setNeutralButton(
                "닫기",
                { dialog: DialogInterface?, which: Int -> }).show()
    }

    override fun onResultError(request: ReqAdultVerifyClear?, response: AdultVerifyClearResult?): Boolean {
        AdminSettingFragment.Companion.showRequestFailedToast()
        return false
    }
}
