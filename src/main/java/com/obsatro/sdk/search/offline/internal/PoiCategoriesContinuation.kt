@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Synthetic suspend wrapper for getPoiCategories(options).
internal class PoiCategoriesContinuation(
    val owner: OfflineSearchClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var service: OfflineSearchClient? = null
    var options: PoiCategoryOptions? = null
    /**
     * The locked service and its mutex outlive the suspension, so the lock can still be released
     * when the call resumes.
     */
    var lockedService: OfflineSearchClient? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    @Suppress("CyclomaticComplexMethod")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state machine reads the raw result value, not the boxed Result.
        this.result = result.value
        // The sign bit tells getPoiCategories to resume at the saved label rather than start
        // fresh.
        label = label or Integer.MIN_VALUE
        // The suspend function is called in its compiled form, with this continuation last.
        @Suppress("UNCHECKED_CAST")
        val resume = OfflineSearchClient::getPoiCategories as (OfflineSearchClient, PoiCategoryOptions?, Continuation<Any?>) -> Any?
        return resume(owner, null, this)
    }
}
