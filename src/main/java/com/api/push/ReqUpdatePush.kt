/*
 * Reports the device's push-receive setting to the front API as a JSON POST and applies the
 * returned status locally. getRequestParam combines the advertising ID, the current FCM token and
 * the auto-login state with the two values callers put in mParameters. It then passes the object
 * through addCommonParam. setSuccessSetting is called separately with the response data.
 */
package com.api.push

import android.text.TextUtils
import com.api.push.data.entity.GetUpdatePushStatus
import com.api.push.data.entity.UpdatePushStatusDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.FcmTokenProvider
import unnamed.FontScaleHolder
import unnamed.LoginChecker
import unnamed.SearchRequestSender
import unnamed.AppFlags

/**
 * 푸시 수신 여부
 */
class ReqUpdatePush : SearchRequestSender<ReqUpdatePush>() {
    override fun getFrontApiVersion(): Int = 1

    override fun isFrontApi(): Boolean = true

    override fun getReqHost(): String =
        AppFlags.getInstance().frontDomain

    override fun getReqPath(): String =
        PATH

    override fun createCall(): Call<GetUpdatePushStatus?> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(getRequestParam())
    }

    fun getRequestParam(): JsonObject {
        // Auto-login is sent as Y only when a user is logged in and auto-login is on; if either is
        // false it is sent as N.
        val autoLoginYn = if (LoginChecker.isLogin() && FontScaleHolder.getAutoLogin()) {
            "Y"
        } else {
            "N"
        }

        val data = JsonObject()
        data.addProperty("mbrDvicUniqNo", FontScaleHolder.getAdvertisingId())
        data.addProperty("autoLoginYn", autoLoginYn)
        data.addProperty("dvicTokenNm2", FcmTokenProvider.getNewFcmToken())
        data.addProperty("pushRcvChngUser", mParameters.getString("pushRcvChngUser"))
        data.addProperty("pushRcvYn", mParameters.getString("pushRcvYn"))

        return addCommonParam(data)
    }


    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetUpdatePushStatus?>
    }

    companion object {
        private const val PATH = "/push/status/update"

        @JvmStatic
        fun setSuccessSetting(detailInfo: UpdatePushStatusDiData?) {
            // A null or empty pushRcvYn leaves the stored push flag as it is. Any other value
            // except "Y" (in any case) turns push off.
            if (detailInfo != null && !TextUtils.isEmpty(detailInfo.pushRcvYn)) {
                FontScaleHolder.setPushEnable(detailInfo.pushRcvYn.equals("Y", ignoreCase = true))
            }
        }
    }
}
