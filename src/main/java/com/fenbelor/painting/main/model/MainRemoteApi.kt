/*
 * Declares Retrofit suspend calls that POST to paths under AppConfig.normalDomain and return the
 * response as a String, leaving parsing to callers.
 */
package com.fenbelor.painting.main.model

import com.fenbelor.painting.common.config.AppConfig

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MainRemoteApi {
    /**
     * Default urls are built at each call, so a changed normalDomain reaches later requests.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestUserLogin(
        @Field("country_code") country_code: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Url url: String = AppConfig.normalDomain + "user/login"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun sendCode(
        @Field("country_code") country_code: String,
        @Field("phone") phone: String,
        @Url url: String = AppConfig.normalDomain + "sms/index"
    ): String

    @POST
    suspend fun requestUpdate(
        @Url url: String = AppConfig.normalDomain + "user/version"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getNickname(
        @Field("nickname") nickname: String,
        @Url url: String = AppConfig.normalDomain + "user/nickname"
    ): String

}
