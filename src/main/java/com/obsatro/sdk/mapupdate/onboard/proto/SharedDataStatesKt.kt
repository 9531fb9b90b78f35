/*
 * Builds and edits messages that map string keys to SharedDataState entries. A block runs against
 * a Dsl wrapping the builder, then the message is built once. The states property exposes the map
 * read-only, while the put, set, remove, putAll and clear extensions write through to the builder.
 * The StatesProxy type parameter binds those extensions to this one map, and keys are unique, so
 * writing an existing key replaces its entry.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

@kotlin.jvm.JvmName("_initializesharedDataStates")
inline fun sharedDataStates(block: SharedDataStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStatesKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates.newBuilder()).apply { block() }._build()

/**
 * Starts from all entries of the receiver; for a map with keys a and b, copy { states.remove("a")
 * } returns a message holding only b while the receiver keeps both.
 */
inline fun MapUpdate.SharedDataStates.copy(block: SharedDataStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStatesKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * States keyed by shared data id.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.SharedDataStates`
 */
public object SharedDataStatesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class StatesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.SharedDataState> states = 1;`
     */
     public val states: com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState, StatesProxy>
      /**
       * Wraps the builder's map in a read-only DslMap; a lookup such as states["a"] gives null for
       * a missing key.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getStatesMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getStatesMap()
      )
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.SharedDataState> states = 1;`
     */
    @JvmName("putStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState, StatesProxy>
      .put(key: kotlin.String, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState) {
         // Adds the key or, if present, replaces its value; putting "a" twice leaves one entry
         // holding the second value.
         _builder.putStates(key, value)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.SharedDataState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setStates")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState, StatesProxy>
      .set(key: kotlin.String, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState) {
         // Lets callers write states["a"] = state, forwarding to put with the same replace rule.
         put(key, value)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.SharedDataState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState, StatesProxy>
      .remove(key: kotlin.String) {
         // Deletes the entry under key; an absent key leaves the map unchanged.
         _builder.removeStates(key)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.SharedDataState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState, StatesProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState>) {
         // Copies each entry of map into the builder, replacing values for keys already present;
         // an empty map changes nothing.
         _builder.putAllStates(map)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.SharedDataState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState, StatesProxy>
      .clear() {
         // Empties the whole map, so states reads as empty afterwards.
         _builder.clearStates()
       }
  }
}
