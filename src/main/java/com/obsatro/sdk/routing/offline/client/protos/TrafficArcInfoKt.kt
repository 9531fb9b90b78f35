package com.obsatro.sdk.routing.offline.client.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object TrafficArcInfoKt {
  /**
   * Wraps one builder and writes every property straight into it. The private constructor leaves
   * _create as the only way to get an instance.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline trafficArcInfo and copy functions call this from
       * callers' code, and JvmSynthetic keeps it hidden from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo = _builder.build()

    /**
     * Key of a stream.
     */
    public var serializedKey: com.google.protobuf.ByteString
      @JvmName("getSerializedKey")
      get() = _builder.getSerializedKey()
      @JvmName("setSerializedKey")
      set(value) {
        _builder.setSerializedKey(value)
      }
    /**
     * Key of a stream.
     */
    public fun clearSerializedKey() {
      // Resets the key to its empty default ByteString.
      _builder.clearSerializedKey()
    }
    /**
     * Ordinal number assigned to this traffic feature.
     */
    public var featureId: kotlin.Long
      @JvmName("getFeatureId")
      get() = _builder.getFeatureId()
      @JvmName("setFeatureId")
      set(value) {
        _builder.setFeatureId(value)
      }
    /**
     * Ordinal number assigned to this traffic feature.
     */
    public fun clearFeatureId() {
      _builder.clearFeatureId()
    }

    /**
     * Version of map and traffic data of this aspect of the road network.
     */
    public var featureVersion: kotlin.Long
      @JvmName("getFeatureVersion")
      get() = _builder.getFeatureVersion()
      @JvmName("setFeatureVersion")
      set(value) {
        _builder.setFeatureVersion(value)
      }
    /**
     * Version of map and traffic data of this aspect of the road network.
     */
    public fun clearFeatureVersion() {
      _builder.clearFeatureVersion()
    }

    /**
     * Number of cm that is used for traffic data.
     */
    public var lengthInCm: kotlin.Int
      /**
       * A signed Int caps the length at 2,147,483,647 cm, about 21,475 km.
       */
      @JvmName("getLengthInCm")
      get() = _builder.getLengthInCm()
      @JvmName("setLengthInCm")
      set(value) {
        _builder.setLengthInCm(value)
      }
    /**
     * Number of cm that is used for traffic data.
     */
    public fun clearLengthInCm() {
      _builder.clearLengthInCm()
    }
  }
}
