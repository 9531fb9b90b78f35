package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Speed

/**
 * A Vehicle represents the instance of a [VehicleType] with possible state attached:
 * maximal speed, current speed.
 *
 * For vehicles of type:
 *  - [Vehicle.Bicycle]: Max speed is set to 20 km/h by default.
 *  - [Vehicle.Pedestrian]: Max speed is set to 5 km/h by default.
 *
 * Some vehicles may be motorized: then engine information can be provided.
 * For motorized vehicle, the user may provide dimension information using VehicleDimensions.
 * For trucks and vans, the user may provide the hazmat classes and the adr Tunnel Restriction Code.
 *
 * @property type Type of vehicle, see [VehicleType]
 * @property maxSpeed Maximum speed of this vehicle.
 * @property currentSpeed Vehicle's current speed provided by the user.
 */
public sealed class Vehicle private constructor(public val type: VehicleType) {

    /**
     * For the motorized types this is null unless given. Pedestrian and Bicycle always have a
     * non-null value, which defaults to the companion constants.
     */
    public abstract val maxSpeed: Speed?

    @PublishedApi
    internal var _currentSpeed: Speed? = null

    @ExperimentalVehicleDataApi
    public val currentSpeed: Speed?
        get() = _currentSpeed

    public companion object {

        /**
         * The value is in km/h. Pedestrian passes it to Speed.kilometersPerHour as its default
         * maxSpeed.
         */
        public const val PEDESTRIAN_SPEED_KMH: Int = 5

        /**
         * The value is in km/h. Bicycle passes it to Speed.kilometersPerHour as its default
         * maxSpeed.
         */
        public const val BICYCLE_SPEED_KMH: Int = 20
    }

    /**
     * Pedestrian vehicle. Max speed defaults to [PEDESTRIAN_SPEED_KMH] km/h.
     */
    public data class Pedestrian(
        override val maxSpeed: Speed = Speed.kilometersPerHour(PEDESTRIAN_SPEED_KMH),
    ) : Vehicle(VehicleType.Pedestrian)

    /**
     * Bicycle vehicle. Max speed defaults to [BICYCLE_SPEED_KMH] km/h.
     */
    public data class Bicycle(
        override val maxSpeed: Speed = Speed.kilometersPerHour(BICYCLE_SPEED_KMH),
    ) : Vehicle(VehicleType.Bicycle)

    /**
     * The receiver must also be Motorized, because it is cast to Motorized below; Truck and Van
     * both are. motorizedEquals repeats the identity and class checks, and only then are the
     * hazmat fields compared.
     */
    public fun CargoCapable.cargoCapableEquals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * The runtime classes must match exactly. A Truck never equals a Van with identical
         * fields, and a null other fails here.
         */
        if (this::class.java != other?.javaClass) return false
        /**
         * This cast cannot fail once the class check above has passed, because both objects have
         * the same class.
         */
        other as CargoCapable
        return (this as Motorized).motorizedEquals(other as Motorized) &&
            this.hazmatClasses == other.hazmatClasses &&
            this.adrTunnelRestrictionCode == other.adrTunnelRestrictionCode
    }

    public fun <T : Motorized> T.motorizedEquals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java != other?.javaClass) return false
        // The cast to T is unchecked and erased at runtime. The javaClass check above is what
        // guarantees that other has the receiver's type.
        other as T
        // Casting the extension receiver, rather than using this@Vehicle, reads type and maxSpeed
        // from the objects being compared.
        val vehicle = this as Vehicle
        val otherVehicle = other as Vehicle
        return vehicle.type == otherVehicle.type &&
            vehicle.maxSpeed == otherVehicle.maxSpeed &&
            this.isCommercial == other.isCommercial &&
            this.electricEngine == other.electricEngine &&
            this.combustionEngine == other.combustionEngine &&
            this.dimensions == other.dimensions &&
            this.modelId == other.modelId
    }

    /**
     * This needs the dispatch receiver (this@Vehicle) and the extension receiver to be the same
     * object. That holds when a subclass calls it on itself, as hashCode() does. It hashes the
     * same fields motorizedEquals compares, so equal objects get equal hashes. Null fields add 0.
     * For example, a type hash of 7 and a null maxSpeed give 31 * 7 + 0 = 217 after the second
     * step.
     */
    public fun Motorized.motorizedHashCode(): Int {
        var result = this@Vehicle.type.hashCode()
        result = 31 * result + (this@Vehicle.maxSpeed?.hashCode() ?: 0)
        result = 31 * result + (isCommercial.hashCode())
        result = 31 * result + (electricEngine?.hashCode() ?: 0)
        result = 31 * result + (combustionEngine?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (modelId?.hashCode() ?: 0)
        return result
    }

    /**
     * The runtime simple class name stands in for the type. Only primary-constructor fields are
     * printed. Truck and Van use their own toString, which adds the hazmat data.
     */
    public fun Motorized.toMotorizedString(): String {
        return "${this::class.java.simpleName}(maxSpeed=${this@Vehicle.maxSpeed}, isCommercial=$isCommercial, " +
            "electricEngine=$electricEngine, combustionEngine=$combustionEngine, " +
            "dimensions=$dimensions, modelId=$modelId)"
    }

    /**
     * A car for the vehicle.
     *
     * @param maxSpeed Max speed of the vehicle.
     * @param isCommercial Is the vehicle commercial.
     * @param electricEngine Vehicle electric engine information.
     * @param combustionEngine Vehicle combustion (fuel) engine information.
     * @param dimensions Vehicle dimensions information.
     * @param modelId The car model ID provided by the user. It is optional.
     */
    public class Car(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = false,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.Car), Motorized {

        /**
         * The private backing fields opt in, so the class can store these values without passing
         * the opt-in requirement on. Only the public getters below require the opt-in markers.
         * Only the secondary constructors change these fields from their defaults.
         */
        @OptIn(BetaEtcTransponderApi::class)
        private var _etcTransponderAvailability: EtcTransponderAvailabilityType =
            EtcTransponderAvailabilityType.Unknown

        /**
         * A plain Boolean needs no opt-in. It stays false when the primary constructor is used.
         */
        private var _hasTrailer: Boolean = false

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleModel: VehicleModel? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleSignals: VehicleSignals? = null

        /**
         * @param hasTrailer Whether the vehicle has a trailer.
         */
        @ExperimentalTrailerApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            hasTrailer: Boolean = false,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // This body runs after the primary constructor and the property initializers, so it
            // overwrites their defaults.
            _hasTrailer = hasTrailer
            // ETC availability is always Unknown with this constructor, the same value the
            // initializer already set.
            _etcTransponderAvailability = EtcTransponderAvailabilityType.Unknown
        }

        /**
         * @param etcTransponderAvailability ETC transponder availability.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param vehicleModel Vehicle model information.
         * @param vehicleSignals Vehicle signals provided by the user.
         * @param currentSpeed Vehicle's current speed provided by the user.
         */
        @BetaEtcTransponderApi
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            hasTrailer: Boolean = false,
            vehicleModel: VehicleModel? = null,
            vehicleSignals: VehicleSignals? = null,
            currentSpeed: Speed? = null,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // Secondary constructor bodies run after delegation to the primary constructor, so
            // these assignments replace the initializer defaults. The Motorized fields come only
            // from the primary constructor.
            _etcTransponderAvailability = etcTransponderAvailability
            _hasTrailer = hasTrailer
            _vehicleModel = vehicleModel
            _vehicleSignals = vehicleSignals
            _currentSpeed = currentSpeed
        }

        @BetaEtcTransponderApi
        override val etcTransponderAvailability: EtcTransponderAvailabilityType
            get() = _etcTransponderAvailability

        @ExperimentalTrailerApi
        override val hasTrailer: Boolean
            get() = _hasTrailer

        @ExperimentalVehicleDataApi
        override val vehicleModel: VehicleModel?
            get() = _vehicleModel

        @ExperimentalVehicleDataApi
        override val vehicleSignals: VehicleSignals?
            get() = _vehicleSignals

        /**
         * Equality, hashing and text use only the type and the primary-constructor properties. Two
         * cars that differ only in ETC transponder availability, trailer, vehicle model, vehicle
         * signals or current speed are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean = motorizedEquals(other)

        override fun hashCode(): Int = motorizedHashCode()

        /**
         * The output is the simple class name plus the primary-constructor fields. Trailer, ETC
         * transponder, vehicle model, signals and current speed are never printed.
         */
        override fun toString(): String = toMotorizedString()
    }

    /**
     * A bus for the vehicle.
     *
     * @param maxSpeed Max speed of the vehicle.
     * @param isCommercial Is the vehicle commercial.
     * @param electricEngine Vehicle electric engine information.
     * @param combustionEngine Vehicle combustion (fuel) engine information.
     * @param dimensions Vehicle dimensions information.
     * @param modelId The bus model ID provided by the user. It is optional.
     */
    public class Bus(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = true,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.Bus), Motorized {

        @OptIn(BetaEtcTransponderApi::class)
        private var _etcTransponderAvailability: EtcTransponderAvailabilityType =
            EtcTransponderAvailabilityType.Unknown

        private var _hasTrailer: Boolean = false

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleModel: VehicleModel? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _busType: BusType? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleSignals: VehicleSignals? = null

        /**
         * @param hasTrailer Whether the vehicle has a trailer.
         */
        @ExperimentalTrailerApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            hasTrailer: Boolean = false,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // isCommercial defaults to false in this constructor, but to true in Bus's primary
            // constructor. Callers who omit it get a different value depending on which
            // constructor is resolved.
            _hasTrailer = hasTrailer
            _etcTransponderAvailability = EtcTransponderAvailabilityType.Unknown
        }

        /**
         * @param vehicleModel Vehicle model information.
         * @param etcTransponderAvailability ETC transponder availability.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param busType Type of the bus.
         */
        @BetaEtcTransponderApi
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            vehicleModel: VehicleModel? = null,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            hasTrailer: Boolean = false,
            busType: BusType? = null,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // This constructor takes no vehicleSignals or currentSpeed, so both stay null. Its
            // order (vehicleModel, etcTransponderAvailability, hasTrailer) differs from the next
            // constructor's, so positional calls must follow the one intended.
            _etcTransponderAvailability = etcTransponderAvailability
            _hasTrailer = hasTrailer
            _vehicleModel = vehicleModel
            _busType = busType
        }

        /**
         * @param vehicleModel Vehicle model information.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param etcTransponderAvailability ETC transponder availability.
         * @param busType Type of the bus.
         * @param vehicleSignals Vehicle signals provided by the user.
         * @param currentSpeed Vehicle's current speed provided by the user.
         */
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            vehicleModel: VehicleModel? = null,
            hasTrailer: Boolean = false,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            busType: BusType? = null,
            vehicleSignals: VehicleSignals? = null,
            currentSpeed: Speed? = null,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // This constructor additionally takes vehicleSignals and currentSpeed, and hasTrailer
            // comes before etcTransponderAvailability. isCommercial defaults to false here, but to
            // true in the primary constructor.
            _hasTrailer = hasTrailer
            _busType = busType
            _etcTransponderAvailability = etcTransponderAvailability
            _vehicleModel = vehicleModel
            _vehicleSignals = vehicleSignals
            _currentSpeed = currentSpeed
        }

        @BetaEtcTransponderApi
        override val etcTransponderAvailability: EtcTransponderAvailabilityType
            get() = _etcTransponderAvailability

        @ExperimentalTrailerApi
        override val hasTrailer: Boolean
            get() = _hasTrailer

        @ExperimentalVehicleDataApi
        override val vehicleModel: VehicleModel?
            get() = _vehicleModel

        /**
         * busType plays no part in equality, hashing or toString.
         */
        @ExperimentalVehicleDataApi
        public val busType: BusType?
            get() = _busType

        @ExperimentalVehicleDataApi
        override val vehicleSignals: VehicleSignals?
            get() = _vehicleSignals

        /**
         * As for the other motorized types, busType, hasTrailer, ETC transponder availability,
         * vehicle model, signals and current speed play no part in equality, hashing or toString.
         */
        override fun equals(other: Any?): Boolean = motorizedEquals(other)

        override fun hashCode(): Int = motorizedHashCode()

        override fun toString(): String = toMotorizedString()
    }

    /**
     * A motorcycle for vehicle.
     *
     * @param maxSpeed Max speed of the vehicle.
     * @param isCommercial Is the vehicle commercial.
     * @param electricEngine Vehicle electric engine information.
     * @param combustionEngine Vehicle combustion (fuel) engine information.
     * @param dimensions Vehicle dimensions information.
     * @param modelId The motorcycle model ID provided by the user. It is optional.
     */
    public class Motorcycle(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = false,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.Motorcycle), Motorized {

        @OptIn(BetaEtcTransponderApi::class)
        private var _etcTransponderAvailability: EtcTransponderAvailabilityType =
            EtcTransponderAvailabilityType.Unknown

        private var _hasTrailer: Boolean = false

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleModel: VehicleModel? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleSignals: VehicleSignals? = null

        /**
         * @param hasTrailer Whether the vehicle has a trailer.
         */
        @ExperimentalTrailerApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            hasTrailer: Boolean = false,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // This body runs after the primary constructor and the initializers, overwriting their
            // defaults. ETC availability stays Unknown with this constructor.
            _hasTrailer = hasTrailer
            _etcTransponderAvailability = EtcTransponderAvailabilityType.Unknown
        }

        /**
         * @param etcTransponderAvailability ETC transponder availability.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param vehicleModel Vehicle model information.
         * @param vehicleSignals Vehicle signals provided by the user.
         * @param currentSpeed Vehicle's current speed provided by the user.
         */
        @BetaEtcTransponderApi
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            hasTrailer: Boolean = false,
            vehicleModel: VehicleModel? = null,
            vehicleSignals: VehicleSignals? = null,
            currentSpeed: Speed? = null,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // These assignments replace the initializer defaults after delegation. Only this
            // constructor can set vehicleSignals and currentSpeed for a Motorcycle.
            _etcTransponderAvailability = etcTransponderAvailability
            _hasTrailer = hasTrailer
            _vehicleModel = vehicleModel
            _vehicleSignals = vehicleSignals
            _currentSpeed = currentSpeed
        }

        @BetaEtcTransponderApi
        override val etcTransponderAvailability: EtcTransponderAvailabilityType
            get() = _etcTransponderAvailability

        @ExperimentalTrailerApi
        override val hasTrailer: Boolean
            get() = _hasTrailer

        @ExperimentalVehicleDataApi
        override val vehicleModel: VehicleModel?
            get() = _vehicleModel

        @ExperimentalVehicleDataApi
        override val vehicleSignals: VehicleSignals?
            get() = _vehicleSignals

        override fun equals(other: Any?): Boolean = motorizedEquals(other)

        override fun hashCode(): Int = motorizedHashCode()

        override fun toString(): String = toMotorizedString()
    }

    /**
     * A taxi for vehicle.
     *
     * @param maxSpeed Max speed of the vehicle.
     * @param isCommercial Is the vehicle commercial.
     * @param electricEngine Vehicle electric engine information.
     * @param combustionEngine Vehicle combustion (fuel) engine information.
     * @param dimensions Vehicle dimensions information.
     * @param modelId The taxi model ID provided by the user. It is optional.
     */
    public class Taxi(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = true,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.Taxi), Motorized {

        @OptIn(BetaEtcTransponderApi::class)
        private var _etcTransponderAvailability: EtcTransponderAvailabilityType =
            EtcTransponderAvailabilityType.Unknown

        private var _hasTrailer: Boolean = false

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleModel: VehicleModel? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleSignals: VehicleSignals? = null

        /**
         * @param hasTrailer Whether the vehicle has a trailer.
         */
        @ExperimentalTrailerApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            hasTrailer: Boolean = false,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // isCommercial defaults to false in this constructor, but to true in Taxi's primary
            // constructor. ETC availability stays Unknown here.
            _hasTrailer = hasTrailer
            _etcTransponderAvailability = EtcTransponderAvailabilityType.Unknown
        }

        /**
         * @param etcTransponderAvailability ETC transponder availability.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param vehicleModel Vehicle model information.
         * @param vehicleSignals Vehicle signals provided by the user.
         * @param currentSpeed Vehicle's current speed provided by the user.
         */
        @BetaEtcTransponderApi
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            hasTrailer: Boolean = false,
            vehicleModel: VehicleModel? = null,
            vehicleSignals: VehicleSignals? = null,
            currentSpeed: Speed? = null,
        ) : this(maxSpeed, isCommercial, electricEngine, combustionEngine, dimensions, modelId) {
            // isCommercial defaults to false in this constructor, but to true in the primary
            // constructor. These assignments replace the initializer defaults after delegation.
            _etcTransponderAvailability = etcTransponderAvailability
            _hasTrailer = hasTrailer
            _vehicleModel = vehicleModel
            _vehicleSignals = vehicleSignals
            _currentSpeed = currentSpeed
        }

        @BetaEtcTransponderApi
        override val etcTransponderAvailability: EtcTransponderAvailabilityType
            get() = _etcTransponderAvailability

        @ExperimentalTrailerApi
        override val hasTrailer: Boolean
            get() = _hasTrailer

        @ExperimentalVehicleDataApi
        override val vehicleModel: VehicleModel?
            get() = _vehicleModel

        @ExperimentalVehicleDataApi
        override val vehicleSignals: VehicleSignals?
            get() = _vehicleSignals

        override fun equals(other: Any?): Boolean = motorizedEquals(other)

        override fun hashCode(): Int = motorizedHashCode()

        override fun toString(): String = toMotorizedString()
    }

    /**
     * A truck with detailed information.
     *
     * @param maxSpeed Max speed of the vehicle.
     * @param isCommercial Is the vehicle commercial.
     * @param electricEngine Vehicle electric engine information.
     * @param combustionEngine Vehicle combustion (fuel) engine information.
     * @param dimensions Vehicle dimensions information.
     * @param hazmatClasses Hazardous material classes.
     * @param adrTunnelRestrictionCode ADR tunnel restriction code.
     * @param modelId The truck model ID provided by the user. It is optional.
     */
    public class Truck(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = true,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val hazmatClasses: Set<HazmatClass> = setOf(),
        override val adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.Truck), Motorized, CargoCapable {

        @OptIn(BetaEtcTransponderApi::class)
        private var _etcTransponderAvailability: EtcTransponderAvailabilityType =
            EtcTransponderAvailabilityType.Unknown

        private var _hasTrailer: Boolean = false

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleModel: VehicleModel? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleSignals: VehicleSignals? = null

        /**
         * @param etcTransponderAvailability ETC transponder availability.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param vehicleModel Vehicle model information.
         * @param vehicleSignals Vehicle signals provided by the user.
         * @param currentSpeed Vehicle's current speed provided by the user.
         */
        @BetaEtcTransponderApi
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            hasTrailer: Boolean = false,
            hazmatClasses: Set<HazmatClass> = setOf(),
            adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
            vehicleModel: VehicleModel? = null,
            vehicleSignals: VehicleSignals? = null,
            currentSpeed: Speed? = null,
        ) : this(
            maxSpeed,
            isCommercial,
            electricEngine,
            combustionEngine,
            dimensions,
            hazmatClasses,
            adrTunnelRestrictionCode,
            modelId,
        ) {
            // Truck has no trailer-only constructor; only this one can set hasTrailer. The
            // delegation above passes modelId last, because Truck's primary constructor puts
            // hazmatClasses and adrTunnelRestrictionCode before modelId. isCommercial defaults to
            // false here, but to true in the primary constructor.
            _etcTransponderAvailability = etcTransponderAvailability
            _hasTrailer = hasTrailer
            _vehicleModel = vehicleModel
            _vehicleSignals = vehicleSignals
            _currentSpeed = currentSpeed
        }

        @BetaEtcTransponderApi
        override val etcTransponderAvailability: EtcTransponderAvailabilityType
            get() = _etcTransponderAvailability

        @ExperimentalTrailerApi
        override val hasTrailer: Boolean
            get() = _hasTrailer

        @ExperimentalVehicleDataApi
        override val vehicleModel: VehicleModel?
            get() = _vehicleModel

        @ExperimentalVehicleDataApi
        override val vehicleSignals: VehicleSignals?
            get() = _vehicleSignals

        /**
         * This compares the Motorized fields plus hazmatClasses and adrTunnelRestrictionCode.
         * Trailer, ETC transponder, vehicle model, signals and current speed are ignored. The
         * hashCode below must use exactly this field set.
         */
        override fun equals(other: Any?): Boolean = cargoCapableEquals(other)

        /**
         * This hashes the same fields cargoCapableEquals compares, in Truck's primary-constructor
         * order (hazmat before modelId). A Set's hashCode is the sum of its element hashes, so
         * element order does not matter and an empty set adds 0.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (maxSpeed?.hashCode() ?: 0)
            result = 31 * result + (isCommercial.hashCode())
            result = 31 * result + (electricEngine?.hashCode() ?: 0)
            result = 31 * result + (combustionEngine?.hashCode() ?: 0)
            result = 31 * result + (dimensions?.hashCode() ?: 0)
            result = 31 * result + (hazmatClasses.hashCode())
            result = 31 * result + (adrTunnelRestrictionCode?.hashCode() ?: 0)
            result = 31 * result + (modelId?.hashCode() ?: 0)
            return result
        }

        /**
         * This prints hazmatClasses and adrTunnelRestrictionCode, which toMotorizedString leaves
         * out. The name is always Truck's simple class name, not the runtime class.
         */
        override fun toString(): String =
            "${Truck::class.java.simpleName}(maxSpeed=$maxSpeed, isCommercial=$isCommercial, " +
                "electricEngine=$electricEngine, combustionEngine=$combustionEngine, " +
                "dimensions=$dimensions, hazmatClasses=$hazmatClasses, " +
                "adrTunnelRestrictionCode=$adrTunnelRestrictionCode, " +
                "modelId=$modelId)"
    }

    /**
     * A van for vehicle.
     *
     * @param maxSpeed Max speed of the vehicle.
     * @param isCommercial Is the vehicle commercial.
     * @param electricEngine Vehicle electric engine information.
     * @param combustionEngine Vehicle combustion (fuel) engine information.
     * @param dimensions Vehicle dimensions information.
     * @param modelId The van model ID provided by the user. It is optional.
     * @param hazmatClasses Hazardous material classes.
     * @param adrTunnelRestrictionCode ADR tunnel restriction code.
     */
    public class Van(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = false,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
        override val hazmatClasses: Set<HazmatClass> = setOf(),
        override val adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
    ) : Vehicle(VehicleType.Van), Motorized, CargoCapable {

        @OptIn(BetaEtcTransponderApi::class)
        private var _etcTransponderAvailability: EtcTransponderAvailabilityType =
            EtcTransponderAvailabilityType.Unknown

        private var _hasTrailer: Boolean = false

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleModel: VehicleModel? = null

        @OptIn(ExperimentalVehicleDataApi::class)
        private var _vehicleSignals: VehicleSignals? = null

        /**
         * @param hasTrailer Whether the vehicle has a trailer.
         */
        @ExperimentalTrailerApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            hasTrailer: Boolean = false,
            hazmatClasses: Set<HazmatClass> = setOf(),
            adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
        ) : this(
            maxSpeed,
            isCommercial,
            electricEngine,
            combustionEngine,
            dimensions,
            modelId,
            hazmatClasses,
            adrTunnelRestrictionCode,
        ) {
            // Van's primary constructor takes modelId before hazmatClasses, and the delegation
            // above follows that order. ETC availability stays Unknown with this constructor.
            _hasTrailer = hasTrailer
            _etcTransponderAvailability = EtcTransponderAvailabilityType.Unknown
        }

        /**
         * @param etcTransponderAvailability ETC transponder availability.
         * @param hasTrailer Whether the vehicle has a trailer.
         * @param vehicleModel Vehicle model information.
         * @param vehicleSignals Vehicle signals provided by the user.
         * @param currentSpeed Vehicle's current speed provided by the user.
         */
        @BetaEtcTransponderApi
        @ExperimentalTrailerApi
        @ExperimentalVehicleDataApi
        public constructor(
            maxSpeed: Speed? = null,
            isCommercial: Boolean = false,
            electricEngine: ElectricEngine? = null,
            combustionEngine: CombustionEngine? = null,
            dimensions: VehicleDimensions? = null,
            modelId: String? = null,
            etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
            hasTrailer: Boolean = false,
            hazmatClasses: Set<HazmatClass> = setOf(),
            adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
            vehicleModel: VehicleModel? = null,
            vehicleSignals: VehicleSignals? = null,
            currentSpeed: Speed? = null,
        ) : this(
            maxSpeed,
            isCommercial,
            electricEngine,
            combustionEngine,
            dimensions,
            modelId,
            hazmatClasses,
            adrTunnelRestrictionCode,
        ) {
            // These assignments replace the initializer defaults after delegation. hazmatClasses
            // and adrTunnelRestrictionCode go to the primary constructor, so equality sees them.
            _etcTransponderAvailability = etcTransponderAvailability
            _hasTrailer = hasTrailer
            _vehicleModel = vehicleModel
            _vehicleSignals = vehicleSignals
            _currentSpeed = currentSpeed
        }

        @BetaEtcTransponderApi
        override val etcTransponderAvailability: EtcTransponderAvailabilityType
            get() = _etcTransponderAvailability

        @ExperimentalTrailerApi
        override val hasTrailer: Boolean
            get() = _hasTrailer

        @ExperimentalVehicleDataApi
        override val vehicleModel: VehicleModel?
            get() = _vehicleModel

        @ExperimentalVehicleDataApi
        override val vehicleSignals: VehicleSignals?
            get() = _vehicleSignals

        /**
         * Same rule as Truck: Motorized fields plus hazmat data. Trailer, ETC transponder, vehicle
         * model, signals and current speed are ignored.
         */
        override fun equals(other: Any?): Boolean = cargoCapableEquals(other)

        /**
         * This uses the same fields as cargoCapableEquals, in Van's constructor order (modelId
         * before hazmat). Set hashing ignores element order, and an empty set adds 0.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (maxSpeed?.hashCode() ?: 0)
            result = 31 * result + (isCommercial.hashCode())
            result = 31 * result + (electricEngine?.hashCode() ?: 0)
            result = 31 * result + (combustionEngine?.hashCode() ?: 0)
            result = 31 * result + (dimensions?.hashCode() ?: 0)
            result = 31 * result + (modelId?.hashCode() ?: 0)
            result = 31 * result + (hazmatClasses.hashCode())
            result = 31 * result + (adrTunnelRestrictionCode?.hashCode() ?: 0)
            return result
        }

        /**
         * This prints the hazmat fields after modelId, following Van's constructor order. The name
         * is always Van's simple class name.
         */
        override fun toString(): String =
            "${Van::class.java.simpleName}(maxSpeed=$maxSpeed, isCommercial=$isCommercial, " +
                "electricEngine=$electricEngine, combustionEngine=$combustionEngine, dimensions=$dimensions, " +
                "modelId=$modelId, hazmatClasses=$hazmatClasses, adrTunnelRestrictionCode=$adrTunnelRestrictionCode" +
                ")"
    }
}
