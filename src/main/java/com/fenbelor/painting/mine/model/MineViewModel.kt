/*
 * Exposes the mine screen's remote requests as observable streams: each public method launches a
 * coroutine, calls one MineRemoteApi endpoint and, on success, writes the result into its own
 * LiveData field. Every method follows the same order. Any exception is caught and turned into
 * errorMessage by remoteDataSource.getErrorMessage; a non-empty message is toasted and the
 * coroutine stops; otherwise the response goes through showMsgWhenRequestFailed and its data is
 * published only when non-null. Most streams carry the endpoint's raw string, and GetCoin alone
 * unwraps a basic response and parses it into CoinData. A failed request sets nothing, so each
 * field keeps its previous value.
 */
package com.fenbelor.painting.mine.model

import android.text.TextUtils
import com.common.core.log.RTLogger
import com.common.core.module.model.RequestResponse
import com.common.core.utils.Toast1
import com.hjq.gson.factory.GsonFactory
import com.fenbelor.painting.common.viewmodel.BXBViewModel

class MineViewModel(private val remoteApi: MineRemoteApi) : BXBViewModel() {

    /**
     * This and the other String streams hold the endpoint's reply unparsed, and nothing in this
     * class decodes them; coinDataSource is the only typed stream.
     */
    val shareDataSource = liveData<String>()

    val userInfoDataSource = liveData<String>()

    val nicknameDataSource = liveData<String>()

    val avatarDataSource = liveData<String>()

    val coinDataSource = liveData<CoinData>()

    val artsDataSource = liveData<String>()

    val indexDataSource = liveData<String>()

    val addCoinByAdDataSource = liveData<String>()

    val pupilindexDataSource = liveData<String>()

    val pupilListDataSource = liveData<String>()

    val artUnlockPositionDataSource = liveData<String>()

    fun GetShare() {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            // The exception is converted to a message rather than propagated, so a failing call
            // ends in the toast below instead of escaping the coroutine.
            try {
                response.data = remoteApi.Share()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            // TextUtils.isEmpty is true for both null and zero-length text, so only a real error
            // message stops the flow here; every other response reaches showMsgWhenRequestFailed.
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }

            // Only a non-null data value is published, so a null result leaves shareDataSource
            // unchanged.
            showMsgWhenRequestFailed(response).data?.let {
                shareDataSource.value = it
            }
        }
    }

    fun GetUserInfo() {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getUserInfo()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                userInfoDataSource.value = it
            }
        }
    }

    /**
     * The nickname goes to remoteApi.getNickname as given, with no check before sending, and
     * whatever string comes back is published to nicknameDataSource.
     */
    fun SetNickname(nickname: String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getNickname(nickname)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }

            showMsgWhenRequestFailed(response).data?.let {
                nicknameDataSource.value = it
            }
        }
    }

    /**
     * The avatar string is passed through as given, and the reply, not the argument, is what
     * avatarDataSource receives.
     */
    fun SetAvatar(avatar: String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getAvatar(avatar)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                avatarDataSource.value = it
            }
        }
    }

    /**
     * This is the only method that parses its reply; the rest of the flow (toast,
     * showMsgWhenRequestFailed, publish on non-null) matches the other methods.
     */
    fun GetCoin() {
        launch {
            val source = remoteDataSource
            // Unlike the other methods, both the request and the JSON parsing run inside
            // withContextInIO, and only the finished RequestResponse<CoinData> returns to the
            // launching coroutine for the toast and publish steps.
            val coinResponse = source.withContextInIO {
                val result = RequestResponse<CoinData>()
                val response = RequestResponse<String>("")
                try {
                    response.data = remoteApi.getCoin()
                } catch (e: Exception) {
                    response.errorMessage = source.getErrorMessage(e)
                }
                // These fields are copied first so a caught exception's message is carried into
                // result; the branch below overwrites them only when a non-empty reply arrived.
                result.errorCode = response.errorCode
                result.errorMessage = response.errorMessage
                // Unwrap the basic response and parse its payload into CoinData
                val data = response.data
                if (data != null && data.isNotEmpty()) {
                    val basicResponse = source.getBasicResponse(data)
                    // A status other than successCode becomes the result's error. For example, a
                    // reply whose c differs and whose m is non-empty is toasted with m, and
                    // coinDataSource is not updated.
                    if (basicResponse.c == source.successCode) {
                        var coin: CoinData? = null
                        val d = basicResponse.d
                        // An empty d, or JSON that Gson cannot map to CoinData (logged, not
                        // rethrown), leaves coin null, so the request counts as successful but
                        // nothing is published.
                        if (d.isNotEmpty()) {
                            try {
                                coin = GsonFactory.getSingletonGson().fromJson(d, CoinData::class.java)
                            } catch (e: Exception) {
                                RTLogger.e("DataParser", "parse2Object", e.message)
                            }
                        }
                        result.data = coin
                        // The server's m is stored as message, not errorMessage, so on success it
                        // does not trigger the toast.
                        result.message = basicResponse.m
                    } else {
                        result.errorCode = basicResponse.c
                        result.errorMessage = basicResponse.m
                    }
                }
                result
            }
            if (!TextUtils.isEmpty(coinResponse.errorMessage)) {
                Toast1.show("${coinResponse.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(coinResponse).data?.let {
                coinDataSource.value = it
            }
        }
    }

    /**
     * page is passed to remoteApi.getArts unchanged. Each call replaces artsDataSource's value
     * rather than appending, so pages are not merged here.
     */
    fun GetArts(page: String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getArts(page)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                artsDataSource.value = it
            }
        }
    }

    /**
     * The request and publish run on the launching coroutine's context, with no withContextInIO
     * switch as in GetCoin.
     */
    fun GetIndex() {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getIndex()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                indexDataSource.value = it
            }
        }
    }

    /**
     * Only the reply string is published; coinDataSource is not refreshed by this method, so
     * GetCoin must be called separately to update it.
     */
    fun GetAddCoinByAd() {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getAddCoinByAd()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                addCoinByAdDataSource.value = it
            }
        }
    }

    /**
     * Follows the shared flow exactly, publishing the raw reply to pupilindexDataSource.
     */
    fun GetPupilindex() {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getPupilindex()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                pupilindexDataSource.value = it
            }
        }
    }

    /**
     * Like GetArts, each page's reply replaces the previous value of pupilListDataSource instead
     * of being added to it.
     */
    fun GetPupilList(page: String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getPupilList(page)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                pupilListDataSource.value = it
            }
        }
    }

    /**
     * Takes no argument, and the reply is published as is to artUnlockPositionDataSource once it
     * passes the error checks.
     */
    fun GetArt_UnlockPosition() {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getArt_UnlockPosition()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            showMsgWhenRequestFailed(response).data?.let {
                artUnlockPositionDataSource.value = it
            }
        }
    }
}
