package com.obsatro.sdk.navigation.horizon.elements

/**
 * The type of a [HorizonElement]. Each element type is a singleton object implementing this
 * interface, and the horizon options name the types to be delivered.
 */
public interface HorizonElementType
