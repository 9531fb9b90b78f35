package com.obsatro.sdk.map.display.style.infrastructure

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import kotlinx.serialization.json.JsonElement

/**
 * Parses style text.
 */
public interface StyleParser {
    /**
     * The JSON in [text], or an internal failure when it is no valid JSON.
     */
    public fun parseToJsonElement(text: String): Either<LoadingStyleFailure, JsonElement>
}
