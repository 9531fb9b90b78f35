package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * A map update error; absent when there is none.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.ErrorCode`
 */
public object ErrorCodeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.ErrorCode.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.ErrorCode.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.ErrorCode = _builder.build()

    /**
     * <code>optional int32 error_code = 1;</code>
     */
    public var errorCode: kotlin.Int
      @JvmName("getErrorCode")
      get() = _builder.getErrorCode()
      @JvmName("setErrorCode")
      set(value) {
        _builder.setErrorCode(value)
      }
    /**
     * `optional int32 error_code = 1;`
     */
    public fun clearErrorCode() {
      _builder.clearErrorCode()
    }
    /**
     * `optional int32 error_code = 1;`
     * @return Whether the errorCode field is set.
     */
    public fun hasErrorCode(): kotlin.Boolean {
      return _builder.hasErrorCode()
    }
  }
}
