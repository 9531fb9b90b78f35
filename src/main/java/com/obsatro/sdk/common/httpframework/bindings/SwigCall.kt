/*
 * Holds a native-side call object by pointer and forwards execute, cancel, isCanceled and
 * doEnqueue to FrameworkHttpJNI. execute wraps the returned pointer in a SwigResponse that owns
 * its memory, and may throw RecoverableNetworkException or IOException. Equality and hashing use
 * the underlying pointer reported by native code, not the swigCPtr field.
 */
package com.obsatro.sdk.common.httpframework.bindings

import java.io.IOException

class SwigCall {
  @Transient
  private var swigCPtr: Long
  @Transient
  private var swigCMemOwn: Boolean

  internal constructor(swigCPtr: Long, swigCMemOwn: Boolean) {
    this.swigCMemOwn = swigCMemOwn
    this.swigCPtr = swigCPtr
  }

  @Synchronized
  fun delete() {
    // Frees the native object only when owned, and zeroes the pointer either way so a later delete
    // does nothing.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false
        FrameworkHttpJNI.delete_SwigCall(this.swigCPtr)
      }

      this.swigCPtr = 0L
    }
  }

  override fun hashCode(): Int {
    return getUnderlyingPointer().hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return other is SwigCall && getUnderlyingPointer() == other.getUnderlyingPointer()
  }

  private fun getUnderlyingPointer(): Long {
    return FrameworkHttpJNI.SwigCall_getUnderlyingPointer(this.swigCPtr, this)
  }

  @Throws(RecoverableNetworkException::class, IOException::class)
  fun execute(): SwigResponse {
    return SwigResponse(FrameworkHttpJNI.SwigCall_execute(this.swigCPtr, this), true)
  }

  fun cancel() {
    FrameworkHttpJNI.SwigCall_cancel(this.swigCPtr, this)
  }

  val isCanceled: Boolean
    get() = FrameworkHttpJNI.SwigCall_isCanceled(this.swigCPtr, this)

  fun doEnqueue(responseCallback: SwigResponseCallback?, failureCallback: SwigFailureCallback?) {
    // Each callback is passed both as its pointer, 0 when null, and as the object itself.
    FrameworkHttpJNI.SwigCall_doEnqueue(this.swigCPtr, this, SwigResponseCallback.getCPtr(responseCallback), responseCallback, SwigFailureCallback.getCPtr(failureCallback), failureCallback)
  }

  companion object {
    fun getCPtr(obj: SwigCall?): Long {
      return obj?.swigCPtr ?: 0L
    }
  }
}
