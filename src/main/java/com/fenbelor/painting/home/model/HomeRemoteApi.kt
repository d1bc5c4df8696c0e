/*
 * Declares Retrofit suspend POST calls for the home and art screens, each returning the response
 * body as a String for the caller to parse. Every target comes from the @Url parameter, which
 * defaults to AppConfig.normalDomain plus a path, so a caller can pass another URL. Calls with
 * @Field arguments send them form-encoded; calls must run inside a coroutine.
 */
package com.fenbelor.painting.home.model

import com.fenbelor.painting.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface HomeRemoteApi {

    @FormUrlEncoded
    @POST
    suspend fun requestHome(
        @Field("nid") nid: String,
        @Url url: String = AppConfig.normalDomain+"index/home"
    ): String

    @POST
    suspend fun getUserInfo(
        @Url url: String = AppConfig.normalDomain+"user/getUserInfo"
    ): String

    @POST
    suspend fun getArt_Down(
        @Url url: String = AppConfig.normalDomain+"art/down"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getArt_Begin(
        @Field("style_id") style_id: String,
        @Field("prompt") prompt: String,
        @Url url: String = AppConfig.normalDomain+"art/begin"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getArt_Index(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain+"art/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getArt_Detail(
        @Field("art_id") art_id: String,
        @Url url: String = AppConfig.normalDomain+"art/detail"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getArt_delete(
        @Field("art_id") art_id: String,
        @Url url: String = AppConfig.normalDomain+"art/delete"
    ): String

    /**
     * Same art/draw path as getArt_Draw, but posted without a style_id field.
     */
    @POST
    suspend fun GetArt_Data(
        @Url url: String = AppConfig.normalDomain+"art/draw"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getArt_Draw(
        @Field("style_id") style_id: String,
        @Url url: String = AppConfig.normalDomain+"art/draw"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getArt_UnlockStyle(
        @Field("style_id") style_id: String,
        @Url url: String = AppConfig.normalDomain+"art/unlockStyle"
    ): String

    /**
     * Posts thumb, prompt and style_id together as one form body to art/save.
     */
    @FormUrlEncoded
    @POST
    suspend fun getArt_Save(
        @Field("thumb") thumb: String,
        @Field("prompt") prompt: String,
        @Field("style_id") style_id: String,
        @Url url: String = AppConfig.normalDomain+"art/save"
    ): String

}
