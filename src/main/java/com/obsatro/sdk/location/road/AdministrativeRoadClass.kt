package com.obsatro.sdk.location.road

/**
 * The administrative importance of a road, from most to least important.
 */
public enum class AdministrativeRoadClass {
    MOST_IMPORTANT,
    SECOND_IMPORTANT,
    THIRD_IMPORTANT,
    FOURTH_IMPORTANT,
    FIFTH_IMPORTANT,
    SIXTH_IMPORTANT,
    LEAST_IMPORTANT,
}
