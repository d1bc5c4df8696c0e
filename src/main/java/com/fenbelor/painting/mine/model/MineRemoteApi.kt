/*
 * Declares Retrofit suspend POST calls for account, coin, artwork and pupil endpoints. Each call
 * builds its full address from AppConfig.normalDomain plus a path as the Url parameter's default,
 * so callers may pass another URL instead. Every call returns the raw response body as a String
 * for the caller to parse.
 */
package com.fenbelor.painting.mine.model

import com.fenbelor.painting.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MineRemoteApi {

    @POST
    suspend fun getIndex(@Url url: String = AppConfig.normalDomain + "sign/index"): String

    @POST
    suspend fun getUserInfo(@Url url: String = AppConfig.normalDomain + "user/getUserInfo"): String

    @POST
    suspend fun getCoin(@Url url: String = AppConfig.normalDomain + "user/coin"): String

    /**
     * Sends the new nickname as a form field named nickname.
     */
    @FormUrlEncoded
    @POST
    suspend fun getNickname(@Field("nickname") nickname: String, @Url url: String = AppConfig.normalDomain+"user/nickname"): String

    @FormUrlEncoded
    @POST
    suspend fun getAvatar(@Field("avatar") avatar: String,@Url url: String = AppConfig.normalDomain+"user/avatar"): String

    @POST
    suspend fun getAddCoinByAd(@Url url: String = AppConfig.normalDomain+"user/addCoinByAd"): String

    /**
     * The page number is sent as a text form field, so callers convert it to a string before the
     * call.
     */
    @FormUrlEncoded
    @POST
    suspend fun getArts(@Field("page") page: String, @Url url: String = AppConfig.normalDomain+"user/arts"): String

    @POST
    suspend fun getArt_UnlockPosition(@Url url: String = AppConfig.normalDomain+"art/unlockPosition"): String

    @POST
    suspend fun getPupilindex(@Url url: String = AppConfig.normalDomain + "pupil/index"): String

    @FormUrlEncoded
    @POST
    suspend fun getPupilList(@Field("page") page: String,@Url url: String = AppConfig.normalDomain + "pupil/list"): String

    @POST
    suspend fun Share(@Url url: String = AppConfig.normalDomain + "pupil/imgs"): String
}
