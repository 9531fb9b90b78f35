package com.obsatro.sdk.map.display.style.infrastructure

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * A default implementation of [StyleFormatter], that parses and preprocesses a raw style, from a raw string style definition.
 * This involves replacing key placeholders, and parsing the refactored string into a JSON element.
 *
 * @property apiKey The API key that is replaced should any {mapKey} styleAttributes be present in the style.
 * @property parser The [StyleParser] to use to parse the string into a JSON element.
 */
public class DefaultStyleFormatter(
    private val apiKey: String,
    private val parser: StyleParser,
) : StyleFormatter {

    /**
     * Every {mapKey} occurrence is replaced as plain text before parsing. The parsed element must
     * be a JSON object, because jsonObject throws on any other element instead of returning a
     * failure.
     */
    override fun format(rawStyle: String, isDarkStyle: Boolean): Either<LoadingStyleFailure, JsonObject> =
        rawStyle
            .replace(MAP_KEY_STYLE_ATTRIBUTE, apiKey)
            .let(parser::parseToJsonElement)
            .map(JsonElement::jsonObject)

    public companion object {
        /**
         * Map key style attribute.
         */
        private const val MAP_KEY_STYLE_ATTRIBUTE = "{mapKey}"
    }
}
