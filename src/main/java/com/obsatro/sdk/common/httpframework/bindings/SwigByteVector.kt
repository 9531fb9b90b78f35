/*
 * Presents a native-side byte vector, held as a raw pointer plus an ownership flag, as a mutable
 * list of Short values. Size, element access, insertion, removal and range removal go through
 * FrameworkHttpJNI calls on that pointer, while contains, indexOf, lastIndexOf and remove(element)
 * defer to the inherited AbstractMutableList logic built on get and size. Structural changes bump
 * modCount so iterators from AbstractMutableList can detect modification during iteration. delete
 * frees the native object only when this instance owns it, then zeroes the pointer.
 */
package com.obsatro.sdk.common.httpframework.bindings

import java.util.RandomAccess

class SwigByteVector : AbstractMutableList<Short>, RandomAccess {
  @Transient
  private var swigCPtr: Long
  /**
   * Decides whether delete frees the native object; vectors built from another vector or from
   * count and value always own theirs.
   */
  @Transient
  private var swigCMemOwn: Boolean

  /**
   * Uses the caller's ownership flag, so with false, delete only zeroes the pointer and does not
   * free the native object.
   */
  constructor(cMemoryOwn: Boolean) : this(FrameworkHttpJNI.new_SwigByteVector__SWIG_0(), cMemoryOwn)

  /**
   * A null array yields an empty native vector; both branches take the default ownership of true
   * from the primary constructor.
   */
  constructor(initialElements: ByteArray?) : this(
    if (initialElements == null) FrameworkHttpJNI.new_SwigByteVector__SWIG_0()
    else FrameworkHttpJNI.new_SwigByteVector__SWIG_3(initialElements)
  )

  /**
   * getCPtr turns a null argument into pointer 0, and the object itself is passed alongside it.
   */
  constructor(other: SwigByteVector?) : this(FrameworkHttpJNI.new_SwigByteVector__SWIG_1(getCPtr(other), other), true)

  constructor(count: Int, value: Short) : this(FrameworkHttpJNI.new_SwigByteVector__SWIG_2(count, value), true)

  fun capacity(): Long {
    return FrameworkHttpJNI.SwigByteVector_capacity(this.swigCPtr, this)
  }

  fun reserve(n: Long) {
    FrameworkHttpJNI.SwigByteVector_reserve(this.swigCPtr, this, n)
  }

  override val size: Int
    get() = this.doSize()

  override fun contains(element: Short): Boolean {
    return super.contains(element)
  }

  override fun indexOf(element: Short): Int {
    return super.indexOf(element)
  }

  override fun lastIndexOf(element: Short): Int {
    return super.lastIndexOf(element)
  }

  @JvmOverloads
  constructor(
    cPtr: Long = FrameworkHttpJNI.new_SwigByteVector__SWIG_0(),
    cMemoryOwn: Boolean = true
  ) {
    this.swigCMemOwn = cMemoryOwn
    this.swigCPtr = cPtr
  }

  @Synchronized
  fun delete() {
    // A zero pointer marks an already deleted vector, so a second delete is a no-op; clearing
    // swigCMemOwn before the native free keeps that free from running twice.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false
        FrameworkHttpJNI.delete_SwigByteVector(this.swigCPtr)
      }

      this.swigCPtr = 0L
    }
  }

  override fun removeRange(fromIndex: Int, toIndex: Int) {
    modCount++
    this.doRemoveRange(fromIndex, toIndex)
  }

  override fun isEmpty(): Boolean {
    return FrameworkHttpJNI.SwigByteVector_isEmpty(this.swigCPtr, this)
  }

  override fun clear() {
    FrameworkHttpJNI.SwigByteVector_clear(this.swigCPtr, this)
  }

  private fun doSize(): Int {
    return FrameworkHttpJNI.SwigByteVector_doSize(this.swigCPtr, this)
  }

  override fun add(element: Short): Boolean {
    modCount++
    this.doAdd(element)
    return true
  }

  override fun add(index: Int, element: Short) {
    modCount++
    this.doAdd(index, element)
  }

  private fun doAdd(x: Short) {
    FrameworkHttpJNI.SwigByteVector_doAdd__SWIG_0(this.swigCPtr, this, x)
  }

  private fun doAdd(index: Int, x: Short) {
    FrameworkHttpJNI.SwigByteVector_doAdd__SWIG_1(this.swigCPtr, this, index, x)
  }

  override fun removeAt(index: Int): Short {
    modCount++
    return this.doRemove(index)
  }

  override fun remove(element: Short): Boolean {
    return super.remove(element)
  }

  private fun doRemove(index: Int): Short {
    return FrameworkHttpJNI.SwigByteVector_doRemove(this.swigCPtr, this, index)
  }

  override operator fun get(index: Int): Short {
    return this.doGet(index)
  }

  /**
   * set leaves modCount alone because replacing an element does not change the list's size.
   */
  override operator fun set(index: Int, element: Short): Short {
    return this.doSet(index, element)
  }

  companion object {
    fun getCPtr(obj: SwigByteVector?): Long {
      // Returns 0 for null, which is the pointer the copy constructor passes on for a missing
      // source.
      return obj?.swigCPtr ?: 0L
    }
  }

  private fun doGet(index: Int): Short {
    return FrameworkHttpJNI.SwigByteVector_doGet(this.swigCPtr, this, index)
  }

  private fun doSet(index: Int, value: Short): Short {
    return FrameworkHttpJNI.SwigByteVector_doSet(this.swigCPtr, this, index, value)
  }

  private fun doRemoveRange(fromIndex: Int, toIndex: Int) {
    FrameworkHttpJNI.SwigByteVector_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex)
  }
}
