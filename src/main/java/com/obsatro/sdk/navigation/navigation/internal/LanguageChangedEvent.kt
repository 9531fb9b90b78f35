package com.obsatro.sdk.navigation.navigation.internal

import java.util.Locale

/** Event that is triggered when the [Locale] is changed.
 *
 * @property language Instance of [Locale] that was changed.
 */
public class LanguageChangedEvent(
    public val language: Locale,
) : BaseEvent() {

    /**
     * Equality depends only on the locale, and hashCode uses the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LanguageChangedEvent) {
            return false
        }
        if (language != other.language) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = language.hashCode()

    override fun toString(): String = "LanguageChanged(language=$language)"
}
