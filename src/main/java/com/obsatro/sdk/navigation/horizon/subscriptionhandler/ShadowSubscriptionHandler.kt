/*
 * Keeps at most one cover subscription and, for each live data element type, a pair of path and
 * CCP subscriptions on the horizon provider, all changed only through update. update first drops
 * the cover subscription and makes a new one when the cover options are among the given options.
 * When the live data caching toggle is on, it then adds pairs for newly listed live data types and
 * removes pairs for held types no longer listed. The three id fields are the only state, and they
 * are what tells the create and remove helpers which subscriptions exist.
 */
package com.obsatro.sdk.navigation.horizon.subscriptionhandler

import TomTom.NavKit.VehicleHorizon.Protobuf.SubscriptionParametersOuterClass.SubscriptionParameters
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.CoverPathSearchPolicy
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.hazard.HazardElementType
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonLiveDataCachingFeature

/**
 * Manages the cover and live data shadow subscriptions on the [horizonProvider].
 *
 * @property horizonProvider provider used to subscribe and unsubscribe the shadow subscriptions.
 */
internal class ShadowSubscriptionHandler(
    private val horizonProvider: HorizonProvider,
) {
    /**
     * Null means no cover subscription is held; removeCoverSubscription relies on this to skip the
     * unsubscribe.
     */
    private var coverSubscriptionId: Int? = null

    /**
     * An entry is added only after a successful subscribe. It is dropped on removal, or when the
     * CCP subscribe for the same type fails right after.
     */
    private var liveDataLongSubscriptionIds: MutableMap<HorizonElementType, Int> = mutableMapOf()
    /**
     * The CCP subscribe is tried only after the path one succeeded, so in the normal flow a type
     * here also has an entry in the path map.
     */
    private var liveDataShortSubscriptionIds: MutableMap<HorizonElementType, Int> = mutableMapOf()

    /**
     * Construct and subscribe [SubscriptionParameters] with [subscriptionOptions]
     * and the path geometry attribute to horizonProvider.
     *
     * @param subscriptionOptions
     * options the cover parameters are built from
     */
    private fun createCoverSubscription(subscriptionOptions: List<HorizonOptions>) {
        // apply runs buildCoverParameters with the builder as receiver, so the built parameters
        // carry whatever it set.
        val subParamsBuilder = SubscriptionParameters.newBuilder()
            .apply { buildCoverParameters(subscriptionOptions) }
        // This subscribe is not wrapped in runCatching. A failure propagates out of update, and
        // coverSubscriptionId stays null because the old id was already cleared.
        coverSubscriptionId = horizonProvider.subscribe(
            subscriptionParameters = subParamsBuilder.build(),
            attributeTypes = listOf(createPathGeometryProtoAttribute()),
        )
        Logger.v(TAG) {
            "Register cover options, subscriptionId: $coverSubscriptionId"
        }
    }

    /**
     * Construct and subscribe the path and CCP [SubscriptionParameters] for the live data
     * [elementType] to horizonProvider. If the CCP subscription fails, the path
     * subscription is removed again.
     *
     * @param elementType of the registered horizon option
     */
    private fun createLiveDataPathSubscription(elementType: HorizonElementType) {
        val subParamsLongBuilder =
            SubscriptionParameters.newBuilder().apply { buildLiveDataPathParams() }

        // If this subscribe fails, nothing is recorded and the CCP step is skipped. The type then
        // stays absent from both maps and is tried again on the next update.
        runCatching {
            val longLiveDataSubscriptionId = horizonProvider.subscribe(
                subscriptionParameters = subParamsLongBuilder.build(),
                attributeTypes = listOf(elementType.convertToProtoAttribute()),
            )
            liveDataLongSubscriptionIds[elementType] = longLiveDataSubscriptionId
            Logger.v(TAG) {
                "Register live data horizon path options for " +
                    "$elementType, subscriptionId: $liveDataLongSubscriptionIds"
            }
        }.onFailure {
            Logger.e(TAG) {
                "Error while creating live data horizon path options" +
                    " for $elementType: ${it.message}"
            }
            // onFailure takes an inline lambda, so this returns from
            // createLiveDataPathSubscription itself, not only from the lambda.
            return
        }

        val subParamsShortBuilder =
            SubscriptionParameters.newBuilder().apply { buildLiveDataCCPParams() }
        runCatching {
            val shortLiveDataSubscriptionId = horizonProvider.subscribe(
                subscriptionParameters = subParamsShortBuilder.build(),
                attributeTypes = listOf(elementType.convertToProtoAttribute()),
            )
            liveDataShortSubscriptionIds[elementType] = shortLiveDataSubscriptionId
            Logger.v(TAG) {
                "Register live data horizon ccp options for " +
                    "$elementType, subscriptionId: $liveDataShortSubscriptionIds"
            }
        }.onFailure {
            Logger.e(TAG) {
                "Error while creating live data horizon ccp options" +
                    " for $elementType: ${it.message}"
            }
            // The path id was stored just above, so the !! holds. Removing both the subscription
            // and its entry keeps the type out of both maps, so the next update retries the whole
            // pair.
            horizonProvider.unsubscribe(liveDataLongSubscriptionIds[elementType]!!)
            liveDataLongSubscriptionIds.remove(elementType)
        }
    }

    /**
     * Unsubscribe from horizonProvider for the [coverSubscriptionId].
     */
    private fun removeCoverSubscription() {
        // run exposes the id as this, so the log lambda still prints the old id after the field is
        // cleared.
        coverSubscriptionId?.run {
            horizonProvider.unsubscribe(this)
            coverSubscriptionId = null
            Logger.v(TAG) {
                "Unregister cover options, subscriptionId: $this"
            }
        }
    }

    /**
     * Unsubscribe from horizonProvider for the [liveDataLongSubscriptionIds]
     * and [liveDataShortSubscriptionIds] of the live data [elementType].
     *
     * @param elementType of the registered horizon option
     */
    private fun removeLiveDataPathSubscription(elementType: HorizonElementType) {
        // The entry is removed whether or not unsubscribe threw, so a failing unsubscribe is
        // logged and then not retried.
        liveDataLongSubscriptionIds[elementType]?.run {
            runCatching {
                horizonProvider.unsubscribe(this)
                Logger.v(TAG) {
                    "Unregister live data horizon path options for " +
                        "$elementType, subscriptionId: $liveDataLongSubscriptionIds"
                }
            }.onFailure {
                Logger.e(TAG) {
                    "Error while removing " +
                        " live data horizon path subscription" +
                        " for $elementType: ${it.message}"
                }
            }
            liveDataLongSubscriptionIds.remove(elementType)
        }

        // This is checked on its own, so a type present in only one map is still cleaned up.
        liveDataShortSubscriptionIds[elementType]?.run {
            runCatching {
                horizonProvider.unsubscribe(this)
                Logger.v(TAG) {
                    "Unregister live data horizon CCP options for " +
                        "$elementType, subscriptionId: $liveDataShortSubscriptionIds"
                }
            }.onFailure {
                Logger.e(TAG) {
                    "Error while removing " +
                        " live data horizon CCP subscription" +
                        " for $elementType: ${it.message}"
                }
            }
            liveDataShortSubscriptionIds.remove(elementType)
        }
    }

    /**
     * This is true only for a live data type held in neither map. A type with a leftover entry in
     * one map is not recreated.
     */
    private fun requiresCreateLiveDataSubscriptions(elementType: HorizonElementType) =
        elementType in LIVE_DATA_TYPES &&
            !liveDataLongSubscriptionIds.containsKey(elementType) &&
            !liveDataShortSubscriptionIds.containsKey(elementType)

    /**
     * This is true when either map holds the type, so a partial pair is removed too.
     */
    private fun requiresRemoveLiveDataSubscriptions(elementType: HorizonElementType) =
        elementType in LIVE_DATA_TYPES &&
            (liveDataLongSubscriptionIds.containsKey(elementType) ||
                liveDataShortSubscriptionIds.containsKey(elementType))

    /**
     * Recreates the cover subscription and, when live data caching is enabled, updates the
     * live data subscriptions for [updatedOptions].
     *
     * @return the id of the new cover subscription, or null if none was created.
     */
    fun update(updatedOptions: List<HorizonOptions>): Int? {
        // The cover subscription is always dropped first, even if the cover options are unchanged,
        // so each update that keeps them gets a new cover id.
        removeCoverSubscription()

        // Any option equal to COVER_HORIZON_OPTIONS triggers this, and the whole list, not just
        // the match, is passed to the cover builder.
        if (updatedOptions.any { it == COVER_HORIZON_OPTIONS }) {
            createCoverSubscription(updatedOptions)
        }

        // With the toggle off, the maps are left untouched, so pairs created earlier stay until a
        // later update runs with the toggle on.
        if (FeatureToggleController.isEnabled(HorizonLiveDataCachingFeature)) {
            // For example, options with [SafetyLocation, PathGeometry] and [SafetyLocation] give
            // [SafetyLocation, PathGeometry]. Only SafetyLocation is a live data type, so only it
            // can get a pair.
            val updatedElementTypes = updatedOptions.map { it.elementTypes }.flatten().distinct()
            updatedElementTypes.forEach {
                if (requiresCreateLiveDataSubscriptions(it)) {
                    createLiveDataPathSubscription(it)
                }
            }
            // Types still held but no longer present in the options are unsubscribed.
            (liveDataLongSubscriptionIds.keys + liveDataShortSubscriptionIds.keys)
                .filter { it !in updatedElementTypes }
                .forEach {
                    // The key sets are combined into a new set before iterating, so removing
                    // entries from the maps here is fine. Keys come from the maps, so the check
                    // mainly confirms a live data type.
                    if (requiresRemoveLiveDataSubscriptions(it)) {
                        removeLiveDataPathSubscription(it)
                    }
                }
        }

        // This is null when no option equals the cover options.
        return coverSubscriptionId
    }

    internal companion object {
        private const val TAG = "@Horizon"
        /**
         * update compares against this by equality, so callers must pass an equal value to get a
         * cover subscription.
         */
        internal val COVER_HORIZON_OPTIONS =
            HorizonOptions(
                elementTypes = listOf(PathGeometryElementType),
                mainPathSearchOptions = MainPathSearchOptions(
                    searchDistancePolicy = CoverPathSearchPolicy,
                ),
            )
        /**
         * Only these two types get path and CCP pairs. Other types in the options are ignored by
         * the live data logic.
         */
        private val LIVE_DATA_TYPES: List<HorizonElementType> =
            listOf(SafetyLocationElementType, HazardElementType)
    }
}
