package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import androidx.annotation.CallSuper
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import java.util.Locale

abstract class TextGenerator(
    private val translationProvider: TranslationProvider,
    private val nativeTextGenerator: NativeTextGenerator,
) : AutoCloseable {

    /**
     * Guards the handle and all settings; subclasses take the same monitor around their native
     * calls.
     */
    val lock = Object()

    private var unitSystem: GuidanceUnitSystem? = null
    /**
     * Null means never set; the handle is then built from Locale.US translations.
     */
    private var language: Locale? = null
    private var isClosed = false

    /**
     * Null until first use and again after close or a language change.
     */
    @Volatile
    private var _nativeHandle: Long? = null

    /**
     * The available languages in which voice messages may be produced.
     */
    val availableLanguages: List<Locale> by lazy(lock) { translationProvider.getAvailableLanguages() }

    /**
     * Language is not replayed here; it comes from the translation JSON, and setLanguage sets it
     * on the new handle itself.
     */
    private fun applyCurrentSettingsToNativeHandle() {
        synchronized(lock) {
            unitSystem?.let {
                nativeTextGenerator.setUnitSystemNative(
                    nativeHandle = getNativeHandle(),
                    unitSystem = it.toProtoUnitSystem().toByteArray(),
                )
            }

            applyAdditionalSettingsToNativeHandle()
        }
    }

    abstract fun applyAdditionalSettingsToNativeHandle()

    /**
     * With [en-US, de-DE] available: de-AT gives de-DE, fr-FR gives en-US, and en-GB gives en-US
     * without searching, because English is the default language.
     */
    private fun closestAvailableLanguageOrDefault(language: Locale): Locale {
        val defaultLocale = Locale.US
        val availableLanguages = availableLanguages
        if (!availableLanguages.isNullOrEmpty() && availableLanguages.contains(language)) {
            return language
        }
        if (language.language != defaultLocale.language) {
            val newLanguage = availableLanguages.firstOrNull { it.language == language.language }
            return newLanguage ?: defaultLocale
        }
        return defaultLocale
    }

    private fun initializeNativeHandle(): Long {
        checkNotClosed()
        val translationJson =
            translationProvider.getTranslationJson(language = language ?: Locale.US)
        return nativeTextGenerator.create(translationJson)
    }

    /**
     * Throws [IllegalStateException] if the closed method has been called on this instance
     */
    fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    /**
     * Take care of releasing wrapped object.
     *
     * After calling this method, this instance must no longer be used.
     */
    @CallSuper
    override fun close() {
        synchronized(lock) {
            // A second close does nothing.
            if (isClosed) return
            _nativeHandle?.let { nativeTextGenerator.destroy(it) }
            _nativeHandle = null
            // From here on, checkNotClosed throws for every public operation.
            isClosed = true
        }
    }

    fun getNativeHandle(): Long {
        synchronized(lock) {
            // Creation happens inside the lock, so concurrent callers share one handle.
            return _nativeHandle ?: run {
                val nativeHandle = initializeNativeHandle()
                // Assigned before settings are applied, because applying them calls
                // getNativeHandle again; without this a second handle would be created.
                _nativeHandle = nativeHandle
                applyCurrentSettingsToNativeHandle()
                nativeHandle
            }
        }
    }

    /**
     * Set the desired [locale] in which voice messages will be produced.
     * If the [locale] is not supported the closest available language will be used instead
     * or the default language (US English) if no locale of the same language is found.
     *
     * Use [availableLanguages] to see which languages are supported.
     */
    fun setLanguage(locale: Locale) {
        synchronized(lock) {
            checkNotClosed()
            val actualLanguage = closestAvailableLanguageOrDefault(locale)
            // Compares the resolved locale, so requests that resolve to the current locale leave
            // the handle alone.
            if (actualLanguage == this@TextGenerator.language) {
                return
            }

            this@TextGenerator.language = actualLanguage

            // Recreate the native handle so it is initialized with the new language's translations
            _nativeHandle?.let { nativeTextGenerator.destroy(it) }
            _nativeHandle = null

            // getNativeHandle builds a fresh handle from the new language's translations and
            // replays stored settings.
            nativeTextGenerator.setLanguageNative(
                nativeHandle = getNativeHandle(),
                language = actualLanguage.toProtoLanguage().toByteArray(),
            )
        }
    }

    /**
     * Set the desired [units] system in which voice messages should reference physical units.
     */
    fun setUnitSystem(units: GuidanceUnitSystem) {
        synchronized(lock) {
            checkNotClosed()
            if (units == this.unitSystem) return
            unitSystem = units
            nativeTextGenerator.setUnitSystemNative(
                nativeHandle = getNativeHandle(),
                unitSystem = units.toProtoUnitSystem().toByteArray(),
            )
        }
    }
}
