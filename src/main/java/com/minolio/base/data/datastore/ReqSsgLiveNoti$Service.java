/*
 * Declares a Retrofit JSON POST whose full target is passed on each call through @Url rather than
 * fixed in the annotation, returning Result.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface ReqSsgLiveNoti$Service {
    @POST
    Call<Result> call(@Url String domain, @Body JsonObject params);
}
