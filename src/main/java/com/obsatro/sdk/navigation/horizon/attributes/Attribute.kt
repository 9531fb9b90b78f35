package com.obsatro.sdk.navigation.horizon.attributes

/**
 * The payload of a horizon attribute. Each attribute kind is a data class implementing this
 * interface.
 */
interface Attribute
