package com.obsatro.sdk.common.ssml

/**
 * Escapes the five XML-reserved characters for SSML; every other character is copied unchanged.
 */
public object SsmlHelper {
    private val RESERVED_CHARS = mapOf(
        '"' to "&quot;",
        '&' to "&amp;",
        '\'' to "&apos;",
        TAG_BEGIN to "&lt;",
        TAG_END to "&gt;",
    )

    /**
     * Returns a phoneme string with all reserved XML characters escaped.
     *
     * @param phoneme [String] to escape reserved XML characters from.
     */
    public fun escapeReservedCharactersInPhoneme(phoneme: String): String =
        StringBuilder().also { builder ->
            phoneme.toCharArray().forEach { c -> builder.append(RESERVED_CHARS[c] ?: c) }
        }.toString()

    /**
     * Transforms all reserved characters to XML compatible strings except inside XML tags.
     *
     * @param taggedMessage message string to escape all reserved XML characters except tags
     */
    public fun escapeReservedCharactersInTaggedMessageText(taggedMessage: String): String {
        var isTag = false
        return StringBuilder().also { builder ->
            taggedMessage.toCharArray().forEach { c ->
                when (c) {
                    // Characters from '<' up to the next '>' are copied raw, so markup survives.
                    // An unclosed '<' leaves the rest unescaped. Example: "a&b<break/>" becomes
                    // "a&amp;b<break/>".
                    TAG_BEGIN -> {
                        isTag = true
                        builder.append(c)
                    }

                    // A '>' outside a tag is also kept raw, never turned into "&gt;".
                    TAG_END -> {
                        isTag = false
                        builder.append(c)
                    }

                    else -> builder.append(if (isTag) c else RESERVED_CHARS[c] ?: c)
                }
            }
        }.toString()
    }
}

private const val TAG_BEGIN = '<'
private const val TAG_END = '>'
