package com.obsatro.sdk.navigation.horizon.dataadapter

/**
 * Data provided by a horizon data adapter, such as a safety location or a hazard.
 */
internal interface DataObject
