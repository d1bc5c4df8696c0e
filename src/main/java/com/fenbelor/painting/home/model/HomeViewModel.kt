package com.fenbelor.painting.home.model

import android.text.TextUtils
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

    fun GetArt_Index(page: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_Index(page.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artIndexDataSource.value = it
            }
        }
    }

    fun GetUserInfo() {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getUserInfo()
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                userInfoDataSource.value = it
            }
        }
    }

    fun GetArt_Draw(style_id: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_Draw(style_id.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artDrawDataSource.value = it
            }
        }
    }

    fun GetArt_Begin(style_id: String?, prompt: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_Begin(style_id.orEmpty(), prompt.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artBeginDataSource.value = it
            }
        }
    }

    fun GetArt_UnlockStyle(style_id: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_UnlockStyle(style_id.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artUnlockStyleDataSource.value = it
            }
        }
    }

    fun GetArt_Detail(art_id: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_Detail(art_id.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artDetailDataSource.value = it
            }
        }
    }

    fun GetArt_delete(art_id: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_delete(art_id.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artdeleteDataSource.value = it
            }
        }
    }

    fun GetArt_Save(thumb: String?, prompt: String?, style_id: String?) {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_Save(thumb.orEmpty(), prompt.orEmpty(), style_id.orEmpty())
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artSaveDataSource.value = it
            }
        }
    }

    fun GetArt_Down() {
        launch {
            val source = remoteDataSource
            val it = RequestResponse<String>("")
            try {
                it.data = remoteApi.getArt_Down()
            } catch (e: Exception) {
                it.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(it.errorMessage)) {
                Toast1.show("${it.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(it).data?.let {
                artDownDataSource.value = it
            }
        }
    }
}
