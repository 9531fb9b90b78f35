@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Synthetic suspend wrapper for getEvServiceProviders(options).
internal class EvProvidersContinuation(
    val owner: OfflineSearchClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var service: OfflineSearchClient? = null
    var options: EVServiceProvidersOptions? = null
    /**
     * lockedService and mutex are kept across suspension so the lock held on entry can still be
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
        // The sign bit flags a resumption, so getEvServiceProviders continues from the saved
        // label.
        label = label or Integer.MIN_VALUE
        // The suspend function is called in its compiled form, with this continuation last.
        @Suppress("UNCHECKED_CAST")
        val resume = OfflineSearchClient::getEvServiceProviders as (OfflineSearchClient, EVServiceProvidersOptions?, Continuation<Any?>) -> Any?
        return resume(owner, null, this)
    }
}
