/*
 * Fetches one URI on the handler's background dispatcher, retrying with a growing pause until the
 * handler accepts a result or the scope stops being active.
 */
package com.obsatro.sdk.map.display.dataprovider.internal

import android.net.Uri
import com.obsatro.sdk.map.display.dataprovider.default_.MapDisplayOnlineRequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

internal class RequestRetryLoop(
    private val scope: CoroutineScope,
    private val handler: MapDisplayOnlineRequestHandler,
    private val uri: Uri
) {
    suspend fun run() {
        for (i in 0 until Int.MAX_VALUE) {
            // Checked before each attempt, so a cancelled scope ends the loop with no further
            // request and nothing passed to handleResult.
            if (!scope.isActive) {
                return
            }
            val result = withContext(handler.backgroundDispatcher) {
                HttpUriLoader(handler, uri).load()
            }
            // Only a result that shouldRetry rejects reaches handleResult; retried failures wait
            // 1s, then 2s, then 3s.
            if (!handler.shouldRetry(result)) {
                handler.handleResult(result)
                return
            }
            // Wait one second longer after each failed attempt
            delay((i + 1).seconds)
        }
    }
}
