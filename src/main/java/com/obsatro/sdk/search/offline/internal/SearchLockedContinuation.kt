@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.SearchOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Synthetic suspend wrapper for search(SearchOptions) mutex-protected path.
internal class SearchLockedContinuation(
    val owner: OfflineSearchClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var firstValue: Any? = null
    var secondValue: Any? = null
    /**
     * The mutex and the service holding it survive suspension here, so the locked search path can
     * unlock after resuming.
     */
    var lockedService: OfflineSearchClient? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    @Suppress("CyclomaticComplexMethod")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value, not the boxed Result.
        this.result = result.value
        // The sign bit flags re-entry, so search continues at the saved label.
        label = label or Integer.MIN_VALUE
        // The suspend function is called in its compiled form, with this continuation last.
        @Suppress("UNCHECKED_CAST")
        val resume = OfflineSearchClient::search as (OfflineSearchClient, SearchOptions?, Continuation<Any?>) -> Any?
        return resume(owner, null, this)
    }
}
