/*
 * Builds and sends a POST request that removes a like for the item or shop stored under
 * KEY_LIKE_DATA. createCall gets a Retrofit service on the apps domain and passes it the JSON body
 * from getRequestParam. That body is built from the stored AttnFields, preferring values from its
 * LikeInfo when one exists and filling in a missing detail code, before the common parameters are
 * added.
 */
package com.minolio.base.data.datastore.base.like;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.like.LikeResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;
import unnamed.AttnFields;

/**
 * [공통] 관심상품/관심매장 노출상품 및 해제요청
 */
public class ReqDeleteLike extends DataStoreRequest {
    public interface Service {
        @POST("/api/clip/datas/deleteclip.ssg")
        Call<GetCommonData<LikeResultData>> call(@Body JsonObject args);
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
        return "/api/clip/datas/deleteclip.ssg";
    }

    public final JsonObject getRequestParam() {
        // If nothing is stored under KEY_LIKE_DATA, the body carries only the common parameters.
        AttnFields _data = (AttnFields) storage.getObject("KEY_LIKE_DATA");
        JsonObject obj = new JsonObject();
        if (_data != null) {
            LikeInfo _likeInfo = _data.getLikeInfo();

            // true : likeinfo 존재
            String attnDivCd = _likeInfo != null ? _likeInfo.getAttnDivCd() : _data.getAttnDivCd();

            // true : likeinfo 존재
            String attnDivDtlCd = _likeInfo != null ? _likeInfo.getAttnDivDtlCd() : _data.getAttnDivDtlCd();

            // A missing detail code is derived only when the division code is "10" and a site
            // number exists: site "6001" or "6002" gives "20", any other site gives "10". For
            // example, site "6009" yields "10". When the site number is null, the detail code
            // stays empty.
            if (TextUtils.isEmpty(attnDivDtlCd) && (attnDivCd != null && attnDivCd.equals("10")) )  {
                if (_data.getLikeSiteNo() != null) {
                    attnDivDtlCd = (_data.getLikeSiteNo().equals("6001") || _data.getLikeSiteNo().equals("6002")) ? "20" : "10";
                }
            }
            String _attnTgtIdnfNo1 = _likeInfo != null ?
                    _likeInfo.getAttnTgtIdnfNo1() : _data.getAttnTgtIdnfNo1();

            obj.addProperty("siteNo", _data.getLikeSiteNo());
            obj.addProperty("attnDivCd", attnDivCd);
            obj.addProperty("attnDivDtlCd", attnDivDtlCd);
            obj.addProperty("attnTgtIdnfNo1", _attnTgtIdnfNo1);
        }

        return addCommonParams(obj);
    }

}
