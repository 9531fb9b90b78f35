package com.obsatro.sdk.map.display.style.infrastructure

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import kotlinx.serialization.json.JsonObject

/**
 * Prepares a raw style for the map.
 */
public interface StyleFormatter {
    /**
     * The style in [rawStyle] as a JSON object, prepared for the main or, with [isDarkStyle], the
     * dark variant.
     */
    public fun format(rawStyle: String, isDarkStyle: Boolean): Either<LoadingStyleFailure, JsonObject>
}
