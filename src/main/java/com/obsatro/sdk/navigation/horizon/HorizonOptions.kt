package com.obsatro.sdk.navigation.horizon

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import java.util.Objects

/**
 * Holds the attributes necessary to generate a vehicle horizon.
 *
 * @property elementTypes The list of horizon element type requested.
 * @property mainPathSearchOptions The search options for the main horizon path.
 * @property subPathSearchOptions The list of horizon sub paths search options.
 * @property numberOfPaths The maximum number of horizon paths to generate. Default is
 * [HorizonOptions.DEFAULT_NUMBER_OF_PATHS].
 */
public class HorizonOptions(
    public val elementTypes: List<HorizonElementType>,
    public val mainPathSearchOptions: MainPathSearchOptions = MainPathSearchOptions(),
    public val subPathSearchOptions: List<SubPathSearchOptions> = emptyList(),
    public val numberOfPaths: Int = DEFAULT_NUMBER_OF_PATHS,
) {
    public companion object {
        private val TAG = HorizonOptions::class

        /**
         * The default number of horizon paths that the take into account.
         */
        public const val DEFAULT_NUMBER_OF_PATHS: Int = 1
    }

    init {
        // Both checks throw IllegalArgumentException, so an options object with no element types
        // or fewer than one path can never exist.
        require(elementTypes.isNotEmpty()) { "The list of horizon element types cannot be empty." }
        require(numberOfPaths > 0) { "The maximum number of horizon paths cannot be less than 1." }

        // The combinations below are inconsistent but still allowed. They only log a warning, and
        // at most one horizon path results.
        if (numberOfPaths == 1 && subPathSearchOptions.isNotEmpty()) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Cannot receive any sub-paths because numberOfPaths is 1, " +
                        "providing at most 1 horizon path.",
                    null,
                )
            }
        } else if (numberOfPaths > 1 && subPathSearchOptions.isEmpty()) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Cannot receive $numberOfPaths paths because subPathSearchOptions is empty, " +
                        "providing at most 1 horizon path.",
                    null,
                )
            }
        }
    }

    /**
     * Compares all four fields; hashCode below hashes the same four, which keeps equal options
     * consistent as map or set keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HorizonOptions

        if (elementTypes != other.elementTypes) return false
        if (mainPathSearchOptions != other.mainPathSearchOptions) return false
        if (subPathSearchOptions != other.subPathSearchOptions) return false
        if (numberOfPaths != other.numberOfPaths) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(
            elementTypes,
            mainPathSearchOptions,
            subPathSearchOptions,
            numberOfPaths,
        )
    }

    override fun toString(): String {
        return "HorizonOptions(" +
            "elementTypes=$elementTypes, " +
            "mainPathSearchOptions=$mainPathSearchOptions, " +
            "subPathSearchOptions=$subPathSearchOptions, " +
            "numberOfPaths=$numberOfPaths)"
    }
}
