/*
 * Builds MapReferences.UnifiedMapReferences messages through a Kotlin DSL. A new or copied message
 * builder is wrapped by Dsl._create, the caller's block edits it, and _build produces the message
 * once the block returns. The Dsl exposes the unsigned globalMapVersionId as a ULong, although the
 * builder stores it as a Long, and it exposes the repeated mapReferences field as a DslList.
 * Extension operators on that list send every change to the same wrapped builder.
 */
package com.obsatro.sdk.mapreferences.protos

@kotlin.jvm.JvmName("-initializeunifiedMapReferences")
public inline fun unifiedMapReferences(block: UnifiedMapReferencesKt.Dsl.() -> kotlin.Unit): MapReferences.UnifiedMapReferences =
  UnifiedMapReferencesKt.Dsl._create(MapReferences.UnifiedMapReferences.newBuilder()).apply { block() }._build()
public object UnifiedMapReferencesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MapReferences.UnifiedMapReferences.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MapReferences.UnifiedMapReferences.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MapReferences.UnifiedMapReferences = _builder.build()

    /**
     * ```
     * specifies for which global map version id this map references describes a path
     * ```
     */
    public var globalMapVersionId: kotlin.ULong
      /**
       * The builder holds a signed Long, and toULong reinterprets its bits without range checks,
       * so a stored -1L reads as 18446744073709551615uL.
       */
      @JvmName("getGlobalMapVersionId")
      get() = _builder.getGlobalMapVersionId().toULong()
      /**
       * toLong is the exact inverse of the getter, so ULong.MAX_VALUE is stored as -1L and reads
       * back unchanged.
       */
      @JvmName("setGlobalMapVersionId")
      set(value) {
        _builder.setGlobalMapVersionId(value.toLong())
      }
    /**
     * Resets the field to the builder's default, which for this numeric field reads back as 0uL.
     */
    public fun clearGlobalMapVersionId() {
      _builder.clearGlobalMapVersionId()
    }

     /**
      * Reads go through the builder's list, while writes must use the extension functions below;
      * the proxy type restricts them to this field.
      */
     public val mapReferences: com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMapReferencesList()
      )
    /**
     * @param value The mapReferences to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMapReferences")
    public fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>.add(value: MapReferences.UnifiedFeatureReference) {
      _builder.addMapReferences(value)
    }
    /**
     * @param value The mapReferences to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMapReferences")
    public inline operator fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>.plusAssign(value: MapReferences.UnifiedFeatureReference) {
      add(value)
    }
    /**
     * @param values The mapReferences to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMapReferences")
    public fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>.addAll(values: kotlin.collections.Iterable<MapReferences.UnifiedFeatureReference>) {
      _builder.addAllMapReferences(values)
    }
    /**
     * @param values The mapReferences to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMapReferences")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>.plusAssign(values: kotlin.collections.Iterable<MapReferences.UnifiedFeatureReference>) {
      // Appends in iteration order, and an empty iterable leaves the list unchanged.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The mapReferences to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMapReferences")
    public operator fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>.set(index: kotlin.Int, value: MapReferences.UnifiedFeatureReference) {
      // index must name an existing element, so set replaces that element and cannot append.
      _builder.setMapReferences(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMapReferences")
    public fun com.google.protobuf.kotlin.DslList<MapReferences.UnifiedFeatureReference, MapReferencesProxy>.clear() {
      _builder.clearMapReferences()
    }

    /**
     * Serves only as a type tag, since its private constructor prevents creating instances.
     */
    public class MapReferencesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
