/*
 * Builds NdsStoreAccessPermit messages, which hold an enum type plus a content string, through a
 * Kotlin DSL. The top-level function starts from an empty builder and copy starts from toBuilder
 * of an existing message. The caller's block edits the wrapped builder, and _build then yields the
 * message.
 */
package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsStoreAccessPermit")
inline fun ndsStoreAccessPermit(block: NdsStoreAccessPermitKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessPermit =
  NdsStoreAccessPermitKt.Dsl._create(NdsStoreAccess.NdsStoreAccessPermit.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsStoreAccessPermit.copy(block: NdsStoreAccessPermitKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessPermit =
  NdsStoreAccessPermitKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * What opens a protected NDS store.
 * ```
 *
 * Protobuf type `obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit`
 */
public object NdsStoreAccessPermitKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessPermit.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessPermit.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessPermit = _builder.build()

    /**
     * `.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit.PERMIT_TYPE type = 1;`
     */
    public var type: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessPermit.PERMIT_TYPE
      /**
       * An enum number with no matching constant reads back here as UNRECOGNIZED, while typeValue
       * still shows the raw number.
       */
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * Sets the raw enum number, so numbers unknown to PERMIT_TYPE can still be stored; type and
     * typeValue share one builder field.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * `.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit.PERMIT_TYPE type = 1;`
     */
    public fun clearType() {
      // Resets the field to enum number 0.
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
