package com.common.core.module.model

import com.common.core.log.RTLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs requests for a view model (`BasicViewModel.remoteDataSource`). `request` hands back the raw
 * reply; `requestAndParse2Obj` unwraps the {code, message, data} envelope.
 */
class RemoteDataSource {

    /** The envelope code that means success. */
    val successCode: Int = 200

    val gson: Gson = Gson()

    /** Runs the call; the reply (for String calls the raw body) goes to `data`, a failure to `errorMessage`. */
    suspend fun <T> request(block: suspend () -> T): RequestResponse<T> {
        val response = RequestResponse<T>()
        try {
            response.data = block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            response.errorMessage = getErrorMessage(e)
        }
        return response
    }

    /**
     * Runs the call and unwraps the envelope: a code other than successCode gives errorCode and
     * errorMessage (the server's message); success gives `message` and `data` parsed into T.
     */
    suspend inline fun <reified T> requestAndParse2Obj(noinline block: suspend () -> String): RequestResponse<T> {
        return parse2Obj(request(block), object : TypeToken<T>() {}.type)
    }

    /** Unwraps a raw reply into RequestResponse<T>; used by requestAndParse2Obj. */
    fun <T> parse2Obj(raw: RequestResponse<String>, type: Type): RequestResponse<T> {
        val result = RequestResponse<T>()
        if (!raw.errorMessage.isNullOrEmpty()) {
            result.errorMessage = raw.errorMessage
            return result
        }
        val body = raw.data
        if (body.isNullOrEmpty()) {
            result.errorMessage = "服务器返回数据为空"
            return result
        }
        val basic = getBasicResponse(body)
        if (basic.c != successCode) {
            result.errorCode = basic.c
            result.errorMessage = if (basic.m.isNullOrEmpty()) "请求失败(${basic.c})" else basic.m
            return result
        }
        result.message = basic.m
        if (basic.d.isNotEmpty()) {
            try {
                result.data = gson.fromJson<T>(basic.d, type)
            } catch (e: Exception) {
                RTLogger.e("DataParser", "parse2Object", e.message)
            }
        }
        return result
    }

    private fun describe(e: Exception): String =
        if (e.message.isNullOrBlank()) e.javaClass.simpleName else e.message!!

    /** A message for the user describing why a request failed (never empty). */
    fun getErrorMessage(e: Exception): String? {
        return when (e) {
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
            is HttpException -> "服务器错误(${e.code()})"
            is JsonSyntaxException -> "数据解析失败"
            is IOException -> "网络异常：${describe(e)}"
            else -> describe(e)
        }
    }

    suspend fun <R> withContextInIO(block: suspend CoroutineScope.() -> R): R =
        withContext(Dispatchers.IO, block)

    /**
     * Reads the envelope: c = `code` (-1 when missing or not a number), m = `message`, d = `data`
     * as JSON text ("" when absent or null). A reply that is not a JSON object gives c = -1.
     */
    fun getBasicResponse(json: String): BasicResponse {
        val obj: JsonObject = try {
            val element = JsonParser.parseString(json)
            if (!element.isJsonObject) return BasicResponse(-1, "数据格式错误", "")
            element.asJsonObject
        } catch (e: Exception) {
            return BasicResponse(-1, "数据解析失败", "")
        }
        val c = primitiveText(obj.get("code"))?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: -1
        val m = primitiveText(obj.get("message"))
        val data = obj.get("data")
        val d = if (data == null || data.isJsonNull) "" else data.toString()
        return BasicResponse(c, m, d)
    }

    private fun primitiveText(e: JsonElement?): String? =
        if (e != null && e.isJsonPrimitive) e.asString else null
}
