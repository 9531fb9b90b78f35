/*
 * Wraps a plain string as one autocomplete segment. Deprecated component1 and copy keep
 * destructuring and copying, and equals, hashCode and toString depend only on the text.
 */
package com.obsatro.sdk.search.model.result

/**
 * Representation of [AutocompleteSegmentPlainText]
 * @property[plainText] - Simple text segment
 */
public class AutocompleteSegmentPlainText(
    public val plainText: String,
) : AutocompleteSegment {

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("plainText"),
    )
    public operator fun component1(): String = plainText

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("AutocompleteSegmentPlainText(plainText)"),
    )
    public fun copy(plainText: String = this.plainText): AutocompleteSegmentPlainText =
        AutocompleteSegmentPlainText(plainText)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AutocompleteSegmentPlainText::class.java != other.javaClass) return false
        other as AutocompleteSegmentPlainText
        // The match is exact and case-sensitive, so segments holding "Cafe" and "cafe" are
        // unequal.
        if (plainText != other.plainText) return false
        return true
    }

    override fun hashCode(): Int = plainText.hashCode()

    /**
     * The text is single-quoted so that leading or trailing spaces stay visible when printed.
     */
    override fun toString(): String = "AutocompleteSegmentPlainText(plainText='$plainText')"
}
