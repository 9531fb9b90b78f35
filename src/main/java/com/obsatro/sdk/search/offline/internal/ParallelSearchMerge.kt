/*
 * Starts three queries concurrently in the caller's scope, each with its own SearchTime. Results
 * leave only through the three caller-supplied references, since invoke returns Unit.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal class ParallelSearchMerge(
    private val service: OfflineSearchClient,
    private val primary: Search.Request,
    private val secondary: Search.Request,
    private val tertiary: Search.Request,
    private val firstResult: Ref.ObjectRef<Any?>,
    private val secondResult: Ref.ObjectRef<Any?>,
    private val thirdResult: Ref.ObjectRef<Any?>,
) {
    @Suppress("SuspendFunctionOnCoroutineScope")
    suspend operator fun CoroutineScope.invoke() {
        val timingA = SearchTime()
        val timingB = SearchTime()
        val timingC = SearchTime()
        val deferredA = async { service.runQuery(primary, timingA) }
        val deferredB = async { service.runQuery(secondary, timingB) }
        val deferredC = async { service.runQuery(tertiary, timingC) }
        // All three queries are already running, so awaiting them in order A, B, C does not
        // serialize them. If an earlier await throws, the later references stay unassigned.
        firstResult.element = deferredA.await()
        secondResult.element = deferredB.await()
        thirdResult.element = deferredC.await()
    }
}
