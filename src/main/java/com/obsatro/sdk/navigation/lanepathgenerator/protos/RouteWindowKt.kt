package com.obsatro.sdk.navigation.lanepathgenerator.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object RouteWindowKt {
  /**
   * The DSL marker keeps a routeArc block nested in here from implicitly setting window fields.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: LlnRequest.RouteWindow.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: LlnRequest.RouteWindow.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the current state; later edits do not reach messages already built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): LlnRequest.RouteWindow = _builder.build()

    /**
     * Window start in centimeters relative to route start.
     */
    public var startOffsetInCentimeters: kotlin.Int
      /**
       * Int centimeters allow at most 2,147,483,647 cm, about 21,475 km from route start. For
       * example, 500 m is 50,000.
       */
      @JvmName("getStartOffsetInCentimeters")
      get() = _builder.getStartOffsetInCentimeters()
      @JvmName("setStartOffsetInCentimeters")
      set(value) {
        _builder.setStartOffsetInCentimeters(value)
      }
    /**
     * Window start in centimeters relative to route start.
     */
    public fun clearStartOffsetInCentimeters() {
      // After clearing, the start offset reads 0, which is the route start itself.
      _builder.clearStartOffsetInCentimeters()
    }

    /**
     * Window end in centimeters relative to route start.
     */
    public var endOffsetInCentimeters: kotlin.Int
      /**
       * Nothing here checks that the end offset is greater than or equal to the start offset.
       */
      @JvmName("getEndOffsetInCentimeters")
      get() = _builder.getEndOffsetInCentimeters()
      @JvmName("setEndOffsetInCentimeters")
      set(value) {
        _builder.setEndOffsetInCentimeters(value)
      }
    /**
     * Window end in centimeters relative to route start.
     */
    public fun clearEndOffsetInCentimeters() {
      // After clearing, the end offset reads 0 like any unset Int field.
      _builder.clearEndOffsetInCentimeters()
    }

    /**
     * Ordered set of arcs composing the route.
     */
    public val routeArcs: com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>
      /**
       * The list keeps insertion order, which is the only order the arcs carry. Add them in route
       * order.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getRouteArcs")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRouteArcsList()
      )
    /**
     * Ordered set of arcs composing the route.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addRouteArcs")
    public fun com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>.add(value: LlnRequest.RouteArc) {
      // Appends at the end, after all arcs already present.
      _builder.addRouteArcs(value)
    }
    /**
     * Ordered set of arcs composing the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRouteArcs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>.plusAssign(value: LlnRequest.RouteArc) {
      add(value)
    }
    /**
     * Ordered set of arcs composing the route.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllRouteArcs")
    public fun com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>.addAll(values: Iterable<LlnRequest.RouteArc>) {
      // Appends in iteration order, so the source collection's order becomes route order.
      _builder.addAllRouteArcs(values)
    }
    /**
     * Ordered set of arcs composing the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRouteArcs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>.plusAssign(values: Iterable<LlnRequest.RouteArc>) {
      addAll(values)
    }
    /**
     * Ordered set of arcs composing the route.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setRouteArcs")
    public operator fun com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>.set(index: Int, value: LlnRequest.RouteArc) {
      // Replaces one arc without shifting the others. The index must be within the current size.
      _builder.setRouteArcs(index, value)
    }
    /**
     * Ordered set of arcs composing the route.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearRouteArcs")
    public fun com.google.protobuf.kotlin.DslList<LlnRequest.RouteArc, RouteArcsProxy>.clear() {
      // Drops all arcs while both window offsets stay as set.
      _builder.clearRouteArcs()
    }

    /**
     * This class is never instantiated because its constructor is private. It only tags DslList so
     * these extensions bind to routeArcs alone.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class RouteArcsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
