package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Energy
import com.obsatro.quantity.Volume
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common
import com.obsatro.sdk.routing.route.Consumption
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

/**
 * Converter functions to convert proto objects to SDK domain objects and vice versa.
 */
internal object ProtoConverters {

    /**
     * Converts a domain consumption to a proto consumption.
     */
    fun toProtoConsumption(consumption: Consumption) = Common.Consumption.newBuilder().apply {
        if (consumption is Consumption.Fuel) {
            fuel = Common.Volume.newBuilder().setRawValue(consumption.amount.inLiters()).build()
        } else if (consumption is Consumption.Energy) {
            energy = Common.Energy.newBuilder().setRawValue(consumption.amount.inJoules()).build()
        }
    }.build()

    /**
     * Converts a proto consumption to a domain consumption.
     */
    fun toConsumption(consumption: Common.Consumption): Consumption =
        when (consumption.consumptionTypeCase) {
            // The unit here must match the one used when writing, or values get rescaled silently.
            Common.Consumption.ConsumptionTypeCase.FUEL -> Consumption.Fuel(Volume.liters(consumption.fuel.rawValue))
            // The else branch also catches a message where no case was ever set. Such input fails
            // with IllegalArgumentException rather than defaulting.
            Common.Consumption.ConsumptionTypeCase.ENERGY -> Consumption.Energy(
                Energy.joules(
                    consumption.energy.rawValue,
                ),
            )
            else -> throw IllegalArgumentException("Unknown consumption type ${consumption.consumptionTypeCase}")
        }

    /**
     * Converts a [Calendar] to a proto calendar.
     */
    fun toProtoCalendar(calendar: Calendar) = Common.Calendar.newBuilder()
        .setYear(calendar.get(Calendar.YEAR))
        .setMonth(calendar.get(Calendar.MONTH))
        .setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
        .setHourOfDay(calendar.get(Calendar.HOUR_OF_DAY))
        .setMinute(calendar.get(Calendar.MINUTE))
        .setSecond(calendar.get(Calendar.SECOND))
        .setMillisecond(calendar.get(Calendar.MILLISECOND))
        .build()

    /**
     * Converts a domain zoned date time to a proto date time.
     */
    fun toProtoZonedDateTime(time: ZonedDateTime) = Common.ZonedDateTime.newBuilder()
        .setYear(time.year)
        .setMonth(time.monthValue)
        .setDayOfMonth(time.dayOfMonth)
        .setHour(time.hour)
        .setMinute(time.minute)
        .setSecond(time.second)
        .setNano(time.nano)
        .setZoneId(time.zone.id)
        .build()

    /**
     * Converts a proto date time to a domain zoned date time.
     */
    fun toZonedDateTime(time: Common.ZonedDateTime): ZonedDateTime = ZonedDateTime.of(
        time.year,
        time.month,
        time.dayOfMonth,
        time.hour,
        time.minute,
        time.second,
        time.nano,
        ZoneId.of(time.zoneId),
    )

    /**
     * Converts a proto geo point to a domain geo point.
     */
    fun toGeoPoint(point: Common.GeoPoint) = GeoPoint(
        point.latitude,
        point.longitude,
    )

    /**
     * Converts a domain geo point to a proto geo point.
     */
    fun toProtoPoint(point: GeoPoint) = Common.GeoPoint.newBuilder()
        .setLatitude(point.latitude)
        .setLongitude(point.longitude)
        .build()
}

/**
 * Converts a domain geo point to a proto geo point.
 */
internal fun GeoPoint.toGeoPoint(): Common.GeoPoint = ProtoConverters.toProtoPoint(this)

/**
 * Converts a domain geo point to a proto geo point.
 */
internal fun GeoPoint.toProtoGeoPoint(): Common.GeoPoint = ProtoConverters.toProtoPoint(this)

/**
 * Converts a proto geo point to a domain geo point.
 */
internal fun Common.GeoPoint.toGeoPoint(): GeoPoint = ProtoConverters.toGeoPoint(this)

/**
 * Converts a proto geo point to a domain geo point.
 */
internal fun fromProtoGeoPoint(protoGeoPoint: Common.GeoPoint): GeoPoint = ProtoConverters.toGeoPoint(protoGeoPoint)

/**
 * Converts a domain consumption to a proto consumption.
 */
internal fun Consumption.toConsumption(): Common.Consumption = ProtoConverters.toProtoConsumption(this)
