/*
 * Turns EV search results into view model state. A failure is logged at debug level, shown as a
 * long toast, stored as the error message, and clears the result. A success only sets the result.
 * Both assign LiveData values directly, so callbacks must arrive on the main thread.
 */
package com.obsatro.sdk.search.ui.internal

import android.widget.Toast
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchCallback
import com.obsatro.sdk.search.ev.EvSearchResponse

internal class EvSearchCallbackAdapter(private val viewModel: EvSearchViewModel) : EvSearchCallback {
    override fun onFailure(failure: SearchFailure) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                EvSearchViewModel.viewModelClass,
                LogLevel.DEBUG,
                "evSearch failed. Reason: ${failure.message}",
                null
            )
        }
        // The same message feeds the toast and the error LiveData, so what observers read matches
        // what the user saw.
        val message = failure.message
        Toast.makeText(viewModel.application.applicationContext, message, Toast.LENGTH_LONG).show()
        viewModel.errorMessageLiveData.value = message
        viewModel.searchResultLiveData.value = null
    }

    override fun onSuccess(result: EvSearchResponse) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                EvSearchViewModel.viewModelClass,
                LogLevel.DEBUG,
                "evSearch succeeded. Result: $result",
                null
            )
        }
        // The error message is left as it was, so an earlier failure message stays after a later
        // success.
        viewModel.searchResultLiveData.value = result
    }
}
