/*
 * Builds and edits RouteProgressEntry messages through a Kotlin receiver block instead of calling
 * the builder directly. routeProgressEntry starts from an empty builder and copy starts from
 * toBuilder of an existing entry; both wrap that builder in Dsl, run the caller's block against
 * it, then call build once. Dsl holds the builder privately and each property reads or writes
 * straight through to it, so assignments land in the order the block makes them. valueOrNull lets
 * readers tell an absent value apart from one that only reads as the default.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializerouteProgressEntry")
inline fun routeProgressEntry(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressEntryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry {
  // The builder is fresh, so any field the block leaves alone keeps its default, e.g. routeId
  // reads as an empty string.
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressEntryKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry.newBuilder())
  block(dsl)
  return dsl._build()
}
/**
 * The receiver stays unchanged while its fields are copied into a new builder, so an entry with
 * routeId "a" copied by a block that only sets value still has routeId "a".
 */
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressEntryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteProgressEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RouteProgressEntryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntry = _builder.build()

    /**
     * `string route_id = 1;`
     */
     var routeId: kotlin.String
      @JvmName("getRouteId")
      get() = _builder.getRouteId()
      @JvmName("setRouteId")
      set(value) {
        _builder.setRouteId(value)
      }
    /**
     * `string route_id = 1;`
     */
    fun clearRouteId() {
      // Resets routeId to the empty string; this field has no has-method, so a cleared routeId and
      // one set to "" cannot be told apart.
      _builder.clearRouteId()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * This block offers a setter for value. It can be set, read, tested through
      * ValueProxy.isInitialized, and cleared. An unset value reads as the default instance, not
      * null.
      */
     var value: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress
      @JvmName("getValue")
      get() = _builder.getValue()
      @JvmName("setValue")
      set(value) {
        _builder.setValue(value)
      }

    val ValueProxy.isInitialized: kotlin.Boolean
     get() = _builder.hasValue()

    fun ValueProxy.clear() = _builder.clearValue()
  }
}
/**
 * getValue alone returns the default RouteProgress when nothing was set, so hasValue is checked
 * first and null is returned in that case.
 */
val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgressEntryOrBuilder.valueOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteProgress?
  get() = if (this.hasValue()) this.getValue() else null
