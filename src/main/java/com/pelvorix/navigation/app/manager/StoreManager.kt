package com.pelvorix.navigation.app.manager

/**
 * Private to this file, so only code in StoreManager.kt can read it.
 */
private const val INTERVAL_TIME = 2000L
