/*
 * Converts a parsed online EV charging search response into SDK domain objects. toEvSearchResponse
 * turns each JSON result into an EvSearchResult holding a Poi with a ChargingPark, a Place, an
 * access type, an optional detour and nearby POI categories. It calls the extension functions
 * below for stations, operators, service providers and enum values. Every enum or string mapping
 * that meets an unlisted value logs it through the tagged logger and returns null, so one odd
 * field does not abort the conversion. The only state kept is the log tag.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.PoiId
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.AccessType
import com.obsatro.sdk.location.poi.ev.Capability
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.ChargePointOperatorId
import com.obsatro.sdk.location.poi.ev.ChargingPark
import com.obsatro.sdk.location.poi.ev.ChargingPoint
import com.obsatro.sdk.location.poi.ev.ChargingStation
import com.obsatro.sdk.location.poi.ev.Connector
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProviderId
import com.obsatro.sdk.location.poi.ev.EvdsId
import com.obsatro.sdk.location.poi.ev.Status
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.internal.ianaIDToTimeZone
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.model.information.Detour
import com.obsatro.sdk.search.model.result.EvSearchResult
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object EvSearchMapper {
    /**
     * Tag attached to every message this mapper logs.
     */
    private const val TAG = "OnlineSearch"

    /**
     * Inline with a lambda so the message string is built only when the level is loggable, which
     * keeps unknown-value formatting off the normal path.
     */
    private inline fun log(level: LogLevel, message: () -> String) {
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(TAG, level, message(), null)
        }
    }

    /**
     * Results map one-to-one and keep their order. A single nullable name, phone or email becomes
     * a one-element set, or an empty set when absent. The category is always the EV charging
     * station standard category, whatever the payload says.
     */
    fun toEvSearchResponse(response: EvSearchResponseJsonModel): EvSearchResponse = EvSearchResponse(
        response.results.map { result ->
            EvSearchResult(
                poi = Poi(
                    poiId = PoiId(id = result.id, source = Source.online),
                    names = result.name?.let(::setOf) ?: setOf(),
                    phones = result.phone?.let(::setOf) ?: setOf(),
                    emails = result.email?.let(::setOf) ?: setOf(),
                    categoryIds = setOf(
                        CategoryId(standard = StandardCategoryId.electricVehicleChargingStation),
                    ),
                    openingHours = result.openingHoursJsonModel?.let {
                        // The time zone is resolved from the same IANA id twice, once here for the
                        // opening hours and once for the Poi's timeZone field. When the id is
                        // absent, toOpeningHours receives null.
                        it.toOpeningHours(result.timeZone?.ianaId?.let { ianaIDToTimeZone(it) })
                    },
                    timeZone = result.timeZone?.ianaId?.let { ianaIDToTimeZone(it) },
                    chargingPark = ChargingPark(
                        chargingStations = result.chargingStations.mapNotNull { chargingStation ->
                            chargingStation.toChargingStation()
                        },
                        chargePointOperators = result.brandsJsonModel.toChargePointOperators(),
                        eMobilityServiceProviders = result.paymentOptionsJsonModel.toEMobilityServiceProviders(),
                        evdsId = EvdsId(id = result.id),
                    ),
                ),
                place = Place(
                    coordinate = SearchModelMapper.toGeoPoint(result.position),
                    address = result.address?.let { SearchModelMapper.toAddress(it) },
                ),
                accessType = result.accessType?.toAccessType(),
                detour = result.run {
                    // A detour needs all three fields. For example, time 120, distance 1500 and
                    // offset 30000 give a 120-second duration, 1500 m of distance and 30000 m of
                    // offset, with time read as seconds and both lengths as meters.
                    if (detourTime != null && detourDistance != null && detourOffset != null) {
                        Detour(
                            duration = detourTime.toDuration(DurationUnit.SECONDS),
                            distance = Distance.meters(detourDistance),
                            offset = Distance.meters(detourOffset),
                        )
                    } else {
                        // If any one of the three detour fields is missing, the whole detour is
                        // dropped, even when the other two are present.
                        null
                    }
                },
                nearbyPoiCategories = result.nearbyPois.map { nearbyPoi ->
                    StandardCategoryId(value = nearbyPoi.id)
                }.toSet(),
            )
        },
    )

    /**
     * Flattens the brands of every payment option into one list. A brand with an id becomes a
     * provider with an id, and one without keeps only its name. toSet then collapses entries that
     * compare equal, so a brand listed under several payment options can appear once.
     */
    fun List<EvSearchPaymentOptionJsonModel>.toEMobilityServiceProviders(): Set<EMobilityServiceProvider> =
        flatMap { paymentOption ->
            paymentOption.brands.map { brand ->
                brand.id?.let {
                    // An id is present, so the provider carries both the id and the brand name.
                    EMobilityServiceProvider(
                        id = EMobilityServiceProviderId(id = it),
                        brand = Brand(name = brand.name),
                    )
                } ?: EMobilityServiceProvider(
                    brand = Brand(name = brand.name),
                )
            }
        }.toSet()

    /**
     * Same pattern as the service providers, but over a flat brand list. Operators without an id
     * keep only their brand name, and equal entries merge in the set.
     */
    fun List<BrandJsonModel>.toChargePointOperators(): Set<ChargePointOperator> =
        map { brand ->
            brand.id?.let {
                ChargePointOperator(
                    id = ChargePointOperatorId(id = it),
                    brand = Brand(name = brand.name),
                )
            } ?: ChargePointOperator(
                brand = Brand(name = brand.name),
            )
        }.toSet()

    /**
     * Authorized is reported as Company. The other three listed values keep their names.
     */
    fun EvAccessTypeJsonModel.toAccessType(): AccessType? = when (this) {
        EvAccessTypeJsonModel.Authorized -> AccessType.Company
        EvAccessTypeJsonModel.Private -> AccessType.Private
        EvAccessTypeJsonModel.Public -> AccessType.Public
        EvAccessTypeJsonModel.Restricted -> AccessType.Restricted
        else -> run {
            // Unlisted access values are logged at ERROR, and the result then carries a null
            // access type.
            log(LogLevel.ERROR) { "Unknown EvAccessType type: $this" }
            null
        }
    }

    /**
     * Returns null for a station without an id, and mapNotNull at the call site then discards it.
     * A missing chargingPoints list becomes an empty list. A missing point id becomes an empty
     * evseId. isPlugAndCharge is true only if some capability maps to PlugAndCharge, and unknown
     * capabilities map to null and simply never match.
     */
    fun EvChargingStationJsonModel.toChargingStation(): ChargingStation? = id?.let {
        ChargingStation(
            id = ChargingStation.Id(id = it),
            chargingPoints = chargingPoints?.map { chargingPoint ->
                ChargingPoint(
                    evseId = chargingPoint.id ?: "",
                    status = chargingPoint.status?.toStatus(),
                    connectors = chargingPoint.connectors.map { connector ->
                        val connectorType = connector.connectorType?.toConnectorType()
                        // Details are built only when the connector type is recognised. Otherwise
                        // the connector is still kept, but with null details, so its power,
                        // current and voltage are discarded too.
                        val connectorDetails = if (connectorType != null) {
                            // Power is read as kilowatts. Current and voltage go through toInt, so
                            // a fractional reading such as 31.9 is truncated to 31.
                            ConnectorDetails(
                                connectorType = connectorType,
                                ratedPower = connector.power?.let { power ->
                                    Power.kilowatts(value = power.toDouble())
                                },
                                current = connector.current?.let { current ->
                                    ElectricCurrent.amperes(value = current.toInt())
                                },
                                currentType = connector.currentType?.toCurrentType(),
                                voltage = connector.voltage?.let { voltage ->
                                    Voltage.volts(value = voltage.toInt())
                                },
                            )
                        } else {
                            null
                        }
                        // A connector without an id gets a random UUID, so the same response
                        // converted twice yields different connector ids.
                        Connector(
                            id = Connector.Id(id = connector.id ?: UUID.randomUUID().toString()),
                            connectorDetails = connectorDetails,
                        )
                    },
                    name = chargingPoint.name,
                    isPlugAndCharge = chargingPoint.capabilities.map { capability ->
                        capability.toCapability()
                    }.contains(Capability.PlugAndCharge),
                )
            } ?: listOf(),
        )
    }

    /**
     * One-to-one mapping by name. Within this mapper its result is only used to detect
     * PlugAndCharge.
     */
    private fun EvCapabilityJsonModel.toCapability(): Capability? = when (this) {
        EvCapabilityJsonModel.ChargingProfileCapable -> Capability.ChargingProfileCapable
        EvCapabilityJsonModel.ChargingPreferencesCapable -> Capability.ChargingPreferencesCapable
        EvCapabilityJsonModel.ChipCardSupport -> Capability.ChipCardSupport
        EvCapabilityJsonModel.ContactlessCardSupport -> Capability.ContactlessCardSupport
        EvCapabilityJsonModel.CreditCardPayable -> Capability.CreditCardPayable
        EvCapabilityJsonModel.DebitCardPayable -> Capability.DebitCardPayable
        EvCapabilityJsonModel.PedTerminal -> Capability.PedTerminal
        EvCapabilityJsonModel.RemoteStartStopCapable -> Capability.RemoteStartStopCapable
        EvCapabilityJsonModel.Reservable -> Capability.Reservable
        EvCapabilityJsonModel.RfidReader -> Capability.RfidReader
        EvCapabilityJsonModel.StartSessionConnectorRequired -> Capability.StartSessionConnectorRequired
        EvCapabilityJsonModel.TokenGroupCapable -> Capability.TokenGroupCapable
        EvCapabilityJsonModel.UnlockCapable -> Capability.UnlockCapable
        EvCapabilityJsonModel.PlugAndCharge -> Capability.PlugAndCharge
        else -> run {
            // Unknown capabilities are logged at ERROR and dropped as null.
            log(LogLevel.ERROR) { "Unknown EVCapability type: $this" }
            null
        }
    }

    /**
     * Matches the raw string field exactly, so "AC3" gives AcThreePhase, while any other spelling
     * or letter case falls to the else branch. That branch logs the whole model and returns null,
     * leaving the connector's currentType null.
     */
    private fun CurrentTypeJsonModel.toCurrentType(): CurrentType? = when (currentType) {
        "AC1" -> CurrentType.AcSinglePhase
        "AC3" -> CurrentType.AcThreePhase
        "DC" -> CurrentType.Dc
        else -> run {
            log(LogLevel.ERROR) { "Unknown current type received: $this" }
            null
        }
    }

    /**
     * A null from here makes toChargingStation build the connector with null details.
     */
    private fun ConnectorTypeJsonModel.toConnectorType(): ConnectorType? = when (this) {
        ConnectorTypeJsonModel.StandardHouseholdCountrySpecific -> ConnectorType.StandardHouseholdCountrySpecific
        ConnectorTypeJsonModel.IEC62196Type1 -> ConnectorType.Iec62196Type1
        ConnectorTypeJsonModel.IEC62196Type1CCS -> ConnectorType.Iec62196Type1Ccs
        ConnectorTypeJsonModel.IEC62196Type2CableAttached -> ConnectorType.Iec62196Type2CableAttached
        ConnectorTypeJsonModel.IEC62196Type2Outlet -> ConnectorType.Iec62196Type2Outlet
        ConnectorTypeJsonModel.IEC62196Type2CCS -> ConnectorType.Iec62196Type2Ccs
        ConnectorTypeJsonModel.IEC62196Type3 -> ConnectorType.Iec62196Type3
        ConnectorTypeJsonModel.Chademo -> ConnectorType.Chademo
        ConnectorTypeJsonModel.GBT20234Part2 -> ConnectorType.Gbt20234Part2
        ConnectorTypeJsonModel.GBT20234Part3 -> ConnectorType.Gbt20234Part3
        ConnectorTypeJsonModel.IEC60309AC3PhaseRed -> ConnectorType.Iec60309Ac3PhaseRed
        ConnectorTypeJsonModel.IEC60309AC1PhaseBlue -> ConnectorType.Iec60309Ac1PhaseBlue
        ConnectorTypeJsonModel.IEC60309DCWhite -> ConnectorType.Iec60309DcWhite
        ConnectorTypeJsonModel.Tesla -> ConnectorType.Tesla
        else -> run {
            log(LogLevel.ERROR) { "Unknown connector type received: $this" }
            null
        }
    }

    /**
     * Unknown statuses are logged only at WARN, unlike the other mappings, and leave the charging
     * point's status null.
     */
    private fun EvStatusJsonModel.toStatus(): Status? = when (this) {
        EvStatusJsonModel.Available -> Status.Available
        EvStatusJsonModel.Occupied -> Status.Occupied
        EvStatusJsonModel.OutOfService -> Status.OutOfService
        EvStatusJsonModel.Reserved -> Status.Reserved
        else -> run {
            log(LogLevel.WARN) { "Unknown EvStatus type: $this" }
            null
        }
    }
}
