@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Synthetic suspend wrapper for getPoiDetails(PoiDetailsOptions).
internal class PoiDetailsContinuation2(
    val owner: OfflineSearchClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var service: OfflineSearchClient? = null
    var options: PoiDetailsOptions? = null
    /**
     * These fields keep the mutex and the service that locked it across suspension, so the lock is
     * released after resuming.
     */
    var lockedService: OfflineSearchClient? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    @Suppress("CyclomaticComplexMethod")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value, not the boxed Result.
        this.result = result.value
        // The sign bit makes getPoiDetails resume from the saved label instead of re-entering at
        // the start.
        label = label or Integer.MIN_VALUE
        // The suspend function is called in its compiled form, with this continuation last.
        @Suppress("UNCHECKED_CAST")
        val resume = OfflineSearchClient::getPoiDetails as (OfflineSearchClient, PoiDetailsOptions?, Continuation<Any?>) -> Any?
        return resume(owner, null, this)
    }
}
