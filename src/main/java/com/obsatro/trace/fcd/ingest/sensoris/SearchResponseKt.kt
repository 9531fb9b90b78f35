/*
 * Provides Kotlin builder blocks for SearchResponse and for its six nested result messages. Each
 * _initialize function creates a fresh protobuf builder, wraps it in the matching Dsl, runs the
 * caller's block on that Dsl and returns the built message. Every Dsl keeps its builder as private
 * state. Each property, clear, has and list function passes straight through to that builder, so
 * assignments inside a block change the builder in the order they are written. Nested results are
 * built on their own and then assigned to the outer SearchResponse Dsl, whose resultCase and
 * clearResult work on the result oneof.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Holds no state of its own: each _initialize call below makes its own builder and Dsl, so two
 * calls never share either one.
 */
public object SearchResponseKt {
  public inline fun _initializepoiResult(block: PoiResultKt.Dsl.() -> Unit): SearchResponse.PoiResult {
    val builder = SearchResponse.PoiResult.newBuilder()
    val dsl = PoiResultKt.Dsl._create(builder)
    val result = dsl.apply { block() }._build()
    return result
  }
  /**
   * Namespace for the PoiResult Dsl; it holds no state.
   */
  public object PoiResultKt {
    /**
     * Receiver for PoiResult blocks. ProtoDslMarker acts as a Kotlin DSL marker, so inside a
     * nested block a bare assignment such as score = ... cannot silently reach an outer Dsl's
     * property of the same name. The private constructor means instances come only from _create.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: SearchResponse.PoiResult.Builder
    ) {
      /**
       * Wraps the builder it is given without copying it, so every change made through the Dsl
       * lands in that same builder.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: SearchResponse.PoiResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SearchResponse.PoiResult {
        val result = _builder.build()
        return result
      }

      /**
       * When no coordinate has been set, the getter returns protobuf's default Geographic rather
       * than null, so use hasCoordinate to tell unset from empty. The setter takes only non-null
       * values; to unset the field, call clearCoordinate.
       */
      public var coordinate: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getCoordinate")
        get() = _builder.getCoordinate()
        @JvmName("setCoordinate")
        set(value) {
          _builder.setCoordinate(value)
        }
      public fun clearCoordinate() {
        _builder.clearCoordinate()
      }
      /**
       * Reports presence on the builder. It is true right after the setter runs, even if the
       * assigned Geographic is itself empty, and false again after clearCoordinate.
       */
      public fun hasCoordinate(): kotlin.Boolean {
        return _builder.hasCoordinate()
      }

      /**
       * The StringValue wrapper gives the id presence: hasResultId stays false until a wrapper is
       * assigned, whatever string that wrapper holds.
       */
      public var resultId: com.google.protobuf.StringValue
        @JvmName("getResultId")
        get() = _builder.getResultId()
        @JvmName("setResultId")
        set(value) {
          _builder.setResultId(value)
        }
      public fun clearResultId() {
        _builder.clearResultId()
      }
      public fun hasResultId(): kotlin.Boolean {
        return _builder.hasResultId()
      }

      /**
       * Among the results in this file that carry a coordinate, only PoiResult has a name field.
       */
      public var name: com.google.protobuf.StringValue
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        _builder.clearName()
      }
      public fun hasName(): kotlin.Boolean {
        return _builder.hasName()
      }

      /**
       * Because score is an Int64Value wrapper, a score set explicitly to 0 makes hasScore true,
       * while a score never set leaves it false. Both read back with value 0.
       */
      public var score: com.google.protobuf.Int64Value
        @JvmName("getScore")
        get() = _builder.getScore()
        @JvmName("setScore")
        set(value) {
          _builder.setScore(value)
        }
      public fun clearScore() {
        _builder.clearScore()
      }
      public fun hasScore(): kotlin.Boolean {
        return _builder.hasScore()
      }

      /**
       * Same presence rules as resultId: assign a StringValue to mark the field set, and call
       * clearFormattedAddress to drop it.
       */
      public var formattedAddress: com.google.protobuf.StringValue
        @JvmName("getFormattedAddress")
        get() = _builder.getFormattedAddress()
        @JvmName("setFormattedAddress")
        set(value) {
          _builder.setFormattedAddress(value)
        }
      public fun clearFormattedAddress() {
        _builder.clearFormattedAddress()
      }
      public fun hasFormattedAddress(): kotlin.Boolean {
        return _builder.hasFormattedAddress()
      }

      /**
       * Type marker for the personalLocationType list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class PersonalLocationTypeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      /**
       * Read view over the builder's current personalLocationType strings. A new DslList is made
       * on each read, tagged with PersonalLocationTypeProxy. That tag makes the add, plusAssign,
       * set and clear extensions below resolve only for this field's list. Every change goes
       * through those extensions to the builder, not through the view.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public val personalLocationType: com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getPersonalLocationTypeList()
        )
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.add(value: kotlin.String) {
        /**
         * Appends one string to the builder's list. Duplicates are kept, so adding the same value
         * twice gives two entries.
         */
        _builder.addPersonalLocationType(value)
      }
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(value: kotlin.String) {
        // Lets callers write personalLocationType += value; it only passes the value on to add
        // above.
        add(value)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        // Appends the elements of values in iteration order, and an empty iterable leaves the list
        // unchanged. Example: a list [a] followed by addAll(listOf(b, c)) gives [a, b, c].
        _builder.addAllPersonalLocationType(values)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        // The iterable overload of +=, so personalLocationType += listOf(x, y) appends both values
        // through addAll.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The personalLocationType to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setPersonalLocationType")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.set(index: kotlin.Int, value: kotlin.String) {
        // Replaces the string at an existing index and never grows the list, so index must be in 0
        // until size. Example: [a, b, c] with set(1, x) becomes [a, x, c].
        _builder.setPersonalLocationType(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.clear() {
        // Empties the whole list on the builder; this Dsl offers no way to remove a single
        // element.
        _builder.clearPersonalLocationType()
      }

    }
  }
  /**
   * Follows the same build sequence as the PoiResult initializer. AreaResult's Dsl has the same
   * fields as PoiResult's except name.
   */
  public inline fun _initializeareaResult(block: AreaResultKt.Dsl.() -> Unit): SearchResponse.AreaResult {
    val builder = SearchResponse.AreaResult.newBuilder()
    val dsl = AreaResultKt.Dsl._create(builder)
    val result = dsl.apply { block() }._build()
    return result
  }
  public object AreaResultKt {
    /**
     * Each property passes through to SearchResponse.AreaResult.Builder, so presence and default
     * rules match the PoiResult Dsl above.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: SearchResponse.AreaResult.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: SearchResponse.AreaResult.Builder): Dsl = Dsl(builder)
      }

      /**
       * Each call returns a new AreaResult from the builder's current state. Two calls with no
       * changes in between give equal messages.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SearchResponse.AreaResult {
        val result = _builder.build()
        return result
      }

      /**
       * Returns the default Geographic when unset; check hasCoordinate before treating the value
       * as a real position.
       */
      public var coordinate: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getCoordinate")
        get() = _builder.getCoordinate()
        @JvmName("setCoordinate")
        set(value) {
          _builder.setCoordinate(value)
        }
      public fun clearCoordinate() {
        _builder.clearCoordinate()
      }
      public fun hasCoordinate(): kotlin.Boolean {
        return _builder.hasCoordinate()
      }

      public var resultId: com.google.protobuf.StringValue
        @JvmName("getResultId")
        get() = _builder.getResultId()
        @JvmName("setResultId")
        set(value) {
          _builder.setResultId(value)
        }
      public fun clearResultId() {
        _builder.clearResultId()
      }
      public fun hasResultId(): kotlin.Boolean {
        return _builder.hasResultId()
      }

      /**
       * Int64Value wrapper, with the same rule as PoiResult: hasScore tells an explicit 0 apart
       * from a score never set.
       */
      public var score: com.google.protobuf.Int64Value
        @JvmName("getScore")
        get() = _builder.getScore()
        @JvmName("setScore")
        set(value) {
          _builder.setScore(value)
        }
      public fun clearScore() {
        _builder.clearScore()
      }
      public fun hasScore(): kotlin.Boolean {
        return _builder.hasScore()
      }

      public var formattedAddress: com.google.protobuf.StringValue
        @JvmName("getFormattedAddress")
        get() = _builder.getFormattedAddress()
        @JvmName("setFormattedAddress")
        set(value) {
          _builder.setFormattedAddress(value)
        }
      public fun clearFormattedAddress() {
        _builder.clearFormattedAddress()
      }
      public fun hasFormattedAddress(): kotlin.Boolean {
        return _builder.hasFormattedAddress()
      }

      /**
       * Type marker for the personalLocationType list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class PersonalLocationTypeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      /**
       * This proxy type is separate from PoiResult's, so a PoiResult list extension cannot be
       * applied to this AreaResult list even though both lists hold strings.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public val personalLocationType: com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getPersonalLocationTypeList()
        )
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.add(value: kotlin.String) {
        /**
         * Writes to the AreaResult builder that this Dsl wraps; += and addAll below end up here or
         * in addAllPersonalLocationType.
         */
        _builder.addPersonalLocationType(value)
      }
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllPersonalLocationType(values)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The personalLocationType to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setPersonalLocationType")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.set(index: kotlin.Int, value: kotlin.String) {
        // The index must already exist. For example, on a list of size 2, only indexes 0 and 1 are
        // valid.
        _builder.setPersonalLocationType(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.clear() {
        _builder.clearPersonalLocationType()
      }

    }
  }
  /**
   * Builds a StreetResult. Its Dsl carries the same fields as AreaResult's: coordinate, resultId,
   * score, formattedAddress and the personalLocationType list.
   */
  public inline fun _initializestreetResult(block: StreetResultKt.Dsl.() -> Unit): SearchResponse.StreetResult {
    val builder = SearchResponse.StreetResult.newBuilder()
    val dsl = StreetResultKt.Dsl._create(builder)
    val result = dsl.apply { block() }._build()
    return result
  }
  public object StreetResultKt {
    /**
     * Receiver for StreetResult blocks; it wraps only the builder passed to _create.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: SearchResponse.StreetResult.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: SearchResponse.StreetResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SearchResponse.StreetResult {
        val result = _builder.build()
        return result
      }

      /**
       * A non-null Geographic replaces any earlier coordinate on the builder, and clearCoordinate
       * removes it.
       */
      public var coordinate: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getCoordinate")
        get() = _builder.getCoordinate()
        @JvmName("setCoordinate")
        set(value) {
          _builder.setCoordinate(value)
        }
      public fun clearCoordinate() {
        _builder.clearCoordinate()
      }
      public fun hasCoordinate(): kotlin.Boolean {
        return _builder.hasCoordinate()
      }

      public var resultId: com.google.protobuf.StringValue
        @JvmName("getResultId")
        get() = _builder.getResultId()
        @JvmName("setResultId")
        set(value) {
          _builder.setResultId(value)
        }
      public fun clearResultId() {
        _builder.clearResultId()
      }
      public fun hasResultId(): kotlin.Boolean {
        return _builder.hasResultId()
      }

      public var score: com.google.protobuf.Int64Value
        @JvmName("getScore")
        get() = _builder.getScore()
        @JvmName("setScore")
        set(value) {
          _builder.setScore(value)
        }
      public fun clearScore() {
        _builder.clearScore()
      }
      public fun hasScore(): kotlin.Boolean {
        return _builder.hasScore()
      }

      public var formattedAddress: com.google.protobuf.StringValue
        @JvmName("getFormattedAddress")
        get() = _builder.getFormattedAddress()
        @JvmName("setFormattedAddress")
        set(value) {
          _builder.setFormattedAddress(value)
        }
      public fun clearFormattedAddress() {
        _builder.clearFormattedAddress()
      }
      public fun hasFormattedAddress(): kotlin.Boolean {
        return _builder.hasFormattedAddress()
      }

      /**
       * Type marker for the personalLocationType list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class PersonalLocationTypeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      /**
       * Tagged with StreetResult's own proxy, so only the extensions declared in this Dsl can
       * change this list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public val personalLocationType: com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getPersonalLocationTypeList()
        )
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.add(value: kotlin.String) {
        _builder.addPersonalLocationType(value)
      }
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        // Appends all values in order. For example, an existing [a] with values [b, b] becomes [a,
        // b, b], with the duplicates kept.
        _builder.addAllPersonalLocationType(values)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The personalLocationType to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setPersonalLocationType")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setPersonalLocationType(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.clear() {
        _builder.clearPersonalLocationType()
      }

    }
  }
  /**
   * Builds a CoordinateResult, the smallest of the results that carry a position. It has only
   * coordinate, score and personalLocationType, with no resultId, name or address.
   */
  public inline fun _initializecoordinateResult(block: CoordinateResultKt.Dsl.() -> Unit): SearchResponse.CoordinateResult {
    val builder = SearchResponse.CoordinateResult.newBuilder()
    val dsl = CoordinateResultKt.Dsl._create(builder)
    val result = dsl.apply { block() }._build()
    return result
  }
  public object CoordinateResultKt {
    /**
     * Receiver for CoordinateResult blocks; its fields follow the same presence rules as the other
     * result Dsls.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: SearchResponse.CoordinateResult.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: SearchResponse.CoordinateResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SearchResponse.CoordinateResult {
        val result = _builder.build()
        return result
      }

      public var coordinate: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getCoordinate")
        get() = _builder.getCoordinate()
        @JvmName("setCoordinate")
        set(value) {
          _builder.setCoordinate(value)
        }
      public fun clearCoordinate() {
        _builder.clearCoordinate()
      }
      public fun hasCoordinate(): kotlin.Boolean {
        return _builder.hasCoordinate()
      }

      /**
       * A score of 0 assigned through an Int64Value is still present; only clearScore makes
       * hasScore false again.
       */
      public var score: com.google.protobuf.Int64Value
        @JvmName("getScore")
        get() = _builder.getScore()
        @JvmName("setScore")
        set(value) {
          _builder.setScore(value)
        }
      public fun clearScore() {
        _builder.clearScore()
      }
      public fun hasScore(): kotlin.Boolean {
        return _builder.hasScore()
      }

      /**
       * Type marker for the personalLocationType list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class PersonalLocationTypeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      /**
       * Reads the CoordinateResult builder's list afresh on each access, so it reflects every add
       * and set made earlier in the block.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public val personalLocationType: com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getPersonalLocationTypeList()
        )
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.add(value: kotlin.String) {
        _builder.addPersonalLocationType(value)
      }
      /**
       * @param value The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllPersonalLocationType(values)
      }
      /**
       * @param values The personalLocationType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllPersonalLocationType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The personalLocationType to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setPersonalLocationType")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.set(index: kotlin.Int, value: kotlin.String) {
        // Replaces the string in place, so the list keeps its size and the order of its other
        // elements.
        _builder.setPersonalLocationType(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearPersonalLocationType")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, PersonalLocationTypeProxy>.clear() {
        _builder.clearPersonalLocationType()
      }

    }
  }
  /**
   * Builds a PoiCategorySuggestionResult. Unlike the results that carry a position, its Dsl has no
   * coordinate and no list: only two wrapped ids, a matched name and a score.
   */
  public inline fun _initializepoiCategorySuggestionResult(block: PoiCategorySuggestionResultKt.Dsl.() -> Unit): SearchResponse.PoiCategorySuggestionResult {
    val builder = SearchResponse.PoiCategorySuggestionResult.newBuilder()
    val dsl = PoiCategorySuggestionResultKt.Dsl._create(builder)
    val result = dsl.apply { block() }._build()
    return result
  }
  public object PoiCategorySuggestionResultKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: SearchResponse.PoiCategorySuggestionResult.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: SearchResponse.PoiCategorySuggestionResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SearchResponse.PoiCategorySuggestionResult {
        val result = _builder.build()
        return result
      }

      /**
       * ttCategoryId and ndsCategoryId are independent Int32Value fields. Either, both or neither
       * may be set, and each has its own has and clear pair.
       */
      public var ttCategoryId: com.google.protobuf.Int32Value
        @JvmName("getTtCategoryId")
        get() = _builder.getTtCategoryId()
        @JvmName("setTtCategoryId")
        set(value) {
          _builder.setTtCategoryId(value)
        }
      public fun clearTtCategoryId() {
        _builder.clearTtCategoryId()
      }
      public fun hasTtCategoryId(): kotlin.Boolean {
        return _builder.hasTtCategoryId()
      }

      public var ndsCategoryId: com.google.protobuf.Int32Value
        @JvmName("getNdsCategoryId")
        get() = _builder.getNdsCategoryId()
        @JvmName("setNdsCategoryId")
        set(value) {
          _builder.setNdsCategoryId(value)
        }
      public fun clearNdsCategoryId() {
        _builder.clearNdsCategoryId()
      }
      public fun hasNdsCategoryId(): kotlin.Boolean {
        return _builder.hasNdsCategoryId()
      }

      /**
       * Present only once a StringValue is assigned; clearMatchedName makes hasMatchedName false
       * again.
       */
      public var matchedName: com.google.protobuf.StringValue
        @JvmName("getMatchedName")
        get() = _builder.getMatchedName()
        @JvmName("setMatchedName")
        set(value) {
          _builder.setMatchedName(value)
        }
      public fun clearMatchedName() {
        _builder.clearMatchedName()
      }
      public fun hasMatchedName(): kotlin.Boolean {
        return _builder.hasMatchedName()
      }

      /**
       * Int64Value, while the ids above are Int32Value, so a score such as 3000000000 fits here
       * but would not fit in those ids.
       */
      public var score: com.google.protobuf.Int64Value
        @JvmName("getScore")
        get() = _builder.getScore()
        @JvmName("setScore")
        set(value) {
          _builder.setScore(value)
        }
      public fun clearScore() {
        _builder.clearScore()
      }
      public fun hasScore(): kotlin.Boolean {
        return _builder.hasScore()
      }

    }
  }
  /**
   * Builds a PoiBrandSuggestionResult that carries only brandName and score.
   */
  public inline fun _initializepoiBrandSuggestionResult(block: PoiBrandSuggestionResultKt.Dsl.() -> Unit): SearchResponse.PoiBrandSuggestionResult {
    val builder = SearchResponse.PoiBrandSuggestionResult.newBuilder()
    val dsl = PoiBrandSuggestionResultKt.Dsl._create(builder)
    val result = dsl.apply { block() }._build()
    return result
  }
  public object PoiBrandSuggestionResultKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: SearchResponse.PoiBrandSuggestionResult.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: SearchResponse.PoiBrandSuggestionResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SearchResponse.PoiBrandSuggestionResult {
        val result = _builder.build()
        return result
      }

      /**
       * StringValue wrapper, so hasBrandName tells whether any brand was assigned.
       */
      public var brandName: com.google.protobuf.StringValue
        @JvmName("getBrandName")
        get() = _builder.getBrandName()
        @JvmName("setBrandName")
        set(value) {
          _builder.setBrandName(value)
        }
      public fun clearBrandName() {
        _builder.clearBrandName()
      }
      public fun hasBrandName(): kotlin.Boolean {
        return _builder.hasBrandName()
      }

      /**
       * As in the other results, an explicit 0 and an unset score both read back as value 0, and
       * only hasScore tells them apart.
       */
      public var score: com.google.protobuf.Int64Value
        @JvmName("getScore")
        get() = _builder.getScore()
        @JvmName("setScore")
        set(value) {
          _builder.setScore(value)
        }
      public fun clearScore() {
        _builder.clearScore()
      }
      public fun hasScore(): kotlin.Boolean {
        return _builder.hasScore()
      }

    }
  }
  /**
   * Receiver for building the top-level SearchResponse. Nested results are not built through this
   * Dsl. They are assigned as finished messages, such as those returned by the _initialize
   * functions above.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SearchResponse.Builder
  ) {
    /**
     * Wraps the SearchResponse builder it is given; the Dsl and that builder share all state.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      public fun _create(builder: SearchResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a SearchResponse built from the builder's current state; the builder stays usable
     * afterwards.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SearchResponse {
      val result = _builder.build()
      return result
    }

    /**
     * When unset, the getter returns the default EventEnvelope, so check hasEnvelope before
     * relying on its contents.
     */
    public var envelope: org.sensoris.types.base.EventEnvelope
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    public fun clearEnvelope() {
      _builder.clearEnvelope()
    }
    public fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * The StringValue wrapper gives presence, so a response can leave the session id out, and
     * hasSessionId then reports false.
     */
    public var sessionId: com.google.protobuf.StringValue
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    public fun clearSessionId() {
      _builder.clearSessionId()
    }
    public fun hasSessionId(): kotlin.Boolean {
      return _builder.hasSessionId()
    }

    /**
     * This enum field has no has function, so an unset type reads as the enum constant numbered 0.
     * typeValue below reads and writes the same field as a raw number.
     */
    public var type: com.obsatro.trace.fcd.event.codes.search.Search.SearchEventType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * Raw numeric form of type. Setting it to a number stores that number even if SearchEventType
     * has no constant for it. Because type and typeValue write the same field, the later of the
     * two assignments wins.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * Resets type to number 0; afterwards typeValue reads 0.
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * Int32Value wrapper, so a rank of 0 set explicitly still makes hasRank true, unlike a rank
     * never set.
     */
    public var rank: com.google.protobuf.Int32Value
      @JvmName("getRank")
      get() = _builder.getRank()
      @JvmName("setRank")
      set(value) {
        _builder.setRank(value)
      }
    public fun clearRank() {
      _builder.clearRank()
    }
    public fun hasRank(): kotlin.Boolean {
      return _builder.hasRank()
    }

    /**
     * Takes a finished CoordinateResult. Its getter returns the default instance when this member
     * is not the one set, so check hasCoordinate or resultCase before reading it.
     */
    public var coordinate: SearchResponse.CoordinateResult
      @JvmName("getCoordinate")
      get() = _builder.getCoordinate()
      @JvmName("setCoordinate")
      set(value) {
        _builder.setCoordinate(value)
      }
    public fun clearCoordinate() {
      _builder.clearCoordinate()
    }
    public fun hasCoordinate(): kotlin.Boolean {
      return _builder.hasCoordinate()
    }

    /**
     * Takes a PoiResult built as a whole message; changing a builder after building it does not
     * change the value stored here.
     */
    public var poi: SearchResponse.PoiResult
      @JvmName("getPoi")
      get() = _builder.getPoi()
      @JvmName("setPoi")
      set(value) {
        _builder.setPoi(value)
      }
    public fun clearPoi() {
      _builder.clearPoi()
    }
    public fun hasPoi(): kotlin.Boolean {
      return _builder.hasPoi()
    }

    /**
     * Same rules as poi, for an AreaResult; hasArea reports whether this member is present.
     */
    public var area: SearchResponse.AreaResult
      @JvmName("getArea")
      get() = _builder.getArea()
      @JvmName("setArea")
      set(value) {
        _builder.setArea(value)
      }
    public fun clearArea() {
      _builder.clearArea()
    }
    public fun hasArea(): kotlin.Boolean {
      return _builder.hasArea()
    }

    /**
     * Same rules as poi, for a StreetResult.
     */
    public var street: SearchResponse.StreetResult
      @JvmName("getStreet")
      get() = _builder.getStreet()
      @JvmName("setStreet")
      set(value) {
        _builder.setStreet(value)
      }
    public fun clearStreet() {
      _builder.clearStreet()
    }
    public fun hasStreet(): kotlin.Boolean {
      return _builder.hasStreet()
    }

    /**
     * Takes a suggestion result that has no coordinate, unlike the poi, area, street and
     * coordinate members above.
     */
    public var poiCategorySuggestionResult: SearchResponse.PoiCategorySuggestionResult
      @JvmName("getPoiCategorySuggestionResult")
      get() = _builder.getPoiCategorySuggestionResult()
      @JvmName("setPoiCategorySuggestionResult")
      set(value) {
        _builder.setPoiCategorySuggestionResult(value)
      }
    public fun clearPoiCategorySuggestionResult() {
      _builder.clearPoiCategorySuggestionResult()
    }
    public fun hasPoiCategorySuggestionResult(): kotlin.Boolean {
      return _builder.hasPoiCategorySuggestionResult()
    }

    /**
     * Same rules as the other result members, for a PoiBrandSuggestionResult.
     */
    public var poiBrandSuggestionResult: SearchResponse.PoiBrandSuggestionResult
      @JvmName("getPoiBrandSuggestionResult")
      get() = _builder.getPoiBrandSuggestionResult()
      @JvmName("setPoiBrandSuggestionResult")
      set(value) {
        _builder.setPoiBrandSuggestionResult(value)
      }
    public fun clearPoiBrandSuggestionResult() {
      _builder.clearPoiBrandSuggestionResult()
    }
    public fun hasPoiBrandSuggestionResult(): kotlin.Boolean {
      return _builder.hasPoiBrandSuggestionResult()
    }

    /**
     * Reports which result member the builder holds, read live on each access. It gives the
     * not-set case when no result has been assigned, or after clearResult.
     */
    public val resultCase: SearchResponse.ResultCase
      @JvmName("getResultCase")
      get() = _builder.getResultCase()

    /**
     * Clears whichever result member is set, so the caller does not need to know which one was
     * assigned. Afterwards resultCase returns the not-set case.
     */
    public fun clearResult() {
      _builder.clearResult()
    }
  }
}
