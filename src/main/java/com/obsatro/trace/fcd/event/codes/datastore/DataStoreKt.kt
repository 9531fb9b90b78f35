/*
 * Wraps a DataStore builder for Kotlin builder blocks; the private constructor routes creation
 * through _create, and _build turns the held builder into a DataStore message.
 */
package com.obsatro.trace.fcd.event.codes.datastore

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object DataStoreKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.datastore.DataStore.Builder
  ) {
    public companion object {
      /**
       * Inline callers expand this call into their own code, hence PublishedApi on an internal
       * factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.datastore.DataStore.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.datastore.DataStore = _builder.build()

  }
}
