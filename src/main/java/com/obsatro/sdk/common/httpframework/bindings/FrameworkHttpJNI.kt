/*
 * Declares the native entry points for two SWIG-wrapped types, a byte vector and a call. Each new_
 * function returns a native handle as a Long. Each instance function takes that handle as self,
 * together with the Kotlin wrapper that owns it. The matching delete_ function releases the
 * handle, after which the handle must not be passed again.
 */
package com.obsatro.sdk.common.httpframework.bindings

/**
 * JNI entry points of the native HTTP framework for the SWIG-wrapped classes. Every function is
 * implemented in the native library, which HttpFramework loads before any of them is called.
 *
 * The object name and the function names cannot be changed, because the native side finds the
 * functions by them.
 */
@Suppress("FunctionName", "FunctionParameterNaming")
internal object FrameworkHttpJNI {
    @JvmStatic
    external fun new_SwigByteVector__SWIG_0(): Long

    /**
     * The source vector is passed as its handle plus a wrapper that may be null.
     */
    @JvmStatic
    external fun new_SwigByteVector__SWIG_1(other: Long, otherRef: SwigByteVector?): Long

    @JvmStatic
    external fun new_SwigByteVector__SWIG_2(count: Int, value: Short): Long

    /**
     * Takes its elements as a Kotlin ByteArray, while single elements elsewhere cross as Short.
     */
    @JvmStatic
    external fun new_SwigByteVector__SWIG_3(initialElements: ByteArray): Long

    @JvmStatic
    external fun SwigByteVector_capacity(self: Long, selfRef: SwigByteVector): Long

    @JvmStatic
    external fun SwigByteVector_reserve(self: Long, selfRef: SwigByteVector, n: Long)

    @JvmStatic
    external fun SwigByteVector_isEmpty(self: Long, selfRef: SwigByteVector): Boolean

    @JvmStatic
    external fun SwigByteVector_clear(self: Long, selfRef: SwigByteVector)

    /**
     * Sizes and indices are Int, whereas capacity and reserve use Long.
     */
    @JvmStatic
    external fun SwigByteVector_doSize(self: Long, selfRef: SwigByteVector): Int

    @JvmStatic
    external fun SwigByteVector_doAdd__SWIG_0(self: Long, selfRef: SwigByteVector, x: Short)

    @JvmStatic
    external fun SwigByteVector_doAdd__SWIG_1(self: Long, selfRef: SwigByteVector, index: Int, x: Short)

    @JvmStatic
    external fun SwigByteVector_doRemove(self: Long, selfRef: SwigByteVector, index: Int): Short

    @JvmStatic
    external fun SwigByteVector_doGet(self: Long, selfRef: SwigByteVector, index: Int): Short

    @JvmStatic
    external fun SwigByteVector_doSet(self: Long, selfRef: SwigByteVector, index: Int, value: Short): Short

    @JvmStatic
    external fun SwigByteVector_doRemoveRange(self: Long, selfRef: SwigByteVector, fromIndex: Int, toIndex: Int)

    @JvmStatic
    external fun delete_SwigByteVector(self: Long)

    @JvmStatic
    external fun SwigCall_getUnderlyingPointer(self: Long, selfRef: SwigCall): Long

    /**
     * Returns the result as a Long handle rather than a Kotlin object.
     */
    @JvmStatic
    external fun SwigCall_execute(self: Long, selfRef: SwigCall): Long

    @JvmStatic
    external fun SwigCall_cancel(self: Long, selfRef: SwigCall)

    @JvmStatic
    external fun SwigCall_isCanceled(self: Long, selfRef: SwigCall): Boolean

    /**
     * Each callback crosses as a handle plus a nullable wrapper, matching the nullable callbacks
     * of Call.enqueue.
     */
    @JvmStatic
    external fun SwigCall_doEnqueue(
        self: Long,
        selfRef: SwigCall,
        responseCallback: Long,
        responseCallbackRef: SwigResponseCallback?,
        failureCallback: Long,
        failureCallbackRef: SwigFailureCallback?,
    )

    @JvmStatic
    external fun delete_SwigCall(self: Long)
}
