/*
 * Provides the builder DSL for RoadInformation, which describes a road by an optional name, two
 * repeated lists (road numbers with phonetic text and road number shields) and three boolean
 * flags. The Dsl wraps one builder and forwards every operation to it. The message is produced by
 * _build once the caller's block has finished. Each repeated field gets its own proxy type, so the
 * add, +=, set and clear extensions on one list cannot reach the other, even though both are
 * DslLists on the same receiver.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object RoadInformationKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation.Builder
  ) {
    /**
     * Published for the inline initializer and copy functions while JvmSynthetic hides it from
     * Java.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation = _builder.build()

    /**
     * Setting replaces the whole TextWithPhonetic. An unset name reads as the default instance, so
     * use hasRoadName to know whether one was given.
     */
    var roadName: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic
      @JvmName("getRoadName")
      get() = _builder.roadName
      @JvmName("setRoadName")
      set(value) {
        _builder.roadName = value
      }

    /**
     * After this, hasRoadName returns false until roadName is assigned again.
     */
    fun clearRoadName() {
      _builder.clearRoadName()
    }
    /**
     * @return Whether the roadName field is set.
     */
    fun hasRoadName(): kotlin.Boolean {
      return _builder.hasRoadName()
    }

     /**
      * Each read wraps the builder's current list of road numbers; the
      * RoadNumbersWithPhoneticProxy type argument keeps these extensions separate from the shield
      * list's.
      */
     val roadNumbersWithPhonetic: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.roadNumbersWithPhoneticList
      )
    /**
     * @param value The roadNumbersWithPhonetic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRoadNumbersWithPhonetic")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic) {
      _builder.addRoadNumbersWithPhonetic(value)
    }
    /**
     * @param value The roadNumbersWithPhonetic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRoadNumbersWithPhonetic")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>.plusAssign(
      value: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic
    ) {
      add(value)
    }
    /**
     * @param values The roadNumbersWithPhonetic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRoadNumbersWithPhonetic")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic>) {
      _builder.addAllRoadNumbersWithPhonetic(values)
    }
    /**
     * @param values The roadNumbersWithPhonetic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRoadNumbersWithPhonetic")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The roadNumbersWithPhonetic to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRoadNumbersWithPhonetic")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>.set(
      index: kotlin.Int,
      value: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic
    ) {
      _builder.setRoadNumbersWithPhonetic(index, value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRoadNumbersWithPhonetic")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic, RoadNumbersWithPhoneticProxy>.clear() {
      _builder.clearRoadNumbersWithPhonetic()
    }

     /**
      * Shields use their own element type, RoadShield, and their own proxy; each read wraps the
      * builder's current shield list.
      */
     val roadNumberShields: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.roadNumberShieldsList
      )
    /**
     * @param value The roadNumberShields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRoadNumberShields")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield) {
      _builder.addRoadNumberShields(value)
    }
    /**
     * @param value The roadNumberShields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRoadNumberShields")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>.plusAssign(
      value: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield
    ) {
      add(value)
    }
    /**
     * @param values The roadNumberShields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRoadNumberShields")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield>) {
      _builder.addAllRoadNumberShields(values)
    }
    /**
     * @param values The roadNumberShields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRoadNumberShields")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The roadNumberShields to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRoadNumberShields")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>.set(
      index: kotlin.Int,
      value: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield
    ) {
      _builder.setRoadNumberShields(index, value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRoadNumberShields")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield, RoadNumberShieldsProxy>.clear() {
      _builder.clearRoadNumberShields()
    }

    /**
     * The three flags are independent booleans; clearing one restores its default and leaves the
     * others as they are.
     */
    var isUrbanArea: kotlin.Boolean
      @JvmName("getIsUrbanArea")
      get() = _builder.isUrbanArea
      @JvmName("setIsUrbanArea")
      set(value) {
        _builder.isUrbanArea = value
      }

    fun clearIsUrbanArea() {
      _builder.clearIsUrbanArea()
    }

    var isControlledAccess: kotlin.Boolean
      @JvmName("getIsControlledAccess")
      get() = _builder.isControlledAccess
      @JvmName("setIsControlledAccess")
      set(value) {
        _builder.isControlledAccess = value
      }

    fun clearIsControlledAccess() {
      _builder.clearIsControlledAccess()
    }

    var isMotorway: kotlin.Boolean
      @JvmName("getIsMotorway")
      get() = _builder.isMotorway
      @JvmName("setIsMotorway")
      set(value) {
        _builder.isMotorway = value
      }

    fun clearIsMotorway() {
      _builder.clearIsMotorway()
    }

    /**
     * Both proxies serve as type tags on the two DslLists; their private constructors keep them
     * from being created outside their class.
     */
    class RoadNumbersWithPhoneticProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    class RoadNumberShieldsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
