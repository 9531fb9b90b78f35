/*
 * Creates DataStore messages, fresh or copied, by running a block on the Dsl wrapper and building
 * the result.
 */
package com.obsatro.trace.fcd.event.codes.datastore

@kotlin.jvm.JvmName("_initializedataStore")
public inline fun dataStore(block: DataStoreKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.datastore.DataStore =
  DataStoreKt.Dsl._create(com.obsatro.trace.fcd.event.codes.datastore.DataStore.newBuilder()).apply { block() }._build()
/**
 * The receiver is not modified; edits go to its builder copy.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.event.codes.datastore.DataStore.copy(block: DataStoreKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.datastore.DataStore =
  DataStoreKt.Dsl._create(this.toBuilder()).apply { block() }._build()
