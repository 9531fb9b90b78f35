/*
 * Wraps a TrafficCoordinate builder so that a DSL block can set and clear latitude and longitude
 * with property syntax. Each getter, setter and clear call goes straight to the wrapped builder. A
 * Dsl is obtained only through _create and finished with _build, which the trafficCoordinate and
 * copy functions call.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object TrafficCoordinateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate.Builder
  ) {
    /**
     * _create is the only way to get a Dsl, because the constructor is private. PublishedApi lets
     * public inline functions call this internal member.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate = _builder.build()

    /**
     * Latitude in degrees.
     */
    public var latitudeDegrees: kotlin.Double
      /**
       * JvmName keeps the Java-visible accessor names the same as the builder's.
       */
      @JvmName("getLatitudeDegrees")
      get() = _builder.getLatitudeDegrees()
      @JvmName("setLatitudeDegrees")
      set(value) {
        _builder.setLatitudeDegrees(value)
      }
    /**
     * Latitude in degrees.
     */
    public fun clearLatitudeDegrees() {
      // Resets latitude to the field's default value and does not touch longitude.
      _builder.clearLatitudeDegrees()
    }

    /**
     * Longitude in degrees.
     */
    public var longitudeDegrees: kotlin.Double
      @JvmName("getLongitudeDegrees")
      get() = _builder.getLongitudeDegrees()
      @JvmName("setLongitudeDegrees")
      set(value) {
        _builder.setLongitudeDegrees(value)
      }
    /**
     * Longitude in degrees.
     */
    public fun clearLongitudeDegrees() {
      _builder.clearLongitudeDegrees()
    }
  }
}
