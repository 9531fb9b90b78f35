package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * The hyphen in this JVM name is not a legal Java identifier, so only Kotlin callers can reach
 * this function. Java callers use newBuilder directly.
 */
@kotlin.jvm.JvmName("-initializeroutePoint")
inline fun routePoint(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePointKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint {
  // Each call starts from a fresh builder, so nothing set in one block leaks into the next
  // message.
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePointKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint.newBuilder())
  block(dsl)
  // build() fixes the state the block left behind. The returned message does not change with later
  // edits to any builder.
  return dsl._build()
}
/**
 * The block edits a builder made by toBuilder, so the receiver is left unchanged and only the
 * returned message carries the edits.
 */
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePointKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePointKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RoutePointKt {
  // ProtoDslMarker stops a nested block from setting fields on an outer builder through an
  // implicit receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the inline functions call this from other modules. JvmSynthetic hides it
       * from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePoint = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class CoordinateProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * The coordinate of the route point.
     * </pre>
     *
     * `.tomtom.gdk.navigation.GeoPoint coordinate = 1;`
     */
     var coordinate: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint
      @JvmName("getCoordinate")
      get() = _builder.getCoordinate()
      @JvmName("setCoordinate")
      set(value) {
        // The non-null parameter type keeps null out. To unset the field, call clearCoordinate.
        _builder.setCoordinate(value)
      }
    /**
     * <pre>
     * The coordinate of the route point.
     * </pre>
     *
     * `.tomtom.gdk.navigation.GeoPoint coordinate = 1;`
     */
    fun clearCoordinate() {
      _builder.clearCoordinate()
    }
    /**
     * <pre>
     * The coordinate of the route point.
     * </pre>
     *
     * `.tomtom.gdk.navigation.GeoPoint coordinate = 1;`
     * @return Whether the coordinate field is set.
     */
    fun hasCoordinate(): kotlin.Boolean {
      // This tells an unset coordinate apart from one set to the default instance, which the
      // getter alone cannot do.
      return _builder.hasCoordinate()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class RemainingBudgetProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * The consumption budget at this point.
     * </pre>
     */
     var remainingBudget: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption
      @JvmName("getRemainingBudget")
      get() = _builder.getRemainingBudget()
      @JvmName("setRemainingBudget")
      set(value) {
        _builder.setRemainingBudget(value)
      }
    /**
     * <pre>
     * The consumption budget at this point.
     * </pre>
     */
    fun clearRemainingBudget() {
      _builder.clearRemainingBudget()
    }
    /**
     * <pre>
     * The consumption budget at this point.
     * </pre>
     *
     * @return Whether the remainingBudget field is set.
     */
    fun hasRemainingBudget(): kotlin.Boolean {
      return _builder.hasRemainingBudget()
    }
  }
}
/**
 * Declared on the OrBuilder interface so it works on both messages and builders. It returns null
 * when the field is unset, where the getter would give the default instance.
 */
val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePointOrBuilder.coordinateOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint?
  get() = if (this.hasCoordinate()) this.getCoordinate() else null

/**
 * Null when remainingBudget is unset, rather than a default Consumption.
 */
val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePointOrBuilder.remainingBudgetOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption?
  get() = if (this.hasRemainingBudget()) this.getRemainingBudget() else null
