/*
 * Builds and copies RouteType messages through a receiver block: a builder comes from newBuilder
 * or toBuilder, is wrapped in Dsl, the block runs, then build is called. Dsl here exposes only its
 * internal create and build hooks and no field accessors, so routeType {} returns a message with
 * every field at its default and copy returns one equal to its receiver.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializerouteType")
inline fun routeType(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTypeKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType {
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTypeKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType.newBuilder())
  block(dsl)
  return dsl._build()
}
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTypeKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTypeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RouteTypeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline routeType and copy call this internal factory once
       * inlined into other modules, while JvmSynthetic keeps it out of view for Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RouteType = _builder.build()
  }
}
