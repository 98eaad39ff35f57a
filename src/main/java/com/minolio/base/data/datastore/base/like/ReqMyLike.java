package com.minolio.base.data.datastore.base.like;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.like.Like;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;
import unnamed.EventBus;
import unnamed.ItemCacheRemover;

/**
 * 장바구니 정보 및 좋아요 노출상품 요청
 */
public class ReqMyLike extends DataStoreRequest {
    public interface Service {
        @POST("/api/clip/datas/myclip.ssg")
        Call<GetCommonData<Like>> call(@Body JsonObject args);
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
        return "/api/clip/datas/myclip.ssg";
    }

    /**
     * The body is newParams() alone. No stored values are read for this request.
     */
    public JsonObject getRequestParam() {
        return newParams();
    }

    /**
     * A null response or null data is ignored. Only a non-null payload reaches
     * ItemCacheRemover.setLikeData; the views that show likes are then told (UPDATE_MY_CLIP_LIST).
     */
    public static void setSuccessSetting(GetCommonData<Like> data) {
        if (data == null || data.getData() == null) return;
        ItemCacheRemover.setLikeData(data.getData());
        EventBus.get().send("UPDATE_MY_CLIP_LIST");
    }
}
