/*
 * Wraps a SwigResponse handle and forwards each accessor to it, creating new Request, Headers and
 * ResponseBody wrappers on every call to request, headers and body. Response is not closable and
 * its handle is non-null, so its accessors do no closed checks. The nested Builder is
 * AutoCloseable: close nulls its handle, and every method, build included, calls checkNotClosed
 * first, except header, which validates its value before that check. Setters return the same
 * builder for chaining, and build wraps the native-side result in a new Response.
 */
package com.obsatro.sdk.common.httpframework.bindings

class Response(
    swigResponse: SwigResponse
) {
    private var swigResponse: SwigResponse

    /**
     * The init block is the only place this private field is assigned, so the handle never changes
     * after construction.
     */
    init {
        this.swigResponse = swigResponse
    }
    /**
     * Creates Response object.
     */
    constructor(other: Response) : this(SwigResponse(other.swigResponse))
    /** Returns the request that triggered this response. */
    fun request() = Request(swigResponse.request())

    /** Returns the protocol which produced this response. */
    fun protocol() = swigResponse.protocol()

    /** Returns the HTTP status code. */
    fun code(): Int {
        return swigResponse.code()
    }

    /** Returns the HTTP status message. */
    fun message() = swigResponse.message()

    /** Returns true if the response was successful. */
    fun isSuccessful(): Boolean {
        return swigResponse.isSuccessful()
    }

    /** Returns the HTTP headers. */
    fun headers() = Headers(swigResponse.headers())

    /** Returns the HTTP response body. */
    fun body() = ResponseBody(swigResponse.body())

    /** Returns the total bytes fetched over the wire */
    fun totalWireSizeBytes() = swigResponse.totalWireSizeBytes()

    /** Returns true if this response is (or was) served from the cache. */
    fun isFromCache() = swigResponse.isFromCache()

    /**
     * Gives module code the raw handle without wrapping it.
     */
    internal fun swigResponse(): SwigResponse {
        return swigResponse
    }

    /**
     * Hashing uses only the handle, which stays consistent with equals because equal responses
     * must already have equal handles.
     */
    override fun hashCode(): Int {
        return swigResponse.hashCode()
    }

    override fun toString(): String {
        return swigResponse.toString()
    }

    fun involvedTlsHandshake() = swigResponse.involvedTlsHandshake()

    /**
     * Requires the same class and equal handles; only after the handles match are isSuccessful and
     * isFromCache compared, each querying both native objects again.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This comparison rejects null and objects of any other class.
        if (javaClass != other?.javaClass)
            return false
        val response = other as Response
        if (swigResponse != response.swigResponse)
            return false
        if (isSuccessful() != response.isSuccessful())
            return false
        if (isFromCache() != response.isFromCache())
            return false
        return true
    }

    class Builder : AutoCloseable {
        /**
         * Set to null by close; checkNotClosed tests it before every !! dereference below.
         */
        private var swigBuilder: SwigResponse.Builder?

        constructor() {
            swigBuilder = SwigResponse.Builder()
        }

        constructor(response: Response) {
            // No closed check is needed on the response, since Response has no closed state.
            swigBuilder = SwigResponse.Builder(response.swigResponse)
        }

        fun request(request: Request): Builder {
            checkNotClosed()

            // A closed request's handle is null, so it is rejected here before reaching the
            // native-side builder.
            if (request.isClosed())
                throw IllegalArgumentException("Request is closed")

            swigBuilder!!.request(request.swigRequest())
            return this
        }

        fun protocol(protocol: String?): Builder {
            checkNotClosed()
            swigBuilder!!.protocol(protocol)
            return this
        }

        fun code(code: Int): Builder {
            checkNotClosed()
            swigBuilder!!.code(code)
            return this
        }

        fun message(message: String?): Builder {
            checkNotClosed()
            swigBuilder!!.message(message)
            return this
        }

        fun header(name: String, value: String?): Builder {
            // The value check runs before checkNotClosed, so on a closed builder a null value
            // raises IllegalArgumentException rather than IllegalStateException.
            if (value == null)
                throw IllegalArgumentException("value must not be null")
            checkNotClosed()
            swigBuilder!!.header(name, value)
            return this
        }

        fun addHeader(name: String, value: String): Builder {
            checkNotClosed()
            swigBuilder!!.addHeader(name, value)
            return this
        }

        fun removeHeader(name: String): Builder {
            checkNotClosed()
            swigBuilder!!.removeHeader(name)
            return this
        }

        fun headers(headers: Headers): Builder {
            checkNotClosed()
            swigBuilder!!.headers(headers.swigHeaders())
            return this
        }

        /**
         * Internal overload that attaches a SwigSource to the native-side builder instead of a
         * byte array.
         */
        internal fun body(source: SwigSource?): Builder {
            checkNotClosed()
            swigBuilder!!.body(source)
            return this
        }

        fun body(body: String): Builder {
            checkNotClosed()
            // toByteArray encodes the string as UTF-8 by default, and the bytes then take the same
            // path as the ByteArray overload.
            swigBuilder!!.body(body.toByteArray())
            return this
        }

        fun body(body: ByteArray?): Builder {
            checkNotClosed()
            swigBuilder!!.body(body)
            return this
        }

        fun totalWireSizeBytes(size: Long): Builder {
            checkNotClosed()
            swigBuilder!!.totalWireSizeBytes(size)
            return this
        }

        /**
         * fromCache and involvedTlsHandshake take no argument; each forwards a single
         * argument-free call to the native-side builder.
         */
        fun fromCache(): Builder {
            checkNotClosed()
            swigBuilder!!.fromCache()
            return this
        }

        fun involvedTlsHandshake(): Builder {
            checkNotClosed()
            swigBuilder!!.involvedTlsHandshake()
            return this
        }

        fun build(): Response {
            checkNotClosed()
            // build does not close the builder, so the caller still closes it afterwards.
            return Response(swigBuilder!!.build())
        }

        override fun close() {
            // Repeated close calls do nothing after the first because the handle is already null.
            swigBuilder?.delete()
            swigBuilder = null
        }

        private fun checkNotClosed() {
            if (swigBuilder == null)
                throw IllegalStateException("Builder is closed")
        }
    }
}
