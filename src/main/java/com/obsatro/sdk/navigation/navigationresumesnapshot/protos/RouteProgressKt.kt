/*
 * Builds and edits RouteProgress messages, which carry a travelled distance, a travelled
 * consumption budget and a travelled time, through a receiver block over a wrapped builder.
 * routeProgress starts from an empty builder and copy from the receiver's toBuilder; both run the
 * block and then build once. The distance is a plain Double with no presence check, while the
 * budget and the time are messages whose has-methods report whether they were set.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializerouteProgress")
inline fun routeProgress(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress {
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress.newBuilder())
  block(dsl)
  return dsl._build()
}
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RouteProgressKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress = _builder.build()

     /**
      * No range check is applied on set, so negative or NaN values pass through unchanged to the
      * built message.
      */
     var travelledDistanceInMeters: kotlin.Double
      @JvmName("getTravelledDistanceInMeters")
      get() = _builder.getTravelledDistanceInMeters()
      @JvmName("setTravelledDistanceInMeters")
      set(value) {
        _builder.setTravelledDistanceInMeters(value)
      }
    /**
     * Sets the distance back to 0.0; since this field has no has-method, an explicit 0.0 and a
     * cleared value look the same to readers.
     */
    fun clearTravelledDistanceInMeters() {
      _builder.clearTravelledDistanceInMeters()
    }

     var travelledConsumptionBudget: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption
      @JvmName("getTravelledConsumptionBudget")
      get() = _builder.getTravelledConsumptionBudget()
      @JvmName("setTravelledConsumptionBudget")
      set(value) {
        _builder.setTravelledConsumptionBudget(value)
      }
    fun clearTravelledConsumptionBudget() {
      _builder.clearTravelledConsumptionBudget()
    }
    /**
     * @return Whether the travelledConsumptionBudget field is set.
     */
    fun hasTravelledConsumptionBudget(): kotlin.Boolean {
      // True only after a set, including a set to the default Consumption, and false again after
      // clearTravelledConsumptionBudget; the getter returns a default instance either way.
      return _builder.hasTravelledConsumptionBudget()
    }

     var travelledTime: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp
      @JvmName("getTravelledTime")
      get() = _builder.getTravelledTime()
      @JvmName("setTravelledTime")
      set(value) {
        _builder.setTravelledTime(value)
      }
    fun clearTravelledTime() {
      _builder.clearTravelledTime()
    }
    /**
     * @return Whether the travelledTime field is set.
     */
    fun hasTravelledTime(): kotlin.Boolean {
      // Same presence rule as the budget: the getter never returns null, so callers that must skip
      // an unset time should check this first.
      return _builder.hasTravelledTime()
    }
  }
}
