package com.fenbelor.painting.home.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.common.core.module.model.RequestResponse
import com.common.core.utils.Toast1
import com.fenbelor.painting.common.viewmodel.BXBViewModel

/**
 * Home / creation calls, in the pattern of MineViewModel: each call posts the raw reply body of
 * its HomeRemoteApi call to the matching data source; a failed call toasts and posts nothing.
 * Parameters are nullable because Java passes intent extras; null is sent as "".
 */
class HomeViewModel(private val remoteApi: HomeRemoteApi) : BXBViewModel() {
    val artIndexDataSource = liveData<String>()
    val userInfoDataSource = liveData<String>()
    val artDrawDataSource = liveData<String>()
    val artBeginDataSource = liveData<String>()
    val artUnlockStyleDataSource = liveData<String>()
    val artDetailDataSource = liveData<String>()
    val artdeleteDataSource = liveData<String>()
    val artSaveDataSource = liveData<String>()
    val artDownDataSource = liveData<String>()

    fun GetArt_Index(page: String?) = post(artIndexDataSource) { remoteApi.getArt_Index(page.orEmpty()) }

    fun GetUserInfo() = post(userInfoDataSource) { remoteApi.getUserInfo() }

    fun GetArt_Draw(style_id: String?) = post(artDrawDataSource) { remoteApi.getArt_Draw(style_id.orEmpty()) }

    fun GetArt_Begin(style_id: String?, prompt: String?) =
        post(artBeginDataSource) { remoteApi.getArt_Begin(style_id.orEmpty(), prompt.orEmpty()) }

    fun GetArt_UnlockStyle(style_id: String?) =
        post(artUnlockStyleDataSource) { remoteApi.getArt_UnlockStyle(style_id.orEmpty()) }

    fun GetArt_Detail(art_id: String?) = post(artDetailDataSource) { remoteApi.getArt_Detail(art_id.orEmpty()) }

    fun GetArt_delete(art_id: String?) = post(artdeleteDataSource) { remoteApi.getArt_delete(art_id.orEmpty()) }

    fun GetArt_Save(thumb: String?, prompt: String?, style_id: String?) =
        post(artSaveDataSource) { remoteApi.getArt_Save(thumb.orEmpty(), prompt.orEmpty(), style_id.orEmpty()) }

    fun GetArt_Down() = post(artDownDataSource) { remoteApi.getArt_Down() }

    /** Runs the call and posts its raw reply; a failure toasts and posts nothing. */
    private fun post(target: MutableLiveData<String>, call: suspend () -> String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = call()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                target.value = it
            }
        }
    }
}
