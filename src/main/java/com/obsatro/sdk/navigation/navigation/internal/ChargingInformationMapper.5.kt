package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ChargingInformation as ChargingInformationProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorDetails as ConnectorDetailsProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType as ConnectorTypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kChademo
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kGbt20234Part2
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kGbt20234Part3
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec60309Ac1PhaseBlue
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec60309Ac3PhaseRed
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec60309DcWhite
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type1
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type1CCS
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type2CCS
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type2CableAttached
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type2Outlet
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type3
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kStandardHouseholdCountrySpecific
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kTesla
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.CurrentType.kAcSinglePhase
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.CurrentType.kAcThreePhase
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.CurrentType.kDc
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.PaymentOption as PaymentOptionProto
import com.obsatro.sdk.vehicle.ChargingInformation
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.PaymentOption
import com.obsatro.sdk.vehicle.PaymentOptionMethod
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * Utilities for converting between [ChargingInformation] models and their protobuf counterparts.
 */
internal object ChargingInformationMapper {
    /**
     * Converts [ChargingInformation] into [ChargingInformationProto].
     *
     * @param chargingInformation the source charging information to convert.
     * @return protobuf representation of the provided charging information.
     */
    fun fromChargingInformationProto(chargingInformation: ChargingInformation):
        ChargingInformationProto {
        // Builds the proto from the model. chargingTime keeps only whole seconds, so 90.7 s is
        // stored as 90 and reads back as 90 s. The UUID is stored as its string form, which
        // toChargingInformation parses back with UUID.fromString.
        return ChargingInformationProto.newBuilder()
            .setTargetCharge(chargingInformation.targetCharge.inJoules())
            .setChargingTime(chargingInformation.chargingTime.inWholeSeconds)
            .setChargingParkUuid(chargingInformation.chargingParkUuid.toString())
            .setConnectorDetails(chargingInformation.connectorDetails.toConnectorDetailsProto())
            .addAllPaymentOptions(
                chargingInformation.chargingParkPaymentOptions.map { paymentOption ->
                    PaymentOptionProto.newBuilder()
                        .setMethod(
                            when (paymentOption.method) {
                                // Each model method maps to the proto value of the same name. Any
                                // other method throws IllegalArgumentException, which aborts the
                                // whole conversion instead of dropping that payment option.
                                PaymentOptionMethod.Unknown -> PaymentOptionProto.PaymentOptionMethod.kUnknown
                                PaymentOptionMethod.NoPayment -> PaymentOptionProto.PaymentOptionMethod.kNoPayment
                                PaymentOptionMethod.Direct -> PaymentOptionProto.PaymentOptionMethod.kDirect
                                PaymentOptionMethod.Subscription -> PaymentOptionProto.PaymentOptionMethod.kSubscription
                                else -> throw IllegalArgumentException("Unknown PaymentOptionMethod value")
                            },
                        )
                        .addAllBrands(paymentOption.brands)
                        .build()
                },
            )
            .apply {
                // Optional fields are set only when non-null. This keeps hasChargingPower() and
                // hasChargingParkOperatorName() false for absent values, so toChargingInformation
                // can restore null.
                chargingInformation.chargingPower?.let { setChargingPower(it.inWatts()) }
                chargingInformation.chargePointOperatorName?.let {
                    setChargingParkOperatorName(it)
                }
            }
            .build()
    }

    /**
     * Converts protobuf [chargingInformationProto] into [ChargingInformation].
     *
     * @param chargingInformationProto the protobuf object to convert.
     * @return [ChargingInformation] provided by the [chargingInformationProto].
     */
    fun toChargingInformation(chargingInformationProto: ChargingInformationProto):
        ChargingInformation =
        ChargingInformation(
            targetCharge = Energy.joules(chargingInformationProto.targetCharge),
            chargingTime = chargingInformationProto.chargingTime.seconds,
            chargingParkUuid = UUID.fromString(chargingInformationProto.chargingParkUuid),
            connectorDetails = chargingInformationProto.connectorDetails.toConnectorDetails(),
            chargingPower = if (chargingInformationProto.hasChargingPower()) {
                // The presence check separates "unset" from an explicit 0 W. Without it, an absent
                // field would read back as the proto default of zero instead of null.
                Power.watts(chargingInformationProto.chargingPower)
            } else {
                null
            },
            chargePointOperatorName = if (chargingInformationProto.hasChargingParkOperatorName()) {
                // Without the presence check, an unset name would come back as the proto default
                // string instead of null.
                chargingInformationProto.chargingParkOperatorName
            } else {
                null
            },
            chargingParkPaymentOptions =
                chargingInformationProto.paymentOptionsList.map { paymentOption ->
                    PaymentOption(
                        method = when (paymentOption.method) {
                            // Any proto method outside these four throws IllegalArgumentException.
                            // That includes a value this build does not recognise, so one such
                            // entry fails the whole conversion.
                            PaymentOptionProto.PaymentOptionMethod.kUnknown -> PaymentOptionMethod.Unknown
                            PaymentOptionProto.PaymentOptionMethod.kNoPayment -> PaymentOptionMethod.NoPayment
                            PaymentOptionProto.PaymentOptionMethod.kDirect -> PaymentOptionMethod.Direct
                            PaymentOptionProto.PaymentOptionMethod.kSubscription -> PaymentOptionMethod.Subscription
                            else -> throw IllegalArgumentException("Unknown PaymentOptionProto.PaymentOptionMethod value")
                        },
                        brands = paymentOption.brandsList,
                    )
                },
        )

    /**
     * Converts this protobuf [ConnectorDetailsProto] into [ConnectorDetails].
     *
     * @return [ConnectorDetails] provided by this [ConnectorDetailsProto].
     */
    private fun ConnectorDetailsProto.toConnectorDetails(): ConnectorDetails =
        ConnectorDetails(
            connectorType = connectorType.toConnectorTypeId(),
            ratedPower = Power.watts(ratedPower),
            current = ElectricCurrent.amperes(current),
            currentType = if (hasCurrentType()) {
                // currentType is mapped only when present, so an unset field becomes null.
                // ratedPower, current and voltage above and below are read without presence
                // checks, so unset values come back as zero.
                when (currentType) {
                    kAcSinglePhase -> CurrentType.AcSinglePhase
                    kAcThreePhase -> CurrentType.AcThreePhase
                    kDc -> CurrentType.Dc
                    else -> throw IllegalArgumentException("Unknown CurrentTypeProto value")
                }
            } else {
                null
            },
            voltage = Voltage.volts(voltage),
        )

    /**
     * Converts this [ConnectorDetails] into [ConnectorDetailsProto].
     *
     * @return protobuf representation of these connector details.
     */
    private fun ConnectorDetails.toConnectorDetailsProto(): ConnectorDetailsProto =
        ConnectorDetailsProto.newBuilder()
            .setConnectorType(connectorType.toConnectorTypeProto())
            .apply {
                // Qualified receiver: the builder has getters of the same names.
                this@toConnectorDetailsProto.ratedPower?.let { setRatedPower(it.inWatts()) }
                // Null values are left unset on the builder. Because the reverse mapping reads
                // current, ratedPower and voltage unconditionally, a null here returns as 0 rather
                // than null. Only currentType keeps its null across a round trip.
                this@toConnectorDetailsProto.current?.let { setCurrent(it.inAmperes()) }
                // currentType is written only when non-null, which lets hasCurrentType() on the
                // reverse side yield null again.
                this@toConnectorDetailsProto.currentType?.let {
                    setCurrentType(
                        when (it) {
                            // Any CurrentType outside these three throws IllegalArgumentException
                            // instead of being left unset.
                            CurrentType.AcSinglePhase -> kAcSinglePhase
                            CurrentType.AcThreePhase -> kAcThreePhase
                            CurrentType.Dc -> kDc
                            else -> throw IllegalArgumentException("Unknown CurrentType value")
                        },
                    )
                }
                this@toConnectorDetailsProto.voltage?.let { setVoltage(it.inVolts()) }
            }
            .build()

    /**
     * Transforms [ConnectorType] to [ConnectorTypeProto].
     *
     * @return Instance of [ConnectorTypeProto] corresponding to this [ConnectorType].
     */
    fun ConnectorType.toConnectorTypeProto(): ConnectorTypeProto =
        when (this) {
            // This must stay the exact inverse of toConnectorTypeId, so a connector type written
            // here reads back unchanged. Any type added on one side needs a matching entry on the
            // other. Unlisted values throw IllegalArgumentException.
            ConnectorType.StandardHouseholdCountrySpecific -> kStandardHouseholdCountrySpecific
            ConnectorType.Iec62196Type1 -> kIec62196Type1
            ConnectorType.Iec62196Type1Ccs -> kIec62196Type1CCS
            ConnectorType.Iec62196Type2CableAttached -> kIec62196Type2CableAttached
            ConnectorType.Iec62196Type2Outlet -> kIec62196Type2Outlet
            ConnectorType.Iec62196Type2Ccs -> kIec62196Type2CCS
            ConnectorType.Iec62196Type3 -> kIec62196Type3
            ConnectorType.Chademo -> kChademo
            ConnectorType.Gbt20234Part2 -> kGbt20234Part2
            ConnectorType.Gbt20234Part3 -> kGbt20234Part3
            ConnectorType.Iec60309Ac3PhaseRed -> kIec60309Ac3PhaseRed
            ConnectorType.Iec60309Ac1PhaseBlue -> kIec60309Ac1PhaseBlue
            ConnectorType.Iec60309DcWhite -> kIec60309DcWhite
            ConnectorType.Tesla -> kTesla
            else -> throw IllegalArgumentException("Unknown ConnectorType value")
        }

    /**
     * Transforms [ConnectorTypeProto] to [ConnectorType].
     *
     * @return Instance of [ConnectorType] corresponding to this [ConnectorTypeProto].
     */
    fun ConnectorTypeProto.toConnectorTypeId():
        ConnectorType =
        when (this) {
            // This is the inverse of toConnectorTypeProto, pair for pair. Any proto value not
            // listed, including one this build does not recognise, throws IllegalArgumentException
            // and fails the whole ChargingInformation conversion.
            kStandardHouseholdCountrySpecific -> ConnectorType.StandardHouseholdCountrySpecific
            kIec62196Type1 -> ConnectorType.Iec62196Type1
            kIec62196Type1CCS -> ConnectorType.Iec62196Type1Ccs
            kIec62196Type2CableAttached -> ConnectorType.Iec62196Type2CableAttached
            kIec62196Type2Outlet -> ConnectorType.Iec62196Type2Outlet
            kIec62196Type2CCS -> ConnectorType.Iec62196Type2Ccs
            kIec62196Type3 -> ConnectorType.Iec62196Type3
            kChademo -> ConnectorType.Chademo
            kGbt20234Part2 -> ConnectorType.Gbt20234Part2
            kGbt20234Part3 -> ConnectorType.Gbt20234Part3
            kIec60309Ac3PhaseRed -> ConnectorType.Iec60309Ac3PhaseRed
            kIec60309Ac1PhaseBlue -> ConnectorType.Iec60309Ac1PhaseBlue
            kIec60309DcWhite -> ConnectorType.Iec60309DcWhite
            kTesla -> ConnectorType.Tesla
            else -> throw IllegalArgumentException("Unknown RouteStopProtos.ConnectorType value")
        }
}
