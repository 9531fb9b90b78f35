package com.obsatro.sdk.navigation

import java.util.Locale

/**
 * A listener that is notified when the language of the guidance changes.
 */
public fun interface LanguageChangedListener {

    /**
     * Called when the guidance language has changed.
     *
     * @param language The new language.
     */
    public fun onLanguageChanged(language: Locale)
}
