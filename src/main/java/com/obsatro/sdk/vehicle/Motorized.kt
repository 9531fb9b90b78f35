package com.obsatro.sdk.vehicle

/**
 * Motorized interface is implemented by vehicles with an engine.
 */
interface Motorized {
    /**
     * The electric engine configuration.
     */
    val electricEngine: ElectricEngine?

    /**
     * The combustion engine configuration.
     */
    val combustionEngine: CombustionEngine?

    /**
     * Vehicle dimensions.
     */
    val dimensions: VehicleDimensions?

    /**
     * Indicates if the vehicle includes a trailer or not.
     */
    @ExperimentalTrailerApi
    val hasTrailer: Boolean

    /**
     * Specifies whether the vehicle has an ETC transponder.
     */
    @BetaEtcTransponderApi
    val etcTransponderAvailability: EtcTransponderAvailabilityType

    /**
     * Represents vehicle model.
     * If vehicle model is not available null is returned.
     */
    @ExperimentalVehicleDataApi
    val vehicleModel: VehicleModel?

    /**
     * A vehicle representation with different capabilities or functions.
     */
    @ExperimentalVehicleDataApi
    val vehicleSignals: VehicleSignals?

    /**
     * An ID representing a vehicle model.
     *
     * @suppress
     */
    val modelId: String?

    /**
     * Indicates if the vehicle is commercial or not.
     *
     * @suppress
     */
    val isCommercial: Boolean
}
