/*
 * Validates unified map references and positions against a native map access handle and converts
 * them to and from the default MapReferences and MapPosition types. Every check and conversion
 * reads unifiedMapAccessHandle, and the two conversions to default types also pass
 * uniformMapAccessHandle. Both handles default to 0, so subclasses are expected to override them
 * and to implement close from AutoCloseable. Each conversion first checks
 * UnifiedMapReferencesFeature: when it is enabled, values are returned unchanged or through a safe
 * cast, and otherwise NativeMapReferencesConversion does the work.
 */
package com.obsatro.sdk.datamanagement.datastore

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.datamanagement.datastore.check.NativeMapReferencesCheck
import com.obsatro.sdk.datamanagement.datastore.conversion.NativeMapReferencesConversion
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapReferencesFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences

@ExperimentalUnifiedDataStoreApi
abstract class LockedStoreAccess() : AutoCloseable {
    /**
     * Defaults to 0 for subclasses that do not override it, and every native check and conversion
     * in this class receives this value.
     */
    @ExperimentalUnifiedDataStoreApi
    open val unifiedMapAccessHandle: Long = 0L

    @ExperimentalUnifiedDataStoreApi
    open val uniformMapAccessHandle: Long = 0L

    /**
     * This value and globalVersionNumber both report 0 unless a subclass overrides them.
     */
    @ExperimentalUnifiedDataStoreApi
    open fun globalResetCounterValue(): Int {
        return 0
    }

    @ExperimentalUnifiedDataStoreApi
    open fun globalVersionNumber(): ULong {
        return 0u
    }

    fun isValidMapReferences(unifiedMapReferences: UnifiedMapReferences): Boolean {
        // Reads the handle once before passing it on.
        unifiedMapAccessHandle
        return NativeMapReferencesCheck.isValidMapReferences(
            unifiedMapReferences,
            unifiedMapAccessHandle,
        )
    }

    open fun isValidMapPosition(unifiedMapPosition: UnifiedMapPosition): Boolean {
        // Reads the handle once before passing it on.
        unifiedMapAccessHandle
        return NativeMapReferencesCheck.isValidMapPosition(
            unifiedMapPosition,
            unifiedMapAccessHandle,
        )
    }

    /**
     * Returns true only when the native lookup returns -1, so it takes the same path as
     * indexOfInvalidMapPosition and only turns the index into a Boolean.
     */
    open fun areMapPositionsValid(mapPositions: List<UnifiedMapPosition>): Boolean {
        return NativeMapReferencesCheck.indexOfInvalidMapPosition(
            mapPositions,
            unifiedMapAccessHandle,
        ) == -1
    }

    open fun indexOfInvalidMapPosition(mapPositions: List<UnifiedMapPosition>): Int {
        return NativeMapReferencesCheck.indexOfInvalidMapPosition(
            mapPositions,
            unifiedMapAccessHandle,
        )
    }

    @Throws(InvalidProtocolBufferException::class)
    open fun toDefaultMapPosition(unifiedMapPosition: UnifiedMapPosition): MapPosition? {
        // With the feature enabled, the unified position already serves as the default MapPosition
        // and is returned as it is, without calling native code or using either handle.
        return if (FeatureToggleController.isEnabled(UnifiedMapReferencesFeature)) {
            unifiedMapPosition
        } else {
            NativeMapReferencesConversion.toDefaultMapPosition(
                unifiedMapPosition,
                unifiedMapAccessHandle,
                uniformMapAccessHandle,
            )
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    open fun toDefaultMapReferences(unifiedMapReferences: UnifiedMapReferences): MapReferences? {
        return if (FeatureToggleController.isEnabled(UnifiedMapReferencesFeature)) {
            unifiedMapReferences
        } else {
            NativeMapReferencesConversion.toDefaultMapReferences(
                unifiedMapReferences,
                unifiedMapAccessHandle,
                uniformMapAccessHandle,
            )
        }
    }

    open fun toUnifiedMapReferences(defaultMapReferences: MapReferences): UnifiedMapReferences? {
        return if (FeatureToggleController.isEnabled(UnifiedMapReferencesFeature)) {
            // With the feature enabled, this is a safe cast, so any MapReferences that is not a
            // UnifiedMapReferences gives null.
            defaultMapReferences as? UnifiedMapReferences
        } else {
            // With the feature disabled, the hard cast to NdsMapReferences throws
            // ClassCastException for any other type before native code runs.
            NativeMapReferencesConversion.toUnifiedMapReferences(
                defaultMapReferences as NdsMapReferences,
                unifiedMapAccessHandle,
            )
        }
    }

    open fun toUnifiedMapPosition(defaultMapPosition: MapPosition): UnifiedMapPosition? {
        return if (FeatureToggleController.isEnabled(UnifiedMapReferencesFeature)) {
            defaultMapPosition as? UnifiedMapPosition
        } else {
            // Same rule as for references: the cast to NdsMapPosition throws for any other
            // MapPosition type.
            NativeMapReferencesConversion.toUnifiedMapPosition(
                defaultMapPosition as NdsMapPosition,
                unifiedMapAccessHandle,
            )
        }
    }
}
