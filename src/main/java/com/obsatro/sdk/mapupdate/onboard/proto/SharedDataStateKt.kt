/*
 * Builds and copies shared data state messages, which carry one Long size, by running a block
 * against a Dsl over the message builder.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

@kotlin.jvm.JvmName("_initializesharedDataState")
inline fun sharedDataState(block: SharedDataStateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStateKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState.newBuilder()).apply { block() }._build()

/**
 * Returns a new state that keeps the receiver's size unless the block assigns one.
 */
inline fun MapUpdate.SharedDataState.copy(block: SharedDataStateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStateKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * Protobuf type `obsatro.sdk.mapupdate.onboard.SharedDataState`
 */
public object SharedDataStateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState = _builder.build()

    /**
     * <pre>
     * In bytes.
     * </pre>
     *
     * <code>int64 installed_size = 1;</code>
     */
    public var installedSize: kotlin.Long
      /**
       * A Long holds sizes above Int's 2_147_483_647 limit, so a 3 GiB install of 3_221_225_472
       * fits; an unset size reads 0.
       */
      @JvmName("getInstalledSize")
      get() = _builder.getInstalledSize()
      @JvmName("setInstalledSize")
      set(value) {
        // No range check happens here: a negative value is stored as given.
        _builder.setInstalledSize(value)
      }
    /**
     * ```
     * In bytes.
     * ```
     *
     * `int64 installed_size = 1;`
     */
    public fun clearInstalledSize() {
      // Resets the size to 0, which reads the same as never set.
      _builder.clearInstalledSize()
    }
  }
}
