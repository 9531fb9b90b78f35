package com.pelvorix.navigation.app.ui

/**
 * File-private, so other files must repeat this string.
 */
private const val SETTING_KEY = "SettingsVisible"
