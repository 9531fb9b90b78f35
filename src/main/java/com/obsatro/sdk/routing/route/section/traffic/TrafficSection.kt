package com.obsatro.sdk.routing.route.section.traffic

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation
import kotlin.time.Duration

/**
 * A section of the route with traffic information.
 *
 * @property sectionLocation The [SectionLocation] of the section.
 * @property routeOffset The route offset in which the section starts.
 * @property length The length of the section.
 * @property simpleCategory The [TrafficSection] simple category.
 * @property effectiveSpeed The [Speed] affected by traffic on this section.
 * @property delay The estimated delay on this section due to traffic.
 * @property magnitudeOfDelay The [MagnitudeOfDelay] of the traffic section.
 * @property tec The [Tec] of the traffic section.
 * @property id The id of the traffic section.
 */
public class TrafficSection(
    public override val sectionLocation: SectionLocation,
    public override val routeOffset: Distance,
    public override val length: Distance,
    public var simpleCategory: SimpleCategory = SimpleCategory.OTHER,
    public val effectiveSpeed: Speed,
    public val delay: Duration,
    public var magnitudeOfDelay: MagnitudeOfDelay? = null,
    public var tec: Tec? = null,
    public var id: String? = null,
) : Section {

    /**
     * Only location, length and magnitudeOfDelay decide equality; routeOffset, category, speed,
     * delay, tec and id are ignored, so sections differing only in those compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        sectionLocation != (other as TrafficSection).sectionLocation -> false
        length != other.length -> false
        this.magnitudeOfDelay != other.magnitudeOfDelay -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        // A null magnitudeOfDelay hashes to 0. Because this property is a var, changing it alters
        // the hash of a section already stored in a hash-based collection.
        result = 31 * result + this.magnitudeOfDelay.hashCode()
        result = 31 * result + this::class.simpleName.hashCode()
        return result
    }

    public override fun toString(): String =
        "TrafficSection(sectionLocation=$sectionLocation, routeOffset=$routeOffset, " +
            "length=$length, simpleCategory=$simpleCategory, " +
            "effectiveSpeed=$effectiveSpeed, delay=$delay, " +
            "magnitudeOfDelay=$magnitudeOfDelay, tec=$tec, id=$id)"

    internal companion object {
        /**
         * Builds a log message summarizing the traffic delays of the given TrafficSection(s).
         *
         * @param prefix Text put in front of the summary when it is not empty.
         * @param sections The [TrafficSection] to analyze for delays.
         */
        fun trafficDelayLogMessage(prefix: String, sections: List<TrafficSection>): String {
            val size = sections.size
            // Each delay is cut to whole seconds before summing: two delays of 1.6s add up to 2s,
            // not 3s. An empty list gives 0 sections and 0s.
            val delay = sections.sumOf { it.delay.inWholeSeconds }
            val message = "Traffic Info: total sections related: $size, total delay related: ${delay}s."
            // An empty prefix yields the message alone, with no leading separator.
            return if (prefix.isNotEmpty()) "$prefix - $message" else message
        }
    }
}
