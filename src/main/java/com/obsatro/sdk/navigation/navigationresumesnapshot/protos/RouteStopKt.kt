/*
 * Builds and edits RouteStop messages, each holding a place and charging information, through a
 * receiver block over a wrapped builder. routeStop starts from an empty builder and copy from
 * toBuilder of an existing stop; both run the block and then call build, so the block's
 * assignments are final once it returns. Both fields are messages that read as their default
 * instance when unset, so placeOrNull and chargingInformationOrNull are the way to see absence on
 * a built stop.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializerouteStop")
inline fun routeStop(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop {
  // With a fresh builder, a block that sets only place yields a stop whose chargingInformation is
  // unset.
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop.newBuilder())
  block(dsl)
  return dsl._build()
}
/**
 * Starts from the receiver's current fields, so a stop with both fields set keeps its charging
 * information when the block only replaces place; the receiver itself is not modified.
 */
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RouteStopKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStop = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PlaceProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * An unset place reads as the default Place, not null.
      */
     var place: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.Place
      @JvmName("getPlace")
      get() = _builder.getPlace()
      @JvmName("setPlace")
      set(value) {
        // Replaces the whole Place; to change one part of an existing place, read it, rebuild it
        // and assign the result here.
        _builder.setPlace(value)
      }

    val PlaceProxy.isInitialized: kotlin.Boolean
     get() = _builder.hasPlace()

    fun PlaceProxy.clear() = _builder.clearPlace()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ChargingInformationProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * An unset value reads as the default ChargingInformation.
      */
     var chargingInformation: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ChargingInformation
      @JvmName("getChargingInformation")
      get() = _builder.getChargingInformation()
      @JvmName("setChargingInformation")
      set(value) {
        _builder.setChargingInformation(value)
      }

    val ChargingInformationProxy.isInitialized: kotlin.Boolean
     get() = _builder.hasChargingInformation()

    fun ChargingInformationProxy.clear() = _builder.clearChargingInformation()
  }
}
/**
 * Checks hasPlace before reading, because getPlace on a stop without a place returns the default
 * Place rather than null.
 */
val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStopOrBuilder.placeOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.Place?
  get() = if (this.hasPlace()) this.getPlace() else null

/**
 * Same pattern for chargingInformation: null when the field was never set or has been cleared.
 */
val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteStopOrBuilder.chargingInformationOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ChargingInformation?
  get() = if (this.hasChargingInformation()) this.getChargingInformation() else null
