/*
 * Keeps the electric-engine values as separate nullable fields so that partial property updates
 * can be merged and then regrouped into an ElectricEngine. An instance starts either from an
 * existing ElectricEngine through the secondary constructor or empty. It then gets property lists
 * through merge, which updates a copy, or through updateProperties, which changes the instance in
 * place. buildElectricEngine gathers the flat fields into nested consumption, efficiency,
 * charge-level, charging and battery-status objects, each with its own rule for when it is null.
 * The companion diff compares two instances field by field to report which PropertyIds changed.
 */
package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Force
import com.obsatro.quantity.Power
import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.vehicle.property.BatteryChargeLevelsProperty
import com.obsatro.sdk.vehicle.property.BatteryTemperatureProperty
import com.obsatro.sdk.vehicle.property.DisplayedBatteryPercentageProperty
import com.obsatro.sdk.vehicle.property.EstimatedBatteryPercentageProperty
import com.obsatro.sdk.vehicle.property.EstimatedRemainingRangeProperty
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.AltitudeChangeEfficiencyProperty
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty
import com.obsatro.sdk.vehicle.property.engine.VelocityChangeEfficiencyProperty
import com.obsatro.sdk.vehicle.property.engine.electric.AltitudeChangeEnergyProperty
import com.obsatro.sdk.vehicle.property.engine.electric.AuxiliaryPowerProperty
import com.obsatro.sdk.vehicle.property.engine.electric.BatteryCurveProperty
import com.obsatro.sdk.vehicle.property.engine.electric.ChargingConnectorsProperty
import com.obsatro.sdk.vehicle.property.engine.electric.ChargingPortConnectedProperty
import com.obsatro.sdk.vehicle.property.engine.electric.ChargingTimeOffsetProperty
import com.obsatro.sdk.vehicle.property.engine.electric.CurrentChargeProperty
import com.obsatro.sdk.vehicle.property.engine.electric.EngineChargingTypeProperty
import com.obsatro.sdk.vehicle.property.engine.electric.MaxChargeProperty
import com.obsatro.sdk.vehicle.property.engine.electric.MeasuredAuxiliaryConsumptionProperty
import com.obsatro.sdk.vehicle.property.engine.electric.NominalMaximumChargeProperty
import com.obsatro.sdk.vehicle.property.engine.electric.SpeedConsumptionProperty
import kotlin.time.Duration

/**
 * Holds all data related to the electric engine.
 * The main purpose of this class is to be able to merge individual [ElectricEngineProperty] objects.
 */
@Suppress("LongParameterList")
internal data class ElectricEngineData(
    private var currentCharge: Energy? = null,
    private var maxCharge: Energy? = null,
    private var nominalMaximumCharge: Energy? = null,
    private var auxiliaryPower: Power? = null,
    private var speedConsumption: Map<Speed, Force>? = null,
    private var altitudeChangeEnergy: AltitudeChangeEnergy? = null,
    private var velocityChangeEfficiency: VelocityChangeEfficiency? = null,
    private var altitudeChangeEfficiency: AltitudeChangeEfficiency? = null,
    private var batteryCurve: Map<Energy, Power>? = null,
    private var chargingType: ElectricEngineChargingType? = null,
    private var chargingConnectors: List<ChargingConnector>? = null,
    private var chargingTimeOffset: Duration? = null,
    private var batteryChargeLevels: List<BatteryChargeLevel>? = null,
    private var estimatedBatteryPercentage: Ratio? = null,
    private var displayedBatteryPercentage: Ratio? = null,
    private var estimatedRemainingRange: Distance? = null,
    private var batteryTemperature: BatteryTemperature? = null,
    private var measuredAuxiliaryConsumption: Power? = null,
    private var chargingPortConnected: Boolean? = null,
) {
    // Internal constructor based on the 'electricEngine'. To create this class based on a list of properties use
    // the merge function.
    internal constructor(electricEngine: ElectricEngine) : this(
        currentCharge = electricEngine.chargeLevel?.currentCharge,
        maxCharge = electricEngine.chargeLevel?.maxCharge,
        nominalMaximumCharge = electricEngine.nominalMaximumCharge,
        auxiliaryPower = electricEngine.consumption?.auxiliaryPower,
        speedConsumption = electricEngine.consumption?.speedConsumption,
        altitudeChangeEnergy = electricEngine.efficiency?.altitudeChangeEnergy,
        velocityChangeEfficiency = electricEngine.efficiency?.velocityChange,
        altitudeChangeEfficiency = electricEngine.efficiency?.altitudeChange,
        batteryCurve = electricEngine.chargingParameters?.batteryCurve,
        chargingType = electricEngine.engineChargingType,
        chargingConnectors = electricEngine.chargingParameters?.chargingConnectors,
        chargingTimeOffset = electricEngine.chargingParameters?.chargingTimeOffset,
        batteryChargeLevels = electricEngine.batteryStatus?.batteryChargeLevels,
        estimatedBatteryPercentage = electricEngine.batteryStatus?.estimatedBatteryPercentage,
        displayedBatteryPercentage = electricEngine.batteryStatus?.displayedBatteryPercentage,
        estimatedRemainingRange = electricEngine.batteryStatus?.estimatedRemainingRange,
        batteryTemperature = electricEngine.batteryStatus?.batteryTemperature,
        measuredAuxiliaryConsumption = electricEngine.consumption?.measuredAuxiliaryConsumption,
        chargingPortConnected = electricEngine.chargingPortConnected,
    )

    /**
     * Checks the provided properties against the values held by this object.
     * A property is rejected when the matching value of this object is not set (null),
     * and any property of an unknown type is rejected as well.
     *
     * @return A Either with the left being an error message and the right being a Unit.
     *         The error message of the last rejected property is returned.
     *         The Unit is returned when no property is rejected.
     */
    fun areUpdatedPropertiesValid(properties: List<ElectricEngineProperty>): Either<ErrorMessage, Unit> {
        // Stays null while nothing is rejected. Each rejection overwrites it, so after the loop it
        // holds the error of the last rejected property in list order. For example, if
        // currentCharge and maxCharge are both unset, the list [CurrentChargeProperty,
        // MaxChargeProperty] yields MaxCharge.
        var errorMessage: ErrorMessage? = null
        // The loop never stops early, so every property is checked. An empty list leaves
        // errorMessage null and gives a right result.
        for (property in properties) {
            // A property is accepted only when the matching field already holds a value. A
            // property whose type has no branch reaches else and is always rejected.
            when (property) {
                is CurrentChargeProperty -> if (currentCharge == null) errorMessage = ErrorMessage.CurrentCharge
                is MaxChargeProperty -> if (maxCharge == null) errorMessage = ErrorMessage.MaxCharge
                is NominalMaximumChargeProperty ->
                    if (nominalMaximumCharge == null) errorMessage = ErrorMessage.NominalMaximumCharge
                is AltitudeChangeEnergyProperty ->
                    if (altitudeChangeEnergy == null) errorMessage = ErrorMessage.AltitudeChangeEnergyProperty
                is AuxiliaryPowerProperty ->
                    if (auxiliaryPower == null) errorMessage = ErrorMessage.ElectricAuxiliaryPower
                is SpeedConsumptionProperty ->
                    if (speedConsumption == null) errorMessage = ErrorMessage.SpeedConsumption
                is VelocityChangeEfficiencyProperty ->
                    if (velocityChangeEfficiency == null) {
                        errorMessage = ErrorMessage.ElectricVelocityChangeEfficiencyProperty
                    }
                is AltitudeChangeEfficiencyProperty ->
                    if (altitudeChangeEfficiency == null) {
                        errorMessage = ErrorMessage.ElectricAltitudeChangeEfficiencyProperty
                    }
                is BatteryCurveProperty -> if (batteryCurve == null) errorMessage = ErrorMessage.BatteryCurve
                is ChargingConnectorsProperty ->
                    if (chargingConnectors == null) errorMessage = ErrorMessage.ChargingConnectors
                is ChargingTimeOffsetProperty ->
                    if (chargingTimeOffset == null) errorMessage = ErrorMessage.ChargingTimeOffset
                is EngineChargingTypeProperty -> if (chargingType == null) errorMessage = ErrorMessage.ChargingType
                is BatteryChargeLevelsProperty ->
                    if (batteryChargeLevels == null) errorMessage = ErrorMessage.BatteryChargeLevels
                is EstimatedBatteryPercentageProperty ->
                    if (estimatedBatteryPercentage == null) errorMessage = ErrorMessage.EstimatedBatteryInPercent
                is DisplayedBatteryPercentageProperty ->
                    if (displayedBatteryPercentage == null) errorMessage = ErrorMessage.DisplayedBatteryInPercent
                is EstimatedRemainingRangeProperty ->
                    if (estimatedRemainingRange == null) errorMessage = ErrorMessage.EstimatedRemainingRange
                is BatteryTemperatureProperty ->
                    if (batteryTemperature == null) errorMessage = ErrorMessage.BatteryTemperature
                is ChargingPortConnectedProperty ->
                    if (chargingPortConnected == null) errorMessage = ErrorMessage.ChargingPortConnected
                is MeasuredAuxiliaryConsumptionProperty ->
                    if (measuredAuxiliaryConsumption == null) {
                        errorMessage = ErrorMessage.MeasuredAuxiliaryConsumptionProperty
                    }
                else -> errorMessage = ErrorMessage.UnknownElectricEngineUpdate
            }
        }
        // Builds the Either from the last recorded rejection. The property values themselves are
        // never read here, only the current state of this object.
        return if (errorMessage != null) Either.left(errorMessage) else Either.right(Unit)
    }

    /**
     * Builds the [ElectricEngine] object based on the properties of this class.
     */
    fun buildElectricEngine(): ElectricEngine =
        ElectricEngine(
            consumption = buildElectricVehicleConsumption(),
            efficiency = buildElectricVehicleEfficiency(),
            chargeLevel = buildChargeLevel(),
            chargingParameters = buildChargingParameters(),
            nominalMaximumCharge = nominalMaximumCharge,
            engineChargingType = chargingType,
            batteryStatus = buildBatteryStatus(),
            chargingPortConnected = chargingPortConnected,
        )

    /**
     * Merges the provided properties with the current ones.
     *
     * @param properties List of [ElectricEngineProperty] that needs to be set.
     *
     * @return A merged [ElectricEngineData] object.
     */
    fun merge(properties: List<ElectricEngineProperty>): ElectricEngineData =
        this.copy().also {
            // The update runs on the copy, so the receiver keeps its old field values and can
            // still be passed to diff against the merged result.
            it.updateProperties(properties)
        }

    /**
     * Updates the properties of this data class with the provided properties.
     *
     * @param properties The properties to update.
     */
    fun updateProperties(properties: List<ElectricEngineProperty>) {
        // Properties are applied in list order. When the same property type appears twice, the
        // later value overwrites the earlier one.
        properties.forEach {
            // This when is a statement with no else branch, so a property type without a branch is
            // skipped silently rather than rejected, unlike in areUpdatedPropertiesValid.
            when (it) {
                is CurrentChargeProperty -> currentCharge = it.currentCharge
                is MaxChargeProperty -> maxCharge = it.maxCharge
                is NominalMaximumChargeProperty -> nominalMaximumCharge = it.nominalMaximumCharge
                is AltitudeChangeEnergyProperty -> altitudeChangeEnergy = it.altitudeChangeEnergy
                is AuxiliaryPowerProperty -> auxiliaryPower = it.auxiliaryPower
                is SpeedConsumptionProperty -> speedConsumption = it.speedConsumption
                is VelocityChangeEfficiencyProperty -> velocityChangeEfficiency = it.velocityChangeEfficiency
                is AltitudeChangeEfficiencyProperty -> altitudeChangeEfficiency = it.altitudeChangeEfficiency
                is BatteryCurveProperty -> batteryCurve = it.batteryCurve
                is EngineChargingTypeProperty -> chargingType = it.engineChargingType
                is ChargingConnectorsProperty -> chargingConnectors = it.chargingConnectors
                is ChargingTimeOffsetProperty -> chargingTimeOffset = it.chargingTimeOffset
                is BatteryChargeLevelsProperty -> batteryChargeLevels = it.batteryChargeLevels
                is EstimatedBatteryPercentageProperty ->
                    estimatedBatteryPercentage =
                        it.estimatedBatteryPercentage
                is DisplayedBatteryPercentageProperty ->
                    displayedBatteryPercentage =
                        it.displayedBatteryPercentage
                is EstimatedRemainingRangeProperty -> estimatedRemainingRange = it.estimatedRemainingRange
                is BatteryTemperatureProperty -> batteryTemperature = it.batteryTemperature
                is MeasuredAuxiliaryConsumptionProperty ->
                    measuredAuxiliaryConsumption =
                        it.measuredAuxiliaryConsumption
                is ChargingPortConnectedProperty -> chargingPortConnected = it.chargingPortConnected
            }
        }
    }

    /**
     * Unlike the charge-level and charging builders, any single field is enough here. The status
     * is null only when all five battery fields are null.
     */
    private fun buildBatteryStatus(): BatteryStatus? =
        if (
            batteryChargeLevels == null &&
            estimatedBatteryPercentage == null &&
            displayedBatteryPercentage == null &&
            estimatedRemainingRange == null &&
            batteryTemperature == null
        ) {
            // All five battery fields are unset, so the built engine gets no battery status at
            // all.
            null
        } else {
            // The arguments are positional, so their order must match the parameter order of
            // BatteryStatus. Fields that are unset are passed through as null.
            BatteryStatus(
                batteryChargeLevels,
                estimatedBatteryPercentage,
                displayedBatteryPercentage,
                estimatedRemainingRange,
                batteryTemperature,
            )
        }

    /**
     * Both charges are required. If only currentCharge is set, the result is null, and that value
     * does not appear in the built ElectricEngine.
     */
    private fun buildChargeLevel(): ChargeLevel? =
        when (currentCharge == null || maxCharge == null) {
            // At least one of the two charges is missing, so no partial ChargeLevel is built.
            true -> null
            // The !! operators are needed because Kotlin cannot smart-cast mutable var properties
            // after the null check. This branch is reached only when both values are non-null.
            false ->
                ChargeLevel(
                    currentCharge = currentCharge!!,
                    maxCharge = maxCharge!!,
                )
        }

    /**
     * All three charging fields are required together. Missing any one of them drops the whole
     * ChargingParameters object, including the fields that are set.
     */
    private fun buildChargingParameters() =
        when (
            batteryCurve == null ||
                chargingConnectors == null ||
                chargingTimeOffset == null
        ) {
            // At least one charging field is missing.
            true -> null
            // The !! operators are reached only when the combined null check above found all three
            // values non-null.
            false ->
                ChargingParameters(
                    batteryCurve = batteryCurve!!,
                    chargingConnectors = chargingConnectors!!,
                    chargingTimeOffset = chargingTimeOffset!!,
                )
        }

    /**
     * A consumption object is built as soon as any of the three consumption fields is set.
     */
    private fun buildElectricVehicleConsumption(): ElectricVehicleConsumption? =
        if (auxiliaryPower == null && speedConsumption == null && measuredAuxiliaryConsumption == null) {
            // No consumption field is set.
            null
        } else {
            // Only speedConsumption gets a default. For example, a data object with just
            // auxiliaryPower yields consumption with that power, an empty speed map and a null
            // measured value.
            ElectricVehicleConsumption(
                auxiliaryPower = auxiliaryPower,
                speedConsumption = speedConsumption ?: emptyMap(),
                measuredAuxiliaryPowerConsumption = measuredAuxiliaryConsumption,
            )
        }

    /**
     * Hands the three efficiency fields to the overload below, which decides which form of
     * efficiency to build.
     */
    private fun buildElectricVehicleEfficiency(): ElectricVehicleEfficiency? =
        buildElectricVehicleEfficiency(
            velocityChangeEfficiency,
            altitudeChangeEfficiency,
            altitudeChangeEnergy,
        )

    /**
     * The parameters shadow the fields with the same names, so this overload reads only its
     * arguments. The velocity and altitude efficiency pair takes priority.
     */
    private fun buildElectricVehicleEfficiency(
        velocityChangeEfficiency: VelocityChangeEfficiency?,
        altitudeChangeEfficiency: AltitudeChangeEfficiency?,
        altitudeChangeEnergy: AltitudeChangeEnergy?,
    ): ElectricVehicleEfficiency? =
        if (velocityChangeEfficiency != null && altitudeChangeEfficiency != null) {
            // Both efficiencies are set. In this case altitudeChangeEnergy is not carried into the
            // result, even when it is set.
            ElectricVehicleEfficiency(
                velocityChange = velocityChangeEfficiency,
                altitudeChange = altitudeChangeEfficiency,
            )
        } else if (altitudeChangeEnergy != null) {
            // This branch is reached when the pair is incomplete but altitudeChangeEnergy is set.
            // If only one of the pair is set, that value is dropped and only the energy is kept.
            ElectricVehicleEfficiency(
                altitudeChangeEnergy = altitudeChangeEnergy,
            )
        } else {
            // Neither the complete pair nor altitudeChangeEnergy is available.
            null
        }

    /**
     * The companion object can read the private fields of both instances, so diff can compare them
     * directly.
     */
    companion object {
        /**
         * Calculates the list of propertyIds where there was a difference between old and new electric engine.
         *
         * @param left Old [ElectricEngineData] object to be compared.
         * @param right New [ElectricEngineData] object to be compared.
         *
         * @return [PropertyId] containing all the ids of the properties that are different.
         */
        fun diff(
            left: ElectricEngineData?,
            right: ElectricEngineData?,
        ): List<PropertyId> {
            // With two null inputs there is nothing to compare, and even the ElectricEngine id is
            // left out.
            if (left == null && right == null) {
                return emptyList()
            }
            // From here on at most one side is null. Safe calls turn a missing side into null
            // fields, so only the fields set on the other side count as different.
            val diffProperties =
                mutableListOf<PropertyId>().apply {
                    // Each check uses the equals of the value type, so Map and List fields compare
                    // by content. Ids are appended in the order of these checks, which is not the
                    // order in which the fields are declared.
                    if (left?.currentCharge != right?.currentCharge) add(PropertyId.CurrentCharge)
                    if (left?.maxCharge != right?.maxCharge) add(PropertyId.MaxCharge)
                    if (left?.nominalMaximumCharge != right?.nominalMaximumCharge) add(PropertyId.NominalMaximumCharge)
                    if (left?.altitudeChangeEnergy != right?.altitudeChangeEnergy) add(PropertyId.AltitudeChangeEnergy)
                    if (left?.auxiliaryPower != right?.auxiliaryPower) add(PropertyId.ElectricAuxiliaryPower)
                    // Both sides hold maps keyed by Speed, and two maps with the same entries
                    // count as equal even if they are different instances.
                    if (left?.speedConsumption != right?.speedConsumption) add(PropertyId.ElectricSpeedConsumption)
                    // The efficiency fields are compared separately here, even though
                    // buildElectricEngine may drop one of them. A change to a dropped value is
                    // still reported.
                    if (left?.velocityChangeEfficiency != right?.velocityChangeEfficiency)
                        add(PropertyId.VelocityChangeEfficiency)

                    if (left?.altitudeChangeEfficiency != right?.altitudeChangeEfficiency)
                        add(PropertyId.AltitudeChangeEfficiency)

                    // A null batteryCurve on one side and a set one on the other counts as a
                    // difference, even though the built ChargingParameters might be null on both
                    // sides.
                    if (left?.batteryCurve != right?.batteryCurve) add(PropertyId.BatteryCurve)
                    if (left?.chargingType != right?.chargingType) add(PropertyId.EngineChargingType)
                    if (left?.chargingConnectors != right?.chargingConnectors) add(PropertyId.ChargingConnectors)
                    if (left?.chargingTimeOffset != right?.chargingTimeOffset) add(PropertyId.ChargingTimeOffset)
                    if (left?.batteryChargeLevels != right?.batteryChargeLevels) add(PropertyId.BatteryChargeLevels)
                    // estimatedRemainingRange is checked before the two percentage fields, so its
                    // id comes earlier in the result than the field order would suggest.
                    if (left?.estimatedRemainingRange != right?.estimatedRemainingRange)
                        add(PropertyId.EstimatedRemainingRange)
                    if (left?.estimatedBatteryPercentage != right?.estimatedBatteryPercentage)
                        add(PropertyId.EstimatedBatteryPercentage)
                    if (left?.displayedBatteryPercentage != right?.displayedBatteryPercentage)
                        add(PropertyId.DisplayedBatteryPercentage)

                    if (left?.batteryTemperature != right?.batteryTemperature) add(PropertyId.BatteryTemperature)
                    // The field is measuredAuxiliaryConsumption, but the id reported is
                    // MeasuredAuxiliaryPowerConsumption.
                    if (left?.measuredAuxiliaryConsumption != right?.measuredAuxiliaryConsumption)
                        add(PropertyId.MeasuredAuxiliaryPowerConsumption)
                    // This is the last field-level check, so isNotEmpty below sees the result of
                    // every field comparison.
                    if (left?.chargingPortConnected != right?.chargingPortConnected)
                        add(PropertyId.ChargingPortConnected)
                    // Add the electric engine id if any field is different or can't be compared.
                    if (left == null || right == null || isNotEmpty()) {
                        // isNotEmpty is checked before this add, so the id is added at most once
                        // and always last. For example, a null left and a right holding only
                        // currentCharge give [CurrentCharge, ElectricEngine].
                        add(PropertyId.ElectricEngine)
                    }
                }
            // Returns a read-only copy, so callers cannot change the list that was built above.
            return diffProperties.toList()
        }
    }
}
