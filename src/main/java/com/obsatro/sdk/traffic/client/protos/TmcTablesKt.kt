/*
 * Kotlin DSL for building RdstmcModel.TmcTables, a message holding a repeated list of TmcTable
 * entries. Dsl wraps one builder: _create wraps it and _build produces the message, so a caller
 * creates, runs its block, then builds. The tmcTables property exposes the builder's current list,
 * and extension functions on that list route add, addAll, set and clear back to the builder.
 */
package com.obsatro.sdk.traffic.client.protos

/**
 * Tmc tables contains all the tmc tables data sent to the vehicle
 */
public object TmcTablesKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: RdstmcModel.TmcTables.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: RdstmcModel.TmcTables.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): RdstmcModel.TmcTables = _builder.build()

     /**
      * A new wrapper is made on each read; edits go through the extension functions below, which
      * write to the builder.
      */
     public val tmcTables: com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTmcTablesList()
      )
    @kotlin.jvm.JvmSynthetic
    @JvmName("addTmcTables")
    public fun com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>.add(value: RdstmcModel.TmcTable) {
      _builder.addTmcTables(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignTmcTables")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>.plusAssign(value: RdstmcModel.TmcTable) {
      // Both += and add append the table at the end of the list.
      add(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllTmcTables")
    public fun com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>.addAll(values: kotlin.collections.Iterable<RdstmcModel.TmcTable>) {
      _builder.addAllTmcTables(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllTmcTables")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>.plusAssign(values: kotlin.collections.Iterable<RdstmcModel.TmcTable>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setTmcTables")
    public operator fun com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>.set(index: kotlin.Int, value: RdstmcModel.TmcTable) {
      // Replaces the entry at an index that already exists; it does not grow the list.
      _builder.setTmcTables(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearTmcTables")
    public fun com.google.protobuf.kotlin.DslList<RdstmcModel.TmcTable, TmcTablesProxy>.clear() {
      _builder.clearTmcTables()
    }


    /**
     * Never instantiated because of its private constructor; it only selects these extension
     * functions for the tmcTables list.
     */
    public class TmcTablesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
