package com.obsatro.sdk.search.reversegeocoder

import com.obsatro.sdk.search.reversegeocoder.model.location.PlaceMatch
import com.obsatro.sdk.search.reversegeocoder.model.summary.ReverseGeocoderSummary
import kotlin.time.Duration

/**
 * The response of a reverse geocode request.
 *
 * @property summary Geocode summary with details such as the search duration.
 * @property places List of places found by the reverse geocoder.
 */
public class ReverseGeocoderResponse @Deprecated("This will be removed from future releases after 2025-12-16.") constructor(
    @property:Deprecated("This will be removed from future releases after 2025-12-16.")
    public val summary: ReverseGeocoderSummary,
    public val places: List<PlaceMatch>,
) {
    /**
     * Fills the summary with Duration.INFINITE and null, so responses built here differ only by
     * places.
     */
    public constructor(places: List<PlaceMatch>) : this(
        summary = ReverseGeocoderSummary(Duration.INFINITE),
        places = places,
    )

    /**
     * Keeps destructuring working, since this is not a data class.
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    public operator fun component1(): ReverseGeocoderSummary = summary

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("places"))
    public operator fun component2(): List<PlaceMatch> = places

    /** The summary is not carried over; the copy gets a default one. */
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("ReverseGeocoderResponse(places)"),
    )
    public fun copy(
        summary: ReverseGeocoderSummary = this.summary,
        places: List<PlaceMatch> = this.places,
    ): ReverseGeocoderResponse = ReverseGeocoderResponse(places)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseGeocoderResponse) return false
        // Summary takes part in equality, so a copy of a response holding any other summary is not
        // equal to it.
        if (summary != other.summary) return false
        if (places != other.places) return false
        return true
    }

    /**
     * Combines the same two fields as equals, so equal responses hash alike.
     */
    override fun hashCode(): Int = places.hashCode() + summary.hashCode() * 31

    override fun toString(): String = "ReverseGeocoderResponse(summary=$summary, places=$places)"
}
