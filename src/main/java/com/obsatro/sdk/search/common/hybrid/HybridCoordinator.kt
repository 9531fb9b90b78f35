/*
 * Runs a primary and an alternative callback-based call at the same time inside one suspending
 * call, and resumes with a single Result. The alternative's outcome is held back until a signal on
 * a rendezvous channel says to use it. That signal comes from the timeout, a primary failure, a
 * primary exception or a missing network connection. A primary success goes straight to the result
 * channel. One collector coroutine takes the first result, cancels both channels, the timeout job
 * and both calls, and then resumes the caller.
 */
package com.obsatro.sdk.search.common.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.isConnected
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An asynchronous hybrid call coordinator. The primary and the alternative calls are both initiated.
 * The result of the primary call is returned unless the primary call reports failure, throws, or the
 * timeout triggers; then the result of the alternative call is returned. Without network connection
 * the primary call is skipped. Only result from one of the calls can trigger result callback.
 */
class HybridCoordinator {
    /**
     * Every coroutine launched here runs in one CoroutineScope built from the caller's context.
     * The result is whichever value reaches hybridResult first, or an exception rethrown from the
     * alternative when it throws after the switch signal.
     */
    suspend fun <Success, Failure> callAsync(
        primary: suspend (Callback<Success, Failure>) -> Cancellable,
        alternative: suspend (Callback<Success, Failure>) -> Cancellable,
        timeout: Duration = DEFAULT_TIME_OUT,
        networkStateProvider: NetworkStateProvider
    ): Result<Success, Failure> = suspendCancellableCoroutine { continuation ->
        val coroutineScope = CoroutineScope(continuation.context)
        // Rendezvous channel: a send suspends until the collector at the end receives it. Only the
        // first value sent is ever taken, and later sends stay suspended until the collector
        // cancels the channel.
        val hybridResult = Channel<Result<Success, Failure>>()
        // Switch signal for the alternative; only true is ever sent. Each send suspends until an
        // alternative callback or the alternative exception handler receives it. For example, a
        // timeout that fires before the alternative answers keeps its coroutine waiting, so the
        // signal is not lost.
        val useAlternative = Channel<Boolean>()
        // Set by the launched coroutines once the calls return. The cancellation handler and the
        // collector skip the cancel while these are still null.
        var primaryCancellable: Cancellable? = null
        var alternativeCancellable: Cancellable? = null

        // The launched coroutines are children of the Job in the caller's context, so they stop
        // with the caller; this handler stops the calls themselves.
        continuation.invokeOnCancellation {
            primaryCancellable?.cancel()
            alternativeCancellable?.cancel()
        }

        // Kept so the collector and the alternative exception path can cancel it. If the primary
        // neither succeeds nor fails within the timeout (5 seconds by default), this sends the
        // switch to the alternative.
        val timeoutAction = coroutineScope.launch {
            delay(timeout)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "HybridCoordinator, primary call timeout triggered.",
                    null
                )
            }
            useAlternative.send(true)
        }

        coroutineScope.launch {
            runCatching {
                // The returned Cancellable is stored only after the call returns, so a callback
                // fired during the call runs before alternativeCancellable is set.
                alternativeCancellable = alternative(
                    object : Callback<Success, Failure> {
                        override fun onSuccess(result: Success) {
                            if (Logger.isLoggable(LogLevel.DEBUG)) {
                                Logger.__writeln_internal_do_not_use__(
                                    TAG,
                                    LogLevel.DEBUG,
                                    "HybridCoordinator, onSuccess alternative: $result",
                                    null
                                )
                            }
                            // The result waits in its own coroutine until the switch signal
                            // arrives. If the primary wins first, the collector's channel cancel
                            // ends this receive with cancellation and the result is dropped.
                            coroutineScope.launch {
                                if (useAlternative.receive()) {
                                    hybridResult.send(Result.success(result))
                                }
                            }
                        }

                        override fun onFailure(failure: Failure) {
                            if (Logger.isLoggable(LogLevel.ERROR)) {
                                Logger.__writeln_internal_do_not_use__(
                                    TAG,
                                    LogLevel.ERROR,
                                    "HybridCoordinator, onFailure alternative: $failure",
                                    null
                                )
                            }
                            coroutineScope.launch {
                                if (useAlternative.receive()) {
                                    // Once the switch happens, an alternative failure becomes the
                                    // final result, even though the primary also failed.
                                    hybridResult.send(Result.failure(failure))
                                }
                            }
                        }
                    }
                )
            }.exceptionOrNull()?.let {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "HybridCoordinator, alternative call exception: $it",
                        null
                    )
                }
                // The exception is held back while the primary can still succeed, because this
                // receive waits for the switch signal. After the switch, the caller resumes with
                // the exception and the remaining work is cancelled.
                if (useAlternative.receive()) {
                    useAlternative.cancel()
                    hybridResult.cancel()
                    timeoutAction.cancel()
                    primaryCancellable?.cancel()
                    continuation.resumeWithException(it)
                }
            }
        }

        coroutineScope.launch {
            runCatching {
                // Checked once at the start. A disconnected state skips the primary entirely and
                // signals the switch at once.
                if (networkStateProvider.getNetworkState().isConnected().not()) {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.WARN,
                            "HybridCoordinator, primary call exception: No internet connection.",
                            null
                        )
                    }
                    primaryCancellable = object : Cancellable {
                        override fun cancel() {
                            Result.failure(
                                SearchFailure.NetworkFailure("No internet connection."),
                            )
                        }
                    }
                    // Sent from a child coroutine because the send suspends until the alternative
                    // side receives it.
                    coroutineScope.launch {
                        useAlternative.send(true)
                    }
                } else {
                    primaryCancellable = primary(
                        object : Callback<Success, Failure> {
                            override fun onSuccess(result: Success) {
                                if (Logger.isLoggable(LogLevel.DEBUG)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        TAG,
                                        LogLevel.DEBUG,
                                        "HybridCoordinator, onSuccess primary: $result",
                                        null
                                    )
                                }
                                // A primary success bypasses the switch signal. It still wins
                                // after a timeout, as long as no alternative result has reached
                                // hybridResult first.
                                coroutineScope.launch {
                                    hybridResult.send(
                                        Result.success(result),
                                    )
                                }
                            }

                            override fun onFailure(failure: Failure) {
                                if (Logger.isLoggable(LogLevel.ERROR)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        TAG,
                                        LogLevel.ERROR,
                                        "HybridCoordinator, onFailure primary: $failure",
                                        null
                                    )
                                }
                                // A primary failure is never returned; it only lets the
                                // alternative result through.
                                coroutineScope.launch {
                                    useAlternative.send(true)
                                }
                            }
                        },
                    )
                }
            }.exceptionOrNull()?.let {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "HybridCoordinator, primary call exception: $it",
                        null
                    )
                }
                // Exceptions from the network check or from the primary call are logged and
                // handled like a primary failure.
                useAlternative.send(true)
            }
        }

        coroutineScope.launch {
            // Runs once: the first Result received ends the whole coordination.
            hybridResult.receive().run {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "HybridCoordinator, result is returned.",
                        null
                    )
                }
                // The channels are cancelled first so that every coroutine still waiting on them
                // ends with cancellation instead of hanging. This covers a parked alternative
                // result or an extra switch signal.
                useAlternative.cancel()
                hybridResult.cancel()
                timeoutAction.cancel()
                alternativeCancellable?.cancel()
                primaryCancellable?.cancel()
                continuation.resume(this)
            }
        }
    }

    companion object {
        /**
         * Tag passed with every log line written here.
         */
        private val TAG: KClass<*> = HybridCoordinator::class
        /**
         * Used when callAsync gets no timeout argument.
         */
        val DEFAULT_TIME_OUT: Duration = 5.toDuration(DurationUnit.SECONDS)
    }
}
