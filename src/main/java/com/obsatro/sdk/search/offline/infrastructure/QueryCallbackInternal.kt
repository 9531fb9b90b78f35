package com.obsatro.sdk.search.offline.infrastructure

/**
 * Receives the result of an asynchronous onboard search query from the native client.
 */
public interface QueryCallbackInternal {
    /**
     * Called once with the serialized query result of the query [queryId].
     */
    public fun invoke(queryId: Long, queryResult: ByteArray)
}
