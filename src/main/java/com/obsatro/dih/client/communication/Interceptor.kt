package com.obsatro.dih.client.communication

/**
 * Sees each DIH request before it is sent, and its response or failure afterwards.
 */
interface Interceptor {
    /**
     * Called before the connection is opened; may change the request's uri and body.
     */
    fun onRequest(request: Request)

    /**
     * Called with the response, or with empty content and the exception on failure.
     */
    fun onResponse(response: Response)
}
