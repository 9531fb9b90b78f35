package com.pelvorix.navigation.app.activity

/**
 * A entity class containing ExtAppResource info.
 */
data class ExtAppResource(
    val referrer: String,
    val packageName: String,
    val className: String,
    val iconName: String
)
