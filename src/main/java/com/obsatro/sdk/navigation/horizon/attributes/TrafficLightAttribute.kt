package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Traffic light attribute.
 *
 * Attribute that holds no value and serves only to detect presence of on-route traffic lights.
 */
object TrafficLightAttribute : Attribute
