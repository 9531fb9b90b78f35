package com.obsatro.sdk.routing.offline.client.protos

/**
 * Opting in lets this object use DslList and DslProxy, which protobuf restricts to its own message
 * helpers.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object RouteAttributesKt {
  /**
   * The DSL marker stops a nested block from silently calling members of an outer receiver;
   * reaching an outer one needs a labelled this.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Directions.RouteAttributes.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline routeAttributes and copy functions can reach this internal
       * factory from callers' code, while JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributes.Builder): com.obsatro.sdk.routing.offline.client.protos.RouteAttributesKt.Dsl = Dsl(builder)
    }

    /**
     * Called after the user block; each call builds a new immutable RouteAttributes from the
     * builder's state at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributes = _builder.build()

    /**
     * <pre>
     * Total route length.
     * </pre>
     */
    public var lengthInCm: kotlin.Int
      /**
       * Int centimetres cap at 2,147,483,647 cm, about 21,475 km; a 5 km route is 500,000.
       */
      @JvmName("getLengthInCm")
      get() = _builder.getLengthInCm()
      @JvmName("setLengthInCm")
      set(value) {
        _builder.setLengthInCm(value)
      }
    /**
     * <pre>
     * Total route length.
     * </pre>
     */
    public fun clearLengthInCm() {
      // Resets to 0, which reads the same as a length never set.
      _builder.clearLengthInCm()
    }

    /**
     * <pre>
     * Waypoints of the route.
     * </pre>
     */
     public val waypoints: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>
      /**
       * Wraps the builder's current list, so reads see earlier adds; changes go only through the
       * add, set and clear extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWaypointsList()
      )
    /**
     * <pre>
     * Waypoints of the route.
     * </pre>
     *
     * @param value Waypoints of the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addWaypoints")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint) {
      _builder.addWaypoints(value)
    }/**
     * <pre>
     * Waypoints of the route.
     * </pre>
     *
     * @param value Waypoints of the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWaypoints")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>.plusAssign(value: com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint) {
      add(value)
    }
    /**
     * <pre>
     * Waypoints of the route.
     * </pre>
     *
     * @param values Waypoints of the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllWaypoints")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint>) {
      _builder.addAllWaypoints(values)
    }/**
     * <pre>
     * Waypoints of the route.
     * </pre>
     *
     * @param values Waypoints of the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWaypoints")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint>) {
      addAll(values)
    }/**
     * <pre>
     * Waypoints of the route.
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value Waypoints of the route.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWaypoints")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint) {
      // Replaces an existing entry; an index outside 0 until size throws IndexOutOfBoundsException
      // instead of appending.
      _builder.setWaypoints(index, value)
    }
    /**
     * <pre>
     * Waypoints of the route.
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearWaypoints")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.Waypoint, WaypointsProxy>.clear() {
      _builder.clearWaypoints()
    }

    /**
     * <pre>
     * `Place` details for the departure point of the route request.
     * </pre>
     */
    public var departure: com.obsatro.sdk.routing.offline.client.protos.Common.Place
      /**
       * An unset departure reads as an empty default Place, never null; hasDeparture tells them
       * apart. Assigning any Place, even an empty one, marks it present.
       */
      @JvmName("getDeparture")
      get() = _builder.getDeparture()
      @JvmName("setDeparture")
      set(value) {
        _builder.setDeparture(value)
      }
    /**
     * <pre>
     * `Place` details for the departure point of the route request.
     * </pre>
     */
    public fun clearDeparture() {
      _builder.clearDeparture()
    }
    /**
     * <pre>
     * `Place` details for the departure point of the route request.
     * </pre>
     *
     * @return Whether the departure field is set.
     */
    public fun hasDeparture(): kotlin.Boolean {
      return _builder.hasDeparture()
    }

    /**
     * <pre>
     * `Place` details for the destination point of the route request.
     * </pre>
     */
    public var destination: com.obsatro.sdk.routing.offline.client.protos.Common.Place
      /**
       * Same presence rules as departure.
       */
      @JvmName("getDestination")
      get() = _builder.getDestination()
      @JvmName("setDestination")
      set(value) {
        _builder.setDestination(value)
      }
    /**
     * <pre>
     * `Place` details for the destination point of the route request.
     * </pre>
     */
    public fun clearDestination() {
      _builder.clearDestination()
    }
    /**
     * <pre>
     * `Place` details for the destination point of the route request.
     * </pre>
     *
     * @return Whether the destination field is set.
     */
    public fun hasDestination(): kotlin.Boolean {
      return _builder.hasDestination()
    }

    /**
     * <pre>
     * Language for displaying instruction of the route request.
     * </pre>
     */
    public var language: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Language
      /**
       * Same presence rules as departure.
       */
      @JvmName("getLanguage")
      get() = _builder.getLanguage()
      @JvmName("setLanguage")
      set(value) {
        _builder.setLanguage(value)
      }
    /**
     * <pre>
     * Language for displaying instruction of the route request.
     * </pre>
     */
    public fun clearLanguage() {
      _builder.clearLanguage()
    }
    /**
     * <pre>
     * Language for displaying instruction of the route request.
     * </pre>
     *
     * @return Whether the language field is set.
     */
    public fun hasLanguage(): kotlin.Boolean {
      return _builder.hasLanguage()
    }

    /**
     * No has-check exists here; cleared and never-set both read as false.
     */
    public var departureInstructionRequired: kotlin.Boolean
      @JvmName("getDepartureInstructionRequired")
      get() = _builder.getDepartureInstructionRequired()
      @JvmName("setDepartureInstructionRequired")
      set(value) {
        _builder.setDepartureInstructionRequired(value)
      }
    public fun clearDepartureInstructionRequired() {
      _builder.clearDepartureInstructionRequired()
    }
    /**
     * Only tags DslList so these extensions bind to waypoints and no other Waypoint list; the
     * private constructor blocks outside instances.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class WaypointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
