/*
 * Wraps a SwigRequest handle in a closable Kotlin object whose accessors each call checkNotClosed
 * before dereferencing the handle, so any use after close raises IllegalStateException rather than
 * a null-pointer failure. close deletes the native-side object and nulls the field, and isClosed
 * is just a null test on that field. Headers, Url, CacheControl and Builder results are new
 * wrapper objects around what the handle returns. The nested Builder holds its own
 * SwigRequest.Builder, each setter returns the same builder for chaining, and build wraps the
 * result in a new Request.
 */
package com.obsatro.sdk.common.httpframework.bindings

class Request : AutoCloseable {
    /**
     * Null exactly when the request has been closed; every public accessor relies on that before
     * using !!.
     */
    private var swigRequest: SwigRequest?

    /**
     * Creates Request object.
     */
    constructor(other: Request) {
        // The closed check comes first because a closed source has a null handle, which would
        // otherwise reach the SwigRequest constructor.
        if (other.isClosed())
            throw IllegalArgumentException("Request is closed")
        swigRequest = SwigRequest(other.swigRequest)
    }

    constructor(swigRequest: SwigRequest) {
        this.swigRequest = swigRequest
    }

    fun headers(): Headers {
        checkNotClosed()
        return Headers(swigRequest!!.headers())
    }

    fun url(): Url {
        checkNotClosed()
        return Url(swigRequest!!.url())
    }

    fun method(): String {
        checkNotClosed()
        return swigRequest!!.method()
    }

    fun bodyAsByteArray(): ByteArray {
        checkNotClosed()
        // The vector from body is converted to a ByteArray and then deleted explicitly, so it does
        // not outlive this call; conversion must come first because delete zeroes the vector's
        // pointer.
        val vector = swigRequest!!.body()
        val result = Utils.convertSwigByteVectorToArray(vector)
        vector.delete()
        return result
    }

    fun cacheControl(): CacheControl {
        checkNotClosed()
        return CacheControl(swigRequest!!.cacheControl())
    }

    fun newBuilder(): Builder {
        checkNotClosed()
        return Builder(swigRequest!!.newBuilder())
    }

    /**
     * Returns the raw handle with no closed check, so callers such as Response.Builder.request
     * test isClosed themselves before passing it on.
     */
    internal fun swigRequest(): SwigRequest? {
        return swigRequest
    }

    /**
     * Distinct Request objects are equal when their handles compare equal under
     * SwigRequest.equals; two closed requests both hold null and so compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Request && this.swigRequest == other.swigRequest
    }

    /**
     * hashCode on the nullable handle yields 0 for null, so every closed request hashes to 0, and
     * toString gives "null" for it.
     */
    override fun hashCode(): Int {
        return swigRequest.hashCode()
    }

    override fun toString(): String {
        return swigRequest.toString()
    }

    override fun close() {
        // A second close does nothing, because the ?. call skips delete once the field is null.
        swigRequest?.delete()
        swigRequest = null
    }

    fun isClosed() = swigRequest == null

    private fun checkNotClosed() {
        if (isClosed())
            throw IllegalStateException("Request is closed")
    }

    /**
     * This is the builder class which can be used to create [Request]s.
     */
    class Builder {
        private var swigBuilder: SwigRequest.Builder

        constructor() {
            swigBuilder = SwigRequest.Builder()
        }

        constructor(request: Request) {
            // Rejects a closed request up front; otherwise the builder is seeded from that
            // request's handle.
            if (request.isClosed())
                throw IllegalArgumentException("Request is closed")
            this.swigBuilder = SwigRequest.Builder(request.swigRequest)
        }

        internal constructor(swigBuilder: SwigRequest.Builder?) {
            // The possibly null handle from newBuilder is passed to the SwigRequest.Builder
            // constructor instead of being stored as is, so this builder keeps its own wrapper
            // object.
            this.swigBuilder = SwigRequest.Builder(swigBuilder)
        }

        fun credentials(credentials: Credentials): Builder {
            swigBuilder.credentials(credentials.swigCredentials)
            return this
        }
        fun url(url: Url): Builder {
            swigBuilder.url(url.swigUrl())
            return this
        }
        fun url(url: String?): Builder {
            swigBuilder.url(url)
            return this
        }

        fun url(
            url: String?,
            secretQueryKeys: MutableList<String>?
        ): com.obsatro.sdk.common.httpframework.bindings.Request.Builder {
            // secretQueryKeys is wrapped in a SwigStringVector and handed to the native-side
            // builder together with the URL.
            swigBuilder.url(
                url,
                SwigStringVector(secretQueryKeys)
            )
            return this
        }

        fun header(name: String, value: String): Builder {
            swigBuilder.header(name, value)
            return this
        }

        fun addHeader(name: String, value: String): Builder {
            swigBuilder.addHeader(name, value)
            return this
        }

        fun removeHeader(name: String?): Builder {
            // A null name is ignored and the builder returned unchanged, whereas header and
            // addHeader require non-null names.
            if (name != null)
                swigBuilder.removeHeader(name)
            return this
        }

        /** Sets the HTTP headers for this request. */
        fun headers(headers: Headers): Builder {
            swigBuilder.headers(headers.swigHeaders())
            return this
        }

        /** Sets the HTTP method to GET. */
        fun get(): Builder {
            swigBuilder.get()
            return this
        }

        fun post(body: String?, contentType: String?): Builder {
            // The String and ByteArray overloads of post and put forward body and contentType as
            // given; nulls are passed through, not rejected here.
            swigBuilder.post(body, contentType)
            return this
        }

        /** Sets the HTTP method to POST. */
        fun post(body: ByteArray?, contentType: String?): Builder {
            swigBuilder.post(body, contentType)
            return this
        }

        fun put(body: String?, contentType: String?): Builder {
            swigBuilder.put(body, contentType)
            return this
        }

        /** Sets the HTTP method to PUT. */
        fun put(body: ByteArray?, contentType: String?): Builder {
            swigBuilder.put(body, contentType)
            return this
        }

        /** Sets this request's `Cache-Control` header. */
        fun cacheControl(cacheControl: CacheControl): Builder {
            swigBuilder.cacheControl(cacheControl.swigCacheControl())
            return this
        }

        /**
         * Constructs a new Request.
         */
        fun build(): com.obsatro.sdk.common.httpframework.bindings.Request {
            // Each call wraps whatever swigBuilder.build returns in a new Request, which is
            // AutoCloseable, so the caller closes it when done.
            return Request(swigBuilder.build())
        }
    }
}
