package com.obsatro.sdk.common

/**
 * Receives the outcome of an asynchronous operation: either a result of type [T] or a failure of
 * type [E].
 */
interface Callback<in T, in E> {
    /**
     * Called when the operation succeeds.
     *
     * @param result The result of the operation.
     */
    fun onSuccess(result: T)

    /**
     * Called when the operation fails. By default the failure is ignored, so a callback that only
     * cares about results can be written as a lambda.
     *
     * @param failure The reason of the failure.
     */
    fun onFailure(failure: E) {
    }
}
