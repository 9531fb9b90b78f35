package com.obsatro.sdk.personaldata

import com.obsatro.quantity.Ratio
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.vehicle.ConnectorType

/**
 * User settings for EV POIs, charging, and routing EV preferences.
 *
 * @property preferredEMobilityServiceProviders List of preferred e-Mobility service providers.
 * @property preferredChargePointOperators List of preferred charge point operators, if empty then any charge point operator (network) is applicable.
 * @property chargingAdapters List of charging adapters to be used in charging stops.
 * @property minChargeAtDestination Minimum battery level at destination.
 * @property minChargeAtChargingStops Minimum battery level at charging stops.
 * @property chargingStopsStrategy Strategy on how to stop for charging.
 * @property preferPlugAndCharge Prioritize (true) charging stations that support plug&charge, or not (false). Not all vehicles support plug&charge.
 * If false, plug&charge is just supported if no other relevant criteria (e.g. adapterType) are set.
 * @property avoidTypes Avoid types.
 * @property preferredRouteType Preferred route type for calculating route.
 */
@BetaSettingsApi
public class UserSettings @BetaSettingsApi constructor(
    public val preferredEMobilityServiceProviders: List<EMobilityServiceProvider>? = null,
    public val preferredChargePointOperators: List<ChargePointOperator>? = null,
) {

    /**
     * Constructs a new [UserSettings].
     *
     * @param preferredEMobilityServiceProviders List of preferred e-Mobility service providers.
     * @param preferredChargePointOperators List of preferred charge point operators, if empty then any charge point operator (network) is applicable.
     * @param chargingAdapters List of charging adapters to be used in charging stops.
     * @param minChargeAtDestination Minimum battery level at destination.
     * @param minChargeAtChargingStops Minimum battery level at charging stops.
     * @param chargingStopsStrategy Strategy on how to stop for charging.
     * @param preferPlugAndCharge Prioritize (true) charging stations that support plug&charge, or not (false). Not all vehicles support plug&charge.
     * If false, plug&charge is just supported if no other relevant criteria (e.g. adapterType) are set.
     * @param avoidTypes Avoid types.
     * @param preferredRouteType Preferred route type for calculating route.
     */
    @AlphaEvAndRoutingSettingsApi
    public constructor(
        preferredEMobilityServiceProviders: List<EMobilityServiceProvider>? = null,
        preferredChargePointOperators: List<ChargePointOperator>? = null,
        chargingAdapters: List<ConnectorType>? = null,
        minChargeAtDestination: Ratio? = null,
        minChargeAtChargingStops: Ratio? = null,
        chargingStopsStrategy: ChargingStopsStrategy? = null,
        preferPlugAndCharge: Boolean? = null,
        avoidTypes: Set<AvoidType>? = null,
        preferredRouteType: RouteType? = null,
    ) : this(
        preferredEMobilityServiceProviders = preferredEMobilityServiceProviders,
        preferredChargePointOperators = preferredChargePointOperators,
    ) {
        // The null initializers of the properties below run inside the primary constructor this
        // one delegates to, so they finish before this body starts. These assignments therefore
        // overwrite them and are the values the instance keeps.
        this.chargingAdapters = chargingAdapters
        this.minChargeAtDestination = minChargeAtDestination
        this.minChargeAtChargingStops = minChargeAtChargingStops
        this.chargingStopsStrategy = chargingStopsStrategy
        this.preferPlugAndCharge = preferPlugAndCharge
        this.avoidTypes = avoidTypes
        this.preferredRouteType = preferredRouteType
    }

    /**
     * List of charging adapters to be used in charging stops.
     */
    @AlphaEvAndRoutingSettingsApi
    public var chargingAdapters: List<ConnectorType>? = null
        /**
         * The setter is private, and each property here is assigned only in the constructor above.
         * Outside this class a value never changes after construction; a different value means
         * building a new instance, usually through copy.
         */
        private set

    /**
     * Minimum battery level at destination.
     */
    @AlphaEvAndRoutingSettingsApi
    public var minChargeAtDestination: Ratio? = null
        private set

    /**
     * Minimum battery level at charging stops.
     */
    @AlphaEvAndRoutingSettingsApi
    public var minChargeAtChargingStops: Ratio? = null
        private set

    /**
     * Strategy on how to stop for charging.
     */
    @AlphaEvAndRoutingSettingsApi
    public var chargingStopsStrategy: ChargingStopsStrategy? = null
        private set

    /**
     * Prioritize (true) charging stations that support plug&charge, or not (false). Not all vehicles support plug&charge.
     * If false, plug&charge is just supported if no other relevant criteria (e.g. adapterType) are set.
     */
    @AlphaEvAndRoutingSettingsApi
    public var preferPlugAndCharge: Boolean? = null
        private set

    /**
     * Avoid types.
     */
    @AlphaEvAndRoutingSettingsApi
    public var avoidTypes: Set<AvoidType>? = null
        private set

    /**
     * Preferred route type for calculating route.
     */
    @AlphaEvAndRoutingSettingsApi
    public var preferredRouteType: RouteType? = null
        private set

    /**
     * Constructs a new copy of [UserSettings], keeping all other settings.
     *
     * @param preferredEMobilityServiceProviders List of preferred e-Mobility service providers.
     * @param preferredChargePointOperators List of preferred charge point operators, if empty then any charge point operator (network) is applicable.
     */
    public fun copy(
        preferredEMobilityServiceProviders: List<EMobilityServiceProvider>? = this.preferredEMobilityServiceProviders?.toList(),
        preferredChargePointOperators: List<ChargePointOperator>? = this.preferredChargePointOperators?.toList(),
    ): UserSettings {
        // The alpha-only settings are forwarded unchanged, so a caller limited to this
        // two-argument copy does not reset them to null. Each list default is a new list built
        // with toList, so the result does not share those two list instances with this one.
        // Passing null explicitly clears a setting instead of keeping the current one.
        return UserSettings(
            preferredEMobilityServiceProviders = preferredEMobilityServiceProviders,
            preferredChargePointOperators = preferredChargePointOperators,
            chargingAdapters = chargingAdapters,
            minChargeAtDestination = minChargeAtDestination,
            minChargeAtChargingStops = minChargeAtChargingStops,
            chargingStopsStrategy = chargingStopsStrategy,
            preferPlugAndCharge = preferPlugAndCharge,
            avoidTypes = avoidTypes,
            preferredRouteType = preferredRouteType,
        )
    }

    /**
     * Constructs a new copy of [UserSettings].
     *
     * @param preferredEMobilityServiceProviders List of preferred e-Mobility service providers.
     * @param preferredChargePointOperators List of preferred charge point operators, if empty then any charge point operator (network) is applicable.
     * @param chargingAdapters List of charging adapters to be used in charging stops.
     * @param minChargeAtDestination Minimum battery level at destination.
     * @param minChargeAtChargingStops Minimum battery level at charging stops.
     * @param chargingStopsStrategy Strategy on how to stop for charging.
     * @param preferPlugAndCharge Prioritize (true) charging stations that support plug&charge, or not (false). Not all vehicles support plug&charge.
     * If false, plug&charge is just supported if no other relevant criteria (e.g. adapterType) are set.
     * @param avoidTypes Avoid types.
     * @param preferredRouteType Preferred route type for calculating route.
     */
    @AlphaEvAndRoutingSettingsApi
    public fun copy(
        preferredEMobilityServiceProviders: List<EMobilityServiceProvider>? = this.preferredEMobilityServiceProviders?.toList(),
        preferredChargePointOperators: List<ChargePointOperator>? = this.preferredChargePointOperators?.toList(),
        chargingAdapters: List<ConnectorType>? = this.chargingAdapters,
        minChargeAtDestination: Ratio? = this.minChargeAtDestination,
        minChargeAtChargingStops: Ratio? = this.minChargeAtChargingStops,
        chargingStopsStrategy: ChargingStopsStrategy? = this.chargingStopsStrategy,
        preferPlugAndCharge: Boolean? = this.preferPlugAndCharge,
        avoidTypes: Set<AvoidType>? = this.avoidTypes,
        preferredRouteType: RouteType? = this.preferredRouteType,
    ): UserSettings {
        // Every default is the current value, so only the arguments actually named change. Null is
        // the stored "not set" state, so it cannot also mean "keep": passing null clears that
        // setting. Only the two provider and operator lists are copied with toList. The
        // chargingAdapters and avoidTypes defaults pass the same collection references on.
        return UserSettings(
            preferredEMobilityServiceProviders = preferredEMobilityServiceProviders,
            preferredChargePointOperators = preferredChargePointOperators,
            chargingAdapters = chargingAdapters,
            minChargeAtDestination = minChargeAtDestination,
            minChargeAtChargingStops = minChargeAtChargingStops,
            chargingStopsStrategy = chargingStopsStrategy,
            preferPlugAndCharge = preferPlugAndCharge,
            avoidTypes = avoidTypes,
            preferredRouteType = preferredRouteType,
        )
    }
}
