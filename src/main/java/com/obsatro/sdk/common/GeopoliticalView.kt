package com.obsatro.sdk.common

import kotlin.reflect.KClass

/**
 * Defines the geopolitical view to display.
 */
@JvmInline
value class GeopoliticalView private constructor(private val view: String) {
    /**
     * The country code of this view.
     */
    val countryCode: String
        get() = view

    /**
     * The constructor is private, so these fixed instances are the only values. Unified's
     * countryCode is the word "Unified", not a country code.
     */
    companion object {
        /**
         * Unified view that is common globally.
         */
        val Unified = GeopoliticalView("Unified")

        /**
         * Argentina view.
         */
        val Argentina = GeopoliticalView("AR")

        /**
         * India view.
         */
        val India = GeopoliticalView("IN")

        /**
         * Morocco view.
         */
        val Morocco = GeopoliticalView("MA")

        /**
         * Israel view.
         */
        val Israel = GeopoliticalView("IL")

        /**
         * Pakistan view.
         */
        val Pakistan = GeopoliticalView("PK")

        /**
         * Russia view.
         */
        val Russia = GeopoliticalView("RU")

        /**
         * Turkey view.
         */
        val Turkey = GeopoliticalView("TR")

        /**
         * China view.
         */
        val China = GeopoliticalView("CN")

        /**
         * Used as the log tag when a country code has no matching view.
         */
        internal val TAG: KClass<GeopoliticalView> = GeopoliticalView::class
    }
}
