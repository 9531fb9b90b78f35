package com.obsatro.sdk.navigation.horizon.subscriptionhandler

import TomTom.NavKit.VehicleHorizon.Protobuf.SubscriptionParametersOuterClass

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.RouteLengthPolicy
import kotlin.math.max

internal fun SubscriptionParametersOuterClass.SubscriptionParameters.Builder.buildCoverParameters(
    subscriptionOptions: List<HorizonOptions>,
) {
    subscriptionOptions
        .filterNot { option ->
            option == ShadowSubscriptionHandler.COVER_HORIZON_OPTIONS
        }.forEach { option ->
            combineSubscriptionParameters(option)
        }
    // Empty when no non-cover options were supplied, so the cover horizon falls back to a single
    // main path of only the extra length.
    if (searchDistanceCmList.isEmpty()) {
        this.addSearchDistanceCm(
            ShadowSubscriptionConstants.COVER_HORIZON_EXTRA_LENGTH
                .inCentimeters()
                .toInt(),
        )
        useRouteLengthAsSearchDistance = false
        numberOfPaths = 1
        numberOfParallelPaths = 1
    } else {
        // Otherwise, the merged main path distance at index 0 is extended by the extra cover
        // length.
        setSearchDistanceCm(
            0,
            getSearchDistanceCm(0) +
                ShadowSubscriptionConstants.COVER_HORIZON_EXTRA_LENGTH
                    .inCentimeters()
                    .toInt(),
        )
    }
}

internal fun SubscriptionParametersOuterClass.SubscriptionParameters.Builder.buildLiveDataCCPParams() {
    // Index 0 is the main path distance and index 1 the sub path distance.
    this.addAllSearchDistanceCm(
        listOf(
            ShadowSubscriptionConstants.LIVE_DATA_CCP_HORIZON_MPP_LENGTH.inCentimeters().toInt(),
            ShadowSubscriptionConstants.LIVE_DATA_CCP_HORIZON_SUB_PATH_LENGTH.inCentimeters().toInt(),
        ),
    )
    subPathLengthDecayFactor = 1.0f
    useRouteLengthAsSearchDistance = false
    numberOfPaths = 10
    numberOfParallelPaths = 1
}

internal fun SubscriptionParametersOuterClass.SubscriptionParameters.Builder.buildLiveDataPathParams() {
    this.addAllSearchDistanceCm(
        listOf(
            ShadowSubscriptionConstants.LIVE_DATA_PATH_HORIZON_MPP_LENGTH.inCentimeters().toInt(),
            ShadowSubscriptionConstants.LIVE_DATA_PATH_HORIZON_SUB_PATH_LENGTH.inCentimeters().toInt(),
        ),
    )
    subPathLengthDecayFactor = 0.0f
    useRouteLengthAsSearchDistance = false
    numberOfPaths = 5
    numberOfParallelPaths = 1
}

/**
 * Combines the parameters of the supplied [HorizonOptions] into this builder.
 *
 * The number of paths is defined as the highest number of paths of this builder and the [toCombine].
 * The number of parallel paths is kept at 1.
 * For the search distances of the main path and the sub paths, values at a defined index are replaced with
 * the highest of the existing value and the one built from the [toCombine]; unmatched values are simply added.
 * If the main path policy is [RouteLengthPolicy], the main path distance is replaced by the route length policy distance.
 * @param toCombine [HorizonOptions] to be combined with this builder.
 */
internal fun SubscriptionParametersOuterClass.SubscriptionParameters.Builder.combineSubscriptionParameters(
    toCombine: HorizonOptions,
): SubscriptionParametersOuterClass.SubscriptionParameters.Builder {
    val otherMainPath =
        listOf(
            toCombine.mainPathSearchOptions.buildSearchOptions().searchDistanceCm,
        )

    val otherSubPaths =
        toCombine.subPathSearchOptions.map {
            it.buildSearchOptions().searchDistanceCm
        }

    // The main path comes first so index 0 always holds the main path distance and the sub paths
    // follow from index 1.
    val newSearchDistances = otherMainPath + otherSubPaths

    updateList(searchDistanceCmList, newSearchDistances, this::setSearchDistanceCm, this::addSearchDistanceCm)

    useRouteLengthAsSearchDistance =
        useRouteLengthAsSearchDistance ||
        toCombine.mainPathSearchOptions.searchDistancePolicy is RouteLengthPolicy

    // Once any combined option uses RouteLengthPolicy, the flag stays true through the OR. Every
    // later combine then overwrites index 0 with the fixed route-length distance, discarding the
    // larger main path value set just above.
    if (useRouteLengthAsSearchDistance) {
        setSearchDistanceCm(
            0,
            ShadowSubscriptionConstants.ROUTE_LENGTH_POLICY_DISTANCE.inCentimeters().toInt(),
        )
    }

    numberOfPaths = max(numberOfPaths, toCombine.numberOfPaths)
    numberOfParallelPaths = 1

    return this
}

/**
 * Merges element-wise by index: each slot keeps the larger of the existing and new distance, and
 * new entries past the current size are appended. For example, existing [500, 200] and new [300,
 * 400, 100] give [500, 400, 100]. Existing entries without a new counterpart stay unchanged.
 */
private fun updateList(
    maxList: List<Int>,
    subList: List<Int>,
    setElement: (Int, Int) -> Unit,
    addElement: (Int) -> Unit,
) {
    for (newValueIndex in subList.indices) {
        if (newValueIndex < maxList.size) {
            setElement(newValueIndex, max(maxList[newValueIndex], subList[newValueIndex]))
        } else {
            addElement(subList[newValueIndex])
        }
    }
}
