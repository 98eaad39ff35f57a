/*
 * Fetches the member's marketing and information-receipt agreements with a GET on the API domain,
 * then copies the result into app-wide holders. The sender base class takes its host and path from
 * the overrides below, and createCall builds the Retrofit call from Service. setSuccessSetting is
 * a separate static step that the caller runs with the response's detail data. It writes the push
 * flags to FontScaleHolder, the email and SMS agreements to AttributeLogger, and the terms URL to
 * AgreeUrlHolder.
 */
package com.api.push

import com.api.abcmm.GetOCommonData
import com.api.push.data.entity.InfoRcvAgreeDiData
import com.api.push.data.entity.MktInfoRcvDiData
import retrofit2.Call
import retrofit2.http.GET
import unnamed.AgreeUrlHolder
import unnamed.AttributeLogger
import unnamed.FontScaleHolder
import unnamed.NullableIntUtils
import unnamed.SearchRequestSender
import unnamed.AppFlags

/**
 * 마케팅 수신 동의 여부 조회
 */
class ReqCheckMktInfoRcvPush : SearchRequestSender<ReqCheckMktInfoRcvPush>() {

    override fun getReqHost(): String =
        AppFlags.getInstance().apiSsgDomain

    override fun getReqPath(): String =
        PATH

    override fun createCall(): Call<GetOCommonData<MktInfoRcvDiData>?> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call()
    }

    interface Service {
        @GET(PATH)
        fun call(): Call<GetOCommonData<MktInfoRcvDiData>?>
    }

    companion object {
        private const val PATH = "/member/query/client/internal/v1/agree/marketing-and-info-receivers"

        @JvmStatic
        fun setSuccessSetting(detailInfo: MktInfoRcvDiData?) {
            // A null payload leaves every holder unchanged, including the terms URL.
            if (detailInfo == null) {
                return
            }

            // A null agreeYn keeps the previous privatePushEnable value instead of clearing it.
            detailInfo.agreeYn?.let {
                FontScaleHolder.privatePushEnable = NullableIntUtils.isTrueY(it)
            }

            // 광고성 정보 수신여부
            detailInfo.infoRcvAgrees?.forEach {
                it?.let {
                    // Codes other than these three are ignored. If a code repeats, each entry is
                    // applied in list order, so the last one wins.
                    when (it.infoRcvMediaCd) {
                        "10" -> {
                            // 마케팅수신동의여부_이메일
                            it.rcvAgreeYn?.let {
                                AttributeLogger.setAttributes("마케팅수신동의여부_이메일", it)
                            }
                        }

                        "20" -> {
                            // 마케팅수신동의여부_문자
                            it.rcvAgreeYn?.let {
                                AttributeLogger.setAttributes("마케팅수신동의여부_문자" , it)
                            }
                        }

                        "50" -> {
                            // 광고성 푸시 수신여부
                            it.rcvAgreeYn?.let {
                                FontScaleHolder.pushAdEnable = NullableIntUtils.isTrueY(it)
                            }
                        }
                    }
                }
            }

            // Unlike the flags, a missing URL overwrites the holder with an empty string.
            AgreeUrlHolder.agreeUrl = detailInfo.agreeUrl ?: ""
        }
    }
}
