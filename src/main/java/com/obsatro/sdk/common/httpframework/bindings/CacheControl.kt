/*
 * Wraps a SwigCacheControl and forwards the no-store and no-cache queries to it. New instances
 * come from the nested Builder, whose flags accumulate on one SwigCacheControl.Builder until
 * build.
 */
package com.obsatro.sdk.common.httpframework.bindings

class CacheControl(private var swigCacheControl: SwigCacheControl) {

    fun noStore() = swigCacheControl.noStore()

    fun noCache() = swigCacheControl.noCache()

    /**
     * Equality and hash both go only through the wrapped object.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is CacheControl && swigCacheControl == other.swigCacheControl


    override fun hashCode(): Int = swigCacheControl.hashCode()

    override fun toString(): String = swigCacheControl.toString()

    internal fun swigCacheControl(): SwigCacheControl = swigCacheControl

    class Builder {
        private val swigBuilder = SwigCacheControl.Builder()

        fun noStore(): Builder = apply { swigBuilder.noStore() }

        fun noCache(): Builder = apply { swigBuilder.noCache() }

        fun build(): CacheControl = CacheControl(swigBuilder.build())
    }
}
