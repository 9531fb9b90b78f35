/*
 * Supplies the builder DSL for ReachableRange messages and their nested PolygonForBudget entries.
 * Each Dsl wraps one protobuf builder and forwards every write, clear and presence check to it.
 * _build turns the builder into an immutable message once the caller's block has run. A range has
 * one origin and an ordered list of polygons, each pairing a budget with an outline, and
 * polygonForBudget builds such entries for appending to that list.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class, com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ReachableRangeKt {
  /**
   * Starts from an empty builder, so fields the block skips stay unset: a block that assigns only
   * budget yields a message whose hasOutline() is false.
   */
  @kotlin.jvm.JvmName("-initializepolygonForBudget")
  inline fun polygonForBudget(block: com.obsatro.sdk.routing.offline.client.protos.ReachableRangeKt.PolygonForBudgetKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget =
    com.obsatro.sdk.routing.offline.client.protos.ReachableRangeKt.PolygonForBudgetKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget.newBuilder()).apply { block() }._build()
  object PolygonForBudgetKt {
    // The DSL marker keeps a block nested in reachableRange from implicitly resolving names
    // against the outer ReachableRange Dsl, so inside polygonForBudget only these members apply.
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget.Builder
    ) {
      companion object {
        /**
         * Internal but published so the public inline initializer and copy functions, expanded at
         * call sites, can still reach it; JvmSynthetic hides it from Java.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget = _builder.build()

      /**
       * Assigning replaces the whole budget. An unset budget reads as the default instance, not
       * null, so hasBudget is the way to tell the two apart.
       */
      var budget: com.obsatro.sdk.routing.offline.client.protos.Directions.Budget
        @JvmName("getBudget")
        get() = _builder.budget
        @JvmName("setBudget")
        set(value) {
          _builder.budget = value
        }

      fun clearBudget() {
        _builder.clearBudget()
      }
      /**
       * @return Whether the budget field is set.
       */
      fun hasBudget(): kotlin.Boolean {
        return _builder.hasBudget()
      }

      var outline: com.obsatro.sdk.routing.offline.client.protos.Directions.Polyline
        @JvmName("getOutline")
        get() = _builder.outline
        @JvmName("setOutline")
        set(value) {
          _builder.outline = value
        }

      fun clearOutline() {
        _builder.clearOutline()
      }
      /**
       * @return Whether the outline field is set.
       */
      fun hasOutline(): kotlin.Boolean {
        return _builder.hasOutline()
      }
    }
  }
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange = _builder.build()

    /**
     * Same presence rules as budget: after clearOrigin, hasOrigin is false and the getter returns
     * the default location.
     */
    var origin: com.obsatro.sdk.routing.offline.client.protos.Common.Location
      @JvmName("getOrigin")
      get() = _builder.origin
      @JvmName("setOrigin")
      set(value) {
        _builder.origin = value
      }

    fun clearOrigin() {
      _builder.clearOrigin()
    }
    /**
     * @return Whether the origin field is set.
     */
    fun hasOrigin(): kotlin.Boolean {
      return _builder.hasOrigin()
    }

     /**
      * Each read wraps the builder's current polygon list. The PolygonProxy type argument binds
      * the extensions below to this field, and they write straight to the builder.
      */
     val polygon: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.polygonList
      )
    /**
     * @param value The polygon to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPolygon")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget) {
      _builder.addPolygon(value)
    }
    /**
     * @param value The polygon to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPolygon")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>.plusAssign(
      value: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget
    ) {
      add(value)
    }
    /**
     * @param values The polygon to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPolygon")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget>) {
      _builder.addAllPolygon(values)
    }
    /**
     * @param values The polygon to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPolygon")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The polygon to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPolygon")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>.set(
      index: kotlin.Int,
      value: com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget
    ) {
      _builder.setPolygon(index, value)
    }

    /**
     * Empties the polygon list only; origin keeps its value.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPolygon")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ReachableRange.PolygonForBudget, PolygonProxy>.clear() {
      _builder.clearPolygon()
    }

    /**
     * Serves as the type tag tying the DslList extensions to the polygon field; its private
     * constructor keeps it from being created outside the class.
     */
    class PolygonProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
