package com.common.core.module.model

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.core.log.RTLogger
import com.common.core.utils.Toast1
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model: `launch` runs request blocks on the main thread in viewModelScope, and
 * `requestState` is true while any of them runs (BasicActivity.observeRequestState shows the
 * progress dialog from it).
 */
open class BasicViewModel : ViewModel() {

    val remoteDataSource: RemoteDataSource = RemoteDataSource()

    private val requestStateData = MutableLiveData<Boolean>(false)
    private var runningRequests = 0

    /** true while at least one block started by [launch] is running. */
    val requestState: LiveData<Boolean>
        get() = requestStateData

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        RTLogger.e(javaClass.simpleName, "launch", e.message)
        if (e is Exception) Toast1.show(remoteDataSource.getErrorMessage(e))
    }

    fun <T> liveData(): MutableLiveData<T> = MutableLiveData<T>()

    /** Runs [block] on the main thread (Dispatchers.Main.immediate of viewModelScope). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        changeRunning(+1)
        val job = viewModelScope.launch(exceptionHandler, block = block)
        job.invokeOnCompletion { changeRunning(-1) }
        return job
    }

    /** Toasts the failure message, if any; returns [r] for chaining (`.data`). */
    fun <T> showMsgWhenRequestFailed(r: RequestResponse<T>): RequestResponse<T> {
        if (!r.errorMessage.isNullOrEmpty()) {
            Toast1.show(r.errorMessage)
        }
        return r
    }

    private fun changeRunning(delta: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runningRequests = maxOf(0, runningRequests + delta)
            val running = runningRequests > 0
            if (requestStateData.value != running) requestStateData.value = running
        } else {
            android.os.Handler(Looper.getMainLooper()).post { changeRunning(delta) }
        }
    }
}
