package com.obsatro.sdk.common.httphandler

import okhttp3.Response

/**
 * Observes the responses that an [HttpHandler] receives from the network.
 */
public fun interface RequestObserver {
    /**
     * Called on the requesting thread for each response received from the network, before its
     * body is read.
     */
    public fun onResponse(response: Response)
}
