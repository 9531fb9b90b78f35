/*
 * Groups the fragment's styleable array with the attribute indices for units, sound, keeping in
 * background and voice language.
 */
package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.navigation.ui.R

internal class StyleAttributes {

    val styleableAttributes: IntArray = R.styleable.TomTomNavigationFragment
    /**
     * Each index is valid only in a TypedArray obtained with styleableAttributes.
     */
    val unitsAttribute: Int = R.styleable.TomTomNavigationFragment_tomtom_navigation_units
    val soundEnabledAttribute: Int = R.styleable.TomTomNavigationFragment_tomtom_navigation_soundEnabled
    val keepInBackgroundAttribute: Int = R.styleable.TomTomNavigationFragment_tomtom_navigation_keepInBackground
    val voiceLanguageAttribute: Int = R.styleable.TomTomNavigationFragment_tomtom_navigation_voiceLanguage
}
