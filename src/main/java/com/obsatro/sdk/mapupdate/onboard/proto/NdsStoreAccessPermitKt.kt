/*
 * Builds and copies permit messages that pair a permit type with a string content, by running a
 * block against a Dsl that wraps the message builder and then building the result.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

@kotlin.jvm.JvmName("_initializendsStoreAccessPermit")
inline fun ndsStoreAccessPermit(block: NdsStoreAccessPermitKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit =
  com.obsatro.sdk.mapupdate.onboard.proto.NdsStoreAccessPermitKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit.newBuilder()).apply { block() }._build()

/**
 * Keeps every field of the receiver and changes only what the block sets, returning a new permit.
 */
inline fun MapUpdate.NdsStoreAccessPermit.copy(block: NdsStoreAccessPermitKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit =
  com.obsatro.sdk.mapupdate.onboard.proto.NdsStoreAccessPermitKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * What opens a protected NDS store.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.NdsStoreAccessPermit`
 */
public object NdsStoreAccessPermitKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit = _builder.build()

    /**
     * `.obsatro.sdk.mapupdate.onboard.NdsStoreAccessPermit.PERMIT_TYPE type = 1;`
     */
    public var type: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit.PERMIT_TYPE
      /**
       * Reads the enum; a stored number with no matching constant comes back as UNRECOGNIZED, so
       * typeValue is the way to see the raw number.
       */
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * Raw numeric form of type; the setter accepts any Int, including numbers outside the enum,
     * which type then reports as UNRECOGNIZED.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.NdsStoreAccessPermit.PERMIT_TYPE type = 1;`
     */
    public fun clearType() {
      // Resets type to the constant numbered 0, so typeValue then reads 0.
      _builder.clearType()
    }

    /**
     * `string content = 2;`
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        // Takes a non-null String; the Kotlin type rules out null before the builder sees it.
        _builder.setContent(value)
      }
    /**
     * `string content = 2;`
     */
    public fun clearContent() {
      // Resets content to the empty string.
      _builder.clearContent()
    }
  }
}
