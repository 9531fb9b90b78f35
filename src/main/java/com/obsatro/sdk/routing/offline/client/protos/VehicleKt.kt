package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("_initializevehicle")
public inline fun vehicle(block: VehicleKt.Dsl.() -> Unit): VehicleOuterClass.Vehicle =
  VehicleKt.Dsl._create(VehicleOuterClass.Vehicle.newBuilder()).apply { block() }._build()
public object VehicleKt {
  // The DSL marker stops a nested block from implicitly calling members of an outer Dsl receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: VehicleOuterClass.Vehicle.Builder
  ) {
    /**
     * Wraps the given builder without copying it, so every setter used in block writes into that
     * builder.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: VehicleOuterClass.Vehicle.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): VehicleOuterClass.Vehicle = _builder.build()

    /**
     * <pre>
     * Vehicle type.
     * </pre>
     */
    public var vehicleType: VehicleOuterClass.VehicleType
      @JvmName("getVehicleType")
      get() = _builder.getVehicleType()
      @JvmName("setVehicleType")
      set(value) {
        _builder.setVehicleType(value)
      }
    /**
     * <pre>
     * Vehicle type.
     * </pre>
     */
    public var vehicleTypeValue: kotlin.Int
      /**
       * Raw enum number. A number with no matching VehicleType constant is kept, and vehicleType
       * then reads as UNRECOGNIZED.
       */
      @JvmName("getVehicleTypeValue")
      get() = _builder.getVehicleTypeValue()
      @JvmName("setVehicleTypeValue")
      set(value) {
        _builder.setVehicleTypeValue(value)
      }
    /**
     * <pre>
     * Vehicle type.
     * </pre>
     */
    public fun clearVehicleType() {
      _builder.clearVehicleType()
    }
    /**
     * <pre>
     * Vehicle type.
     * </pre>
     *
     * @return Whether the vehicleType field is set.
     */
    public fun hasVehicleType(): kotlin.Boolean {
      return _builder.hasVehicleType()
    }

    /**
     * <pre>
     * Vehicle's current speed limit in meters per hour.
     * </pre>
     */
    public var speedLimitInMetersPerHour: kotlin.Int
      /**
       * Meters per hour, so 90 km/h is stored as 90000. An Int holds about 2.1 billion, far above
       * any road speed.
       */
      @JvmName("getSpeedLimitInMetersPerHour")
      get() = _builder.getSpeedLimitInMetersPerHour()
      @JvmName("setSpeedLimitInMetersPerHour")
      set(value) {
        _builder.setSpeedLimitInMetersPerHour(value)
      }
    /**
     * <pre>
     * Vehicle's current speed limit in meters per hour.
     * </pre>
     */
    public fun clearSpeedLimitInMetersPerHour() {
      _builder.clearSpeedLimitInMetersPerHour()
    }
    /**
     * <pre>
     * Vehicle's current speed limit in meters per hour.
     * </pre>
     *
     * @return Whether the speedLimitInMetersPerHour field is set.
     */
    public fun hasSpeedLimitInMetersPerHour(): kotlin.Boolean {
      return _builder.hasSpeedLimitInMetersPerHour()
    }

    /**
     * <pre>
     * More information about specific engine.
     * </pre>
     */
    public var engine: EngineOuterClass.Engine
      /**
       * When unset, this returns a default Engine rather than null. Use hasEngine or engineOrNull
       * to tell the two apart.
       */
      @JvmName("getEngine")
      get() = _builder.getEngine()
      @JvmName("setEngine")
      set(value) {
        _builder.setEngine(value)
      }
    /**
     * Declared as an extension on Dsl inside Dsl, so it can only be used within a vehicle or copy
     * block.
     */
    public val VehicleKt.Dsl.engineOrNull: EngineOuterClass.Engine?
      get() = _builder.getEngineOrNull()
    /**
     * <pre>
     * More information about specific engine.
     * </pre>
     */
    public fun clearEngine() {
      _builder.clearEngine()
    }
    /**
     * <pre>
     * More information about specific engine.
     * </pre>
     *
     * @return Whether the engine field is set.
     */
    public fun hasEngine(): kotlin.Boolean {
      return _builder.hasEngine()
    }

    /**
     * <pre>
     * Number of occupants in the vehicle
     * </pre>
     */
    public var numberOfOccupants: kotlin.Int
      /**
       * hasNumberOfOccupants separates an explicit 0 from a value that was never set.
       */
      @JvmName("getNumberOfOccupants")
      get() = _builder.getNumberOfOccupants()
      @JvmName("setNumberOfOccupants")
      set(value) {
        _builder.setNumberOfOccupants(value)
      }
    /**
     * <pre>
     * Number of occupants in the vehicle
     * </pre>
     */
    public fun clearNumberOfOccupants() {
      _builder.clearNumberOfOccupants()
    }
    /**
     * <pre>
     * Number of occupants in the vehicle
     * </pre>
     *
     * @return Whether the numberOfOccupants field is set.
     */
    public fun hasNumberOfOccupants(): kotlin.Boolean {
      return _builder.hasNumberOfOccupants()
    }

    /**
     * <pre>
     * Vehicle is commercial or private
     * </pre>
     */
    public var isCommercial: kotlin.Boolean
      @JvmName("getIsCommercial")
      get() = _builder.getIsCommercial()
      @JvmName("setIsCommercial")
      set(value) {
        _builder.setIsCommercial(value)
      }
    /**
     * <pre>
     * Vehicle is commercial or private
     * </pre>
     */
    public fun clearIsCommercial() {
      _builder.clearIsCommercial()
    }
    /**
     * <pre>
     * Vehicle is commercial or private
     * </pre>
     *
     * @return Whether the isCommercial field is set.
     */
    public fun hasIsCommercial(): kotlin.Boolean {
      return _builder.hasIsCommercial()
    }

    /**
     * <pre>
     * Detailed measurements of the vehicle.
     * </pre>
     */
    public var dimensions: VehicleOuterClass.VehicleDimensions
      @JvmName("getDimensions")
      get() = _builder.getDimensions()
      @JvmName("setDimensions")
      set(value) {
        _builder.setDimensions(value)
      }
    public val VehicleKt.Dsl.dimensionsOrNull: VehicleOuterClass.VehicleDimensions?
      get() = _builder.getDimensionsOrNull()
    /**
     * <pre>
     * Detailed measurements of the vehicle.
     * </pre>
     */
    public fun clearDimensions() {
      _builder.clearDimensions()
    }
    /**
     * <pre>
     * Detailed measurements of the vehicle.
     * </pre>
     *
     * @return Whether the dimensions field is set.
     */
    public fun hasDimensions(): kotlin.Boolean {
      return _builder.hasDimensions()
    }

    /**
     * Each read wraps the builder's current list. Changes must go through the add, set and clear
     * extensions below, which write to the builder.
     */
    public val hazmatClass: com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHazmatClassList()
      )
    /**
     * @param value Hazmat classes the vehicle is carrying.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHazmatClass")
    public fun com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>.add(value: VehicleOuterClass.HazmatClass) {
      // Appends to the end. Duplicates are kept, so adding the same class twice gives two entries.
      _builder.addHazmatClass(value)
    }
    /**
     * @param value Hazmat classes the vehicle is carrying.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHazmatClass")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>.plusAssign(value: VehicleOuterClass.HazmatClass) {
      add(value)
    }
    /**
     * @param values Hazmat classes the vehicle is carrying.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHazmatClass")
    public fun com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>.addAll(values: kotlin.collections.Iterable<VehicleOuterClass.HazmatClass>) {
      _builder.addAllHazmatClass(values)
    }
    /**
     * @param values Hazmat classes the vehicle is carrying.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHazmatClass")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>.plusAssign(values: kotlin.collections.Iterable<VehicleOuterClass.HazmatClass>) {
      addAll(values)
    }
    /**
     * @param value Hazmat classes the vehicle is carrying.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHazmatClass")
    public operator fun com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>.set(index: kotlin.Int, value: VehicleOuterClass.HazmatClass) {
      // index must be in 0 until the current list size, otherwise the list throws
      // IndexOutOfBoundsException.
      _builder.setHazmatClass(index, value)
    }
    /**
     * Empties only the hazmat list and leaves every other field as it is.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHazmatClass")
    public fun com.google.protobuf.kotlin.DslList<VehicleOuterClass.HazmatClass, HazmatClassProxy>.clear() {
      _builder.clearHazmatClass()
    }

    /**
     * <pre>
     * ADR Code for hazmat vehicles
     * </pre>
     */
    public var adrCode: VehicleOuterClass.ADRCode
      @JvmName("getAdrCode")
      get() = _builder.getAdrCode()
      @JvmName("setAdrCode")
      set(value) {
        _builder.setAdrCode(value)
      }
    /**
     * <pre>
     * ADR Code for hazmat vehicles
     * </pre>
     */
    public var adrCodeValue: kotlin.Int
      /**
       * Same raw-number rule as vehicleTypeValue: an unknown number makes adrCode read as
       * UNRECOGNIZED.
       */
      @JvmName("getAdrCodeValue")
      get() = _builder.getAdrCodeValue()
      @JvmName("setAdrCodeValue")
      set(value) {
        _builder.setAdrCodeValue(value)
      }
    /**
     * <pre>
     * ADR Code for hazmat vehicles
     * </pre>
     */
    public fun clearAdrCode() {
      _builder.clearAdrCode()
    }
    /**
     * <pre>
     * ADR Code for hazmat vehicles
     * </pre>
     *
     * @return Whether the adrCode field is set.
     */
    public fun hasAdrCode(): kotlin.Boolean {
      return _builder.hasAdrCode()
    }

    /**
     * <pre>
     * Current availability of an ETC transponder in the vehicle.
     * </pre>
     */
    public var etcTransponderAvailability: VehicleOuterClass.EtcTransponderAvailabilityType
      @JvmName("getEtcTransponderAvailability")
      get() = _builder.getEtcTransponderAvailability()
      @JvmName("setEtcTransponderAvailability")
      set(value) {
        _builder.setEtcTransponderAvailability(value)
      }
    /**
     * <pre>
     * Current availability of an ETC transponder in the vehicle.
     * </pre>
     */
    public var etcTransponderAvailabilityValue: kotlin.Int
      /**
       * Raw number form of etcTransponderAvailability. An unknown number makes the enum getter
       * return UNRECOGNIZED.
       */
      @JvmName("getEtcTransponderAvailabilityValue")
      get() = _builder.getEtcTransponderAvailabilityValue()
      @JvmName("setEtcTransponderAvailabilityValue")
      set(value) {
        _builder.setEtcTransponderAvailabilityValue(value)
      }
    /**
     * <pre>
     * Current availability of an ETC transponder in the vehicle.
     * </pre>
     */
    public fun clearEtcTransponderAvailability() {
      _builder.clearEtcTransponderAvailability()
    }
    /**
     * <pre>
     * Current availability of an ETC transponder in the vehicle.
     * </pre>
     *
     * @return Whether the etcTransponderAvailability field is set.
     */
    public fun hasEtcTransponderAvailability(): kotlin.Boolean {
      return _builder.hasEtcTransponderAvailability()
    }

    /**
     * <pre>
     * Current outside temperature of the vehicle is measured in degrees Celsius.
     * </pre>
     */
    public var outsideTemperatureInDegreesCelsius: kotlin.Int
      /**
       * Signed whole degrees, so -15 °C is stored as -15. hasOutsideTemperatureInDegreesCelsius
       * separates 0 °C from unset.
       */
      @JvmName("getOutsideTemperatureInDegreesCelsius")
      get() = _builder.getOutsideTemperatureInDegreesCelsius()
      @JvmName("setOutsideTemperatureInDegreesCelsius")
      set(value) {
        _builder.setOutsideTemperatureInDegreesCelsius(value)
      }
    /**
     * <pre>
     * Current outside temperature of the vehicle is measured in degrees Celsius.
     * </pre>
     */
    public fun clearOutsideTemperatureInDegreesCelsius() {
      _builder.clearOutsideTemperatureInDegreesCelsius()
    }
    /**
     * <pre>
     * Current outside temperature of the vehicle is measured in degrees Celsius.
     * </pre>
     *
     * @return Whether the outsideTemperatureInDegreesCelsius field is set.
     */
    public fun hasOutsideTemperatureInDegreesCelsius(): kotlin.Boolean {
      return _builder.hasOutsideTemperatureInDegreesCelsius()
    }
    /**
     * The private constructor means it is never created. It only serves as a type tag, so these
     * list extensions apply to the hazmat list alone.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class HazmatClassProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Starts from toBuilder. Fields untouched by block, including the hazmat list, keep this vehicle's
 * values.
 */
public inline fun VehicleOuterClass.Vehicle.copy(block: VehicleKt.Dsl.() -> Unit): VehicleOuterClass.Vehicle =
  VehicleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null rather than the default Engine that getEngine gives when the field is unset.
 */
public inline fun VehicleOuterClass.VehicleOrBuilder.getEngineOrNull(): EngineOuterClass.Engine? {
  return if (hasEngine()) getEngine() else null
}

/**
 * Returns null when dimensions is unset, because getDimensions alone would return a default
 * instance.
 */
public inline fun VehicleOuterClass.VehicleOrBuilder.getDimensionsOrNull(): VehicleOuterClass.VehicleDimensions?
    {
  return if (hasDimensions()) getDimensions() else null
}
