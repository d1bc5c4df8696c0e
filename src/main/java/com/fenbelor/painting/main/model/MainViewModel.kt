/*
 * Each public method runs one MainRemoteApi call inside launch, then publishes a string into one
 * of four observable holders that the screen watches. sendCode, doLogin and SetNickname first
 * check the response's errorMessage: if it is non-empty, they toast it and stop. In those methods,
 * and in doCheckVersion, showMsgWhenRequestFailed then gates the publish. sendCode uses
 * requestAndParse2Obj with VerifyCodeData, while the other three use request with String.
 */
package com.fenbelor.painting.main.model

import android.text.TextUtils
import com.common.core.utils.Toast1
import com.fenbelor.painting.common.viewmodel.BXBViewModel

class MainViewModel(private val remoteApi: MainRemoteApi) : BXBViewModel() {
    val indexBeanDataSource = liveData<String>()
    val loginDataSource = liveData<String>()
    val updateAppDataSource = liveData<String>()
    val nicknameDataSource = liveData<String>()

    fun sendCode(phone: String) {
        launch {
            val response = remoteDataSource.requestAndParse2Obj<VerifyCodeData> {
                remoteApi.sendCode("86", phone)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            // Here data only acts as a gate: when it is null the coroutine returns, and otherwise
            // the response's message, not its data, goes into indexBeanDataSource.
            showMsgWhenRequestFailed(response).data ?: return@launch
            indexBeanDataSource.value = response.message
        }
    }

    fun doLogin(phone: String, code: String) {//登录
        launch {
            val response = remoteDataSource.request<String> {
                // Same fixed country code as sendCode, under which the code was sent.
                remoteApi.requestUserLogin("86", phone, code)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            // The Elvis return runs before the assignment, so a null data leaves loginDataSource
            // holding its previous value and observers are not notified.
            loginDataSource.value = showMsgWhenRequestFailed(response).data ?: return@launch
        }
    }

    fun doCheckVersion() {//版本更新
        launch {
            val response = remoteDataSource.request<String> {
                remoteApi.requestUpdate()
            }
            // Unlike the other three methods, there is no errorMessage toast here; only
            // showMsgWhenRequestFailed and the null check decide whether updateAppDataSource
            // changes.
            updateAppDataSource.value = showMsgWhenRequestFailed(response).data ?: return@launch
        }
    }

    fun SetNickname(nickname: String) {
        launch {
            val response = remoteDataSource.request<String> {
                remoteApi.getNickname(nickname)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            nicknameDataSource.value = showMsgWhenRequestFailed(response).data ?: return@launch
        }
    }
}
