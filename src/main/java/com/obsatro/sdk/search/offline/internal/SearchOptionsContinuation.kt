@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.SearchOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Synthetic suspend wrapper for searchAll(SearchOptions).
internal class SearchOptionsContinuation(
    val owner: OfflineSearchClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var firstRef: Ref.ObjectRef<*>? = null
    var secondRef: Ref.ObjectRef<*>? = null
    var thirdRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    @Suppress("CyclomaticComplexMethod")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value, not the boxed Result.
        this.result = result.value
        // Setting the sign bit marks this as a resumption, so searchAll continues from
        // the saved label instead of starting over.
        label = label or Integer.MIN_VALUE
        // The argument is null because on resumption the state is read back from this object.
        // The suspend function is called in its compiled form, with this continuation last.
        @Suppress("UNCHECKED_CAST")
        val resume = OfflineSearchClient::searchAll as (OfflineSearchClient, SearchOptions?, Continuation<Any?>) -> Any?
        return resume(owner, null, this)
    }
}
