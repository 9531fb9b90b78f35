package com.obsatro.sdk.routing.offline.client.protos

/**
 * Dsl for constructing a [com.obsatro.sdk.routing.offline.client.protos.Common.Place] object.
 */
public object PlaceKt {
  /**
   * The marker stops a nested builder block from implicitly reaching this outer Dsl's members.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Common.Place.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline place() and copy() call this internal factory, while
       * the private constructor makes every Dsl wrap a builder they supply.
       */
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Common.Place.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Common.Place = _builder.build()

    public var location: Common.Location
      get() = _builder.location
      set(value) {
        _builder.location = value
      }
    public fun clearLocation() {
      _builder.clearLocation()
    }
    /**
     * @return Whether the location field is set.
     */
    public fun hasLocation(): Boolean {
      return _builder.hasLocation()
    }

    public var address: Common.Address
      get() = _builder.address
      set(value) {
        _builder.address = value
      }
    public fun clearAddress() {
      _builder.clearAddress()
    }
    /**
     * @return Whether the address field is set.
     */
    public fun hasAddress(): Boolean {
      return _builder.hasAddress()
    }
    /**
     * Delegates to the builder's addressOrNull, so an unset address yields null instead of a
     * default Address.
     */
    public val Dsl.addressOrNull: Common.Address?
      get() = _builder.addressOrNull

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class EntryPointProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Reads wrap the builder's entry point list; changes go through the add, addAll, set and
      * clear extensions below, which call the builder directly.
      */
     public val entryPoint: com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEntryPointList()
      )
    /**
     * @param value The entryPoint to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addEntryPoint")
    public fun com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>.add(value: Common.Coordinate) {
      _builder.addEntryPoint(value)
    }
    /**
     * @param value The entryPoint to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignEntryPoint")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>.plusAssign(value: Common.Coordinate) {
      add(value)
    }
    /**
     * @param values The entryPoint to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllEntryPoint")
    public fun com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>.addAll(values: kotlin.collections.Iterable<Common.Coordinate>) {
      _builder.addAllEntryPoint(values)
    }
    /**
     * @param values The entryPoint to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllEntryPoint")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>.plusAssign(values: kotlin.collections.Iterable<Common.Coordinate>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The entryPoint to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setEntryPoint")
    public operator fun com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>.set(index: kotlin.Int, value: Common.Coordinate) {
      // Replaces an existing element only; an index outside the current size throws.
      _builder.setEntryPoint(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearEntryPoint")
    public fun com.google.protobuf.kotlin.DslList<Common.Coordinate, EntryPointProxy>.clear() {
      _builder.clearEntryPoint()
    }
  }
}
