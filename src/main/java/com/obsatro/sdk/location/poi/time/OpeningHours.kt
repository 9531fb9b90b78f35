package com.obsatro.sdk.location.poi.time

import java.util.Calendar
import java.util.Date
import kotlin.ranges.ClosedRange

/**
 * Opening hours model
 *
 * @property ranges - A collection of ClosedRanges.
 * Each range indicates a period of time when the POI is opened.
 * If a day has multiple ranges, they are in chronological order.
 *
 * Ranges are guaranteed to be sequential,
 * i.e. every n-th range's end is less than or equal to the n+1-th range's start.
 *
 * @property mode - Mode defines which time schema is used to represent opening hours.
 * @property getOpeningHours Returns list of opening hours ranges for provided day.
 * If the POI is opened all day, the returned range will be from 00:00:00 to 23:59:59.
 * @property isOpen Returns true if the POI is opened at provided time.
 */
public class OpeningHours(
    public val ranges: List<ClosedRange<Date>>,
    public val mode: OpeningHoursMode = OpeningHoursMode.NextSevenDays
) {
    /**
     * Creates opening hours whose seven-day period starts on the day of [requestDay].
     */
    public constructor(
        ranges: List<ClosedRange<Date>>,
        mode: OpeningHoursMode = OpeningHoursMode.NextSevenDays,
        requestDay: Date
    ) : this(ranges, mode) {
        // This runs after init and the requestDay initializer, so it overwrites the default
        // creation time. The primary constructor alone starts the window on the day the object is
        // built.
        this.requestDay = requestDay
    }

    init {
        // Every range must start at or after the previous range's end, so touching ranges are
        // allowed and an empty list passes. Starting from epoch 0 means a first range before 1970
        // is rejected.
        var lastDay = Date(0L)
        ranges.forEach {
            if (!(lastDay.before(it.start) || lastDay == it.start)) {
                throw IllegalArgumentException("Opening hours ranges must be sequential.")
            }
            lastDay = it.endInclusive
        }
    }

    private var requestDay: Date = Date()

    public fun copy(
        ranges: List<ClosedRange<Date>> = this.ranges,
        mode: OpeningHoursMode = this.mode,
        requestDay: Date = this.requestDay
    ): OpeningHours = OpeningHours(ranges, mode, requestDay)

    private fun validate(day: Date) {
        when (mode) {
            OpeningHoursMode.NextSevenDays -> {
                val periodStart = startOfDay(requestDay)
                val calendar = Calendar.getInstance()
                calendar.time = periodStart
                // The window is inclusive at both ends. For a request on Monday at 15:00 it runs
                // from Monday 00:00:00 to the next Monday 00:00:00.
                calendar.add(Calendar.DAY_OF_MONTH, WEEK)
                val periodEnd = calendar.time
                val periodRange = periodStart..periodEnd

                if (!periodRange.contains(day)) {
                    throw IllegalArgumentException(
                        "No information about this day: day is not within the next 7 days"
                    )
                }
            }

            else -> {
                // Any other mode makes getOpeningHours and isOpen throw instead of answering.
                throw IllegalStateException("unrecognized opening hours mode")
            }
        }
    }

    private fun isOverlapping(
        range1: ClosedRange<Date>,
        range2: ClosedRange<Date>
    ): Boolean {
        val maxStart = maxOf(range1.start, range2.start)
        val minEnd = minOf(range1.endInclusive, range2.endInclusive)
        // The comparison is strict, so ranges that meet at a single instant do not count. A range
        // ending exactly at the day's 00:00:00 is left out.
        return maxStart < minEnd
    }

    public fun getOpeningHours(date: Date): List<ClosedRange<Date>> {
        validate(date)
        val start = startOfDay(date)
        val end = endOfDay(date)
        val currentDay = start..end

        val filteredRanges = ranges.filter { isOverlapping(it, currentDay) }
        return filteredRanges.map {
            // Ranges are clipped to the day. A range from Monday 22:00 to Tuesday 02:00, queried
            // for Tuesday, yields 00:00:00 to 02:00.
            val startDate = if (it.start < currentDay.start) currentDay.start else it.start
            val endDate = if (it.endInclusive > currentDay.endInclusive) {
                currentDay.endInclusive
            } else {
                it.endInclusive
            }
            startDate..endDate
        }
    }

    public fun isOpen(date: Date): Boolean {
        validate(date)
        // This checks the raw ranges, not day-clipped ones, so a range crossing midnight counts on
        // both days.
        return ranges.any { it.contains(date) }
    }

    private fun startOfDay(date: Date): Date {
        // Calendar.getInstance uses the default time zone, so day boundaries follow the device
        // zone.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        )
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    private fun endOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(
            calendar.get(
                Calendar.YEAR
            ),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            END_OF_DAY_HOUR,
            END_OF_DAY_MINUTE,
            END_OF_DAY_SECOND
        )
        return calendar.time
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OpeningHours
        // requestDay is not compared, so instances with different seven-day windows can be equal.
        if (ranges != other.ranges) return false
        if (mode != other.mode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ranges.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String = "OpeningHours(ranges=$ranges, mode=$mode)"

    public companion object {
        private const val WEEK = 7
        private const val END_OF_DAY_HOUR = 23
        private const val END_OF_DAY_MINUTE = 59
        private const val END_OF_DAY_SECOND = 59
    }
}
