/*
 * Builds and sends a POST request that registers a like for the item or shop stored under
 * KEY_LIKE_DATA. createCall passes the JSON body from getRequestParam to a Retrofit service on the
 * apps domain. The body takes each attention field from the stored AttnFields, or from its
 * LikeInfo whenever one exists. It also carries the inflow site number and the referring path kept
 * in the same storage, and then the common parameters are added.
 */
package com.minolio.base.data.datastore.base.like;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.like.LikeInsert;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;
import unnamed.AttnFields;

/**
 * [공통/V2] 관심상품/관심매장 노출상품 및 등록요청
 */
public class ReqInsertLike extends DataStoreRequest {
    public interface Service {
        @POST("/api/clip/datas/insertclip.ssg")
        Call<GetCommonData<LikeInsert>> call(@Body JsonObject args);
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/clip/datas/insertclip.ssg";
    }

    public final JsonObject getRequestParam() {
        AttnFields _data = (AttnFields) storage.getObject("KEY_LIKE_DATA");
        // Stored fallback for the inflow site number, an empty string when none was saved.
        String infloSiteNo = storage.getString("infloSiteNo","");
        JsonObject obj = new JsonObject();
        if (_data != null) {
            LikeInfo _likeInfo = _data.getLikeInfo();
            // Picks the first non-empty source: the LikeInfo value, then the AttnFields value,
            // then the stored fallback. For example, an empty LikeInfo value with "6100" on
            // AttnFields sends "6100"; if both are empty, the stored value is sent even if it is
            // empty.
            infloSiteNo = _likeInfo != null && !TextUtils.isEmpty(_likeInfo.getInfloSiteNo()) ? _likeInfo.getInfloSiteNo() :
                    !TextUtils.isEmpty(_data.getInfloSiteNo()) ? _data.getInfloSiteNo() : infloSiteNo;

            // info 유효시 info 읽음
            String attnDivCd = _likeInfo != null ? _likeInfo.getAttnDivCd() : _data.getAttnDivCd();

            // info 유효시 info 읽음
            String attnDivDtlCd = _likeInfo != null ? _likeInfo.getAttnDivDtlCd() : _data.getAttnDivDtlCd();

            // Same detail-code rule as the delete request. Division "10" with an empty detail code
            // gets "20" for site "6001" or "6002" and "10" otherwise, and nothing changes when the
            // site number is null.
            if (TextUtils.isEmpty(attnDivDtlCd) && (attnDivCd != null && attnDivCd.equals("10")) )  {
                if (_data.getLikeSiteNo() != null) {
                    attnDivDtlCd = (_data.getLikeSiteNo().equals("6001") || _data.getLikeSiteNo().equals("6002")) ? "20" : "10";
                }
            }

            String _attnTgtIdnfNo1 = _likeInfo != null ?
                    _likeInfo.getAttnTgtIdnfNo1() : _data.getAttnTgtIdnfNo1();

            String _attnTgtIdnfNo2 = _likeInfo != null ?
                    _likeInfo.getAttnTgtIdnfNo2() : _data.getAttnTgtIdnfNo2();

            // info 유효시 info 읽음
            String uitemIdAndSalestrNo;
            if (_likeInfo != null) {
                uitemIdAndSalestrNo = _likeInfo.getUitemIdAndSalestrNo();
            } else {
                uitemIdAndSalestrNo = _data.getUItemIdAndSaleStrNo();
            }

            // 빈값일 경우 "00000"로 세팅
            uitemIdAndSalestrNo = TextUtils.isEmpty(uitemIdAndSalestrNo) ? "00000" : uitemIdAndSalestrNo;

            obj.addProperty("refUrlPrmtVal", _data.getLikeId());
            obj.addProperty("siteNo", _data.getLikeSiteNo());
            obj.addProperty("infloSiteNo", infloSiteNo);
            obj.addProperty("attnDivCd", attnDivCd);
            obj.addProperty("attnDivDtlCd", attnDivDtlCd);
            obj.addProperty("attnTgtIdnfNo1", _attnTgtIdnfNo1);
            obj.addProperty("attnTgtIdnfNo2", _attnTgtIdnfNo2);
            obj.addProperty("uitemIdAndSalestrNo", uitemIdAndSalestrNo);
            // Read straight from storage, defaulting to an empty string, and sent even when no
            // LikeInfo is present.
            obj.addProperty("refUrlPathNm", storage.getString("refUrlPathNm",""));
        }

        return addCommonParams(obj);
    }

}
