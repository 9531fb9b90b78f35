package com.obsatro.sdk.navigation.routeprojection.hybrid

/**
 * Thrown when the active data source of a hybrid store has no route projection engine.
 *
 * @param message The detail message.
 */
public class UnsupportedDataStoreException(message: String) : IllegalStateException(message)
