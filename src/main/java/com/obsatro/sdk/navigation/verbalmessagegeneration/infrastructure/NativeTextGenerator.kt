package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

/**
 * The native calls that every native text generator offers. Settings cross the native boundary as
 * serialized protobuf messages.
 */
interface NativeTextGenerator {
    /**
     * Creates a native text generator from the translations in [translationJson] and returns its
     * handle.
     */
    fun create(translationJson: String): Long

    /**
     * Destroys the native text generator behind [nativeHandle].
     */
    fun destroy(nativeHandle: Long)

    /**
     * Sets the language, a serialized Language message, of the generator behind [nativeHandle].
     */
    fun setLanguageNative(nativeHandle: Long, language: ByteArray)

    /**
     * Sets the unit system, a serialized UnitSystem message, of the generator behind
     * [nativeHandle].
     */
    fun setUnitSystemNative(nativeHandle: Long, unitSystem: ByteArray)
}
