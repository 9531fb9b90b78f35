/*
 * Builds MapReferences.UnifiedMapPositions messages through a Kotlin DSL: a message builder is
 * wrapped by Dsl._create, the caller's block edits it, and _build returns the finished message.
 * The top-level function starts from an empty builder, and copy starts from toBuilder() of an
 * existing message. Inside the block, the repeated mapPositions field is read through a DslList
 * and changed only by the extension operators, which all forward to the one wrapped builder.
 */
package com.obsatro.sdk.mapreferences.protos

@kotlin.jvm.JvmName("-initializeunifiedMapPositions")
public inline fun unifiedMapPositions(block: UnifiedMapPositionsKt.Dsl.() -> kotlin.Unit): MapReferences.UnifiedMapPositions =
  UnifiedMapPositionsKt.Dsl._create(MapReferences.UnifiedMapPositions.newBuilder()).apply { block() }._build()
public object UnifiedMapPositionsKt {
  // The constructor is private, so a Dsl exists only through _create, and every edit made through
  // it lands in the builder it was given.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MapReferences.UnifiedMapPositions.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MapReferences.UnifiedMapPositions.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MapReferences.UnifiedMapPositions = _builder.build()

     /**
      * The proxy type argument ties the extension functions below to this field's list, so add or
      * clear here cannot resolve to another field's operations.
      */
     public val mapPositions: com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMapPositionsList()
      )
    /**
     * @param value The mapPositions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMapPositions")
    public fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>.add(value: MapReferences.UnifiedMapPosition) {
      _builder.addMapPositions(value)
    }
    /**
     * @param value The mapPositions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMapPositions")
    public inline operator fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>.plusAssign(value: MapReferences.UnifiedMapPosition) {
      add(value)
    }
    /**
     * @param values The mapPositions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMapPositions")
    public fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>.addAll(values: kotlin.collections.Iterable<MapReferences.UnifiedMapPosition>) {
      _builder.addAllMapPositions(values)
    }
    /**
     * @param values The mapPositions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMapPositions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>.plusAssign(values: kotlin.collections.Iterable<MapReferences.UnifiedMapPosition>) {
      // Appends in iteration order: existing [a] plus [b, c] gives [a, b, c].
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The mapPositions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMapPositions")
    public operator fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>.set(index: kotlin.Int, value: MapReferences.UnifiedMapPosition) {
      // Replaces an element in place, so index must name an existing element and set never grows
      // the list.
      _builder.setMapPositions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMapPositions")
    public fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedMapPosition, MapPositionsProxy>.clear() {
      _builder.clearMapPositions()
    }

    /**
     * Never instantiated, because its constructor is private; it serves only as a type tag.
     */
    public class MapPositionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
