/*
 * Converts between Date or ZonedDateTime values and RFC 3339 style timestamp strings. Formatting
 * to text walks a fixed list of shared SimpleDateFormat instances, locking each one while it is in
 * use. Parsing builds fresh SimpleDateFormat objects on each call and falls back to java.time ISO
 * parsing when they fail. The ZonedDateTime helpers rely on java.time alone and keep no state.
 */
package com.obsatro.sdk.common.time

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.orNull
import com.obsatro.sdk.common.functional.toEither
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DateParser {
    private const val DATE_FORMAT_ZONE_SEPARATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val DATE_FORMAT_ZONE_SEPARATE_FRACTIONAL_SECONDS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    private const val DATE_FORMAT_ZONE = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val DATE_FORMAT_ZONE_FRACTIONAL_SECONDS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"

    /**
     * Both formatters with a literal 'Z' are pinned to UTC, so the printed suffix matches the real
     * offset; the two offset formatters use the JVM default zone instead.
     */
    private val formatterZoneSeparate: DateFormat = SimpleDateFormat(DATE_FORMAT_ZONE_SEPARATE, Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatterZoneSeparateFractionalSeconds: DateFormat = SimpleDateFormat(
        DATE_FORMAT_ZONE_SEPARATE_FRACTIONAL_SECONDS,
        Locale.ENGLISH,
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = true
    }
    private val formatterZone: DateFormat = SimpleDateFormat(DATE_FORMAT_ZONE, Locale.ENGLISH)
    private val formatterZoneFractionalSeconds: DateFormat = SimpleDateFormat(
        DATE_FORMAT_ZONE_FRACTIONAL_SECONDS,
        Locale.ENGLISH,
    ).apply {
        isLenient = true
    }

    private val listOfFormats = listOf(
        formatterZoneSeparate,
        formatterZoneSeparateFractionalSeconds,
        formatterZone,
        formatterZoneFractionalSeconds,
    )

    fun parseRfc3339DateToString(date: Date?): String? {
        if (date == null) return null
        // SimpleDateFormat holds mutable calendar state, so each shared instance is locked while
        // it formats. The first formatter that does not throw decides the output, so list order
        // matters: with the first entry, a Date at epoch 0 gives "1970-01-01T00:00:00Z".
        listOfFormats.forEach { format ->
            val result = runCatching { synchronized(format) { format.format(date) } }
                .toEither()
                .orNull()
            if (result != null) {
                return result
            }
        }
        return null
    }

    fun parseRfc3339StringToDate(date: String): Date? {
        return when {
            date.endsWith("Z") -> {
                when (
                    val either = runCatching {
                        // A new formatter per call shares no state. A string with fractional
                        // seconds such as ".123Z" does not match the literal Z here, so it takes
                        // the ISO path below.
                        SimpleDateFormat(DATE_FORMAT_ZONE_SEPARATE, Locale.getDefault())
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .parse(date)
                    }.toEither()
                ) {
                    is Either.Left -> runCatching {
                        // ISO parsing, so a fraction of up to nine digits is read as a true
                        // fraction of a second.
                        Date.from(ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
                    }.toEither().orNull()

                    is Either.Right -> either.rightValue
                }
            }

            else -> {
                val dateWithoutDash: String
                val timeZone: String
                // The offset sign is the last '+', or else the last '-', because the date part
                // itself contains dashes; "2020-01-01T10:00:00-05:00" splits into
                // "2020-01-01T10:00:00" and "-05:00".
                val plusIndex = date.lastIndexOf('+')
                if (plusIndex == -1) {
                    dateWithoutDash = date.substring(0, date.lastIndexOf('-'))
                    timeZone = date.substring(date.lastIndexOf('-'))
                } else {
                    dateWithoutDash = date.substring(0, date.lastIndexOf('+'))
                    timeZone = date.substring(date.lastIndexOf('+'))
                }
                val offsetHours = timeZone.substring(0, timeZone.indexOf(':'))
                val offsetMinutes = timeZone.substring(timeZone.indexOf(':') + 1)
                // Dropping the colon turns "-05:00" into "-0500", the form the Z pattern letter
                // reads, so the rebuilt text is "2020-01-01T10:00:00-0500".
                val offsetWithoutColon = offsetHours + offsetMinutes
                val result = dateWithoutDash + offsetWithoutColon
                when (
                    val either = runCatching {
                        SimpleDateFormat(
                            DATE_FORMAT_ZONE,
                            Locale.getDefault(),
                        )
                            .parse(result)
                    }.toEither()
                ) {
                    is Either.Left -> runCatching {
                        // The fallback parses the original string, not the rebuilt one, so the ISO
                        // parser sees the colon offset and any fraction.
                        Date.from(ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
                    }.toEither().orNull()

                    is Either.Right -> either.rightValue
                }
            }
        }
    }

    fun parseStringToZonedDateTime(dateTime: String): ZonedDateTime {
        // Throws DateTimeParseException for text that has no offset or fits no ISO offset form.
        return ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    fun parseZonedDateTimeToString(dateTime: ZonedDateTime?): String? {
        // A null input yields null; the output uses the colon offset form, such as "+02:00", or
        // "Z" for UTC.
        return dateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
