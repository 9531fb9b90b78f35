/*
 * Runs three offline searches (NDS, customer and category), stores each outcome in its own Ref,
 * then sends two telemetry feedback events. Each search gets its own SearchTime. That SearchTime
 * is passed to runSearchScope and read afterwards for the start and end times of the feedback.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SourceInfo
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Lambda composing NDS/Customer/Category searches for the telemetry path.
internal class TelemetrySearchLambda(
    val owner: OfflineSearchClient,
    val ndsRequest: Search.Request,
    val customerRequest: Search.Request,
    val categoryRequest: Search.Request,
    val ndsResultRef: Ref.ObjectRef<Either<SearchFailure, List<SearchResult>>>,
    val customerResultRef: Ref.ObjectRef<Either<SearchFailure, List<SearchResult>>>,
    val categoryResultRef: Ref.ObjectRef<Either<SearchFailure, List<SearchResult>>>,
    val options: SearchOptions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ndsTime = SearchTime()
        val customerTime = SearchTime()
        val categoryTime = SearchTime()

        // All three deferred results are obtained before any await, so the searches can overlap
        // instead of running one after another.
        val ndsDeferred = owner.runSearchScope(ndsRequest, ndsTime)
        val customerDeferred = owner.runSearchScope(customerRequest, customerTime)
        val categoryDeferred = owner.runSearchScope(categoryRequest, categoryTime)

        // Results are awaited in a fixed order. The total wait is set by the slowest search, and
        // the Refs keep the outcomes available outside this lambda.
        ndsResultRef.element = ndsDeferred.await()
        customerResultRef.element = customerDeferred.await()
        categoryResultRef.element = categoryDeferred.await()

        // The NDS event carries only NDS timing, but the category results are attached to it as
        // well.
        owner.sendSearchFeedback(
            start = ndsTime.startTime,
            end = ndsTime.finishTime,
            options = options,
            sources = setOf(SourceInfo.nds),
            ndsResults = ndsResultRef.element,
            categoryResults = categoryResultRef.element,
        )

        // The customer results go in the ndsResults slot. Category results are attached to both
        // events, and no event is sent with the category search's own timing.
        owner.sendSearchFeedback(
            start = customerTime.startTime,
            end = customerTime.finishTime,
            options = options,
            sources = setOf(SourceInfo.customer),
            ndsResults = customerResultRef.element,
            categoryResults = categoryResultRef.element,
        )
    }
}
