package com.obsatro.sdk.navigation.horizon.dataprocessors.common

/**
 * A request of the horizon engine for data of one kind, such as safety locations or traffic.
 */
interface DataRequest
