package com.obsatro.sdk.vehicle

/**
 * Factory to obtain a [VehicleProvider] instance.
 */
object VehicleProviderFactory {
    /**
     * Creates an instance of the [VehicleProvider].
     *
     * @param vehicle The vehicle configuration. By default, a car with a combustion engine is used.
     * @return An instance of the [VehicleProvider].
     */
    fun create(vehicle: Vehicle = Vehicle.Car(combustionEngine = CombustionEngine())): VehicleProvider {
        // Each call returns a new DefaultVehicleProvider and nothing is cached. When the argument
        // is omitted, the default car is also built anew on each call.
        return DefaultVehicleProvider(vehicle = vehicle)
    }
}
