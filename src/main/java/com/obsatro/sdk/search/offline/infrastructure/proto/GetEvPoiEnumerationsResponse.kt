/*
 * Lets Kotlin code fill a Search.GetEvPoiEnumerationsResponse through a Dsl that owns one builder.
 * _create wraps the builder, and callers edit the repeated cpos and emsps fields through DslList
 * views and extension functions that forward each change to that builder. _build then produces the
 * message. The proxy types only tag each list, so that same-named functions such as add and clear
 * bind to the right field.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

public object GetEvPoiEnumerationsResponseKt {
    /**
     * The constructor is private, so a Dsl only comes from _create, and each instance writes into
     * the one builder it was given. ProtoDslMarker stops a nested block from implicitly calling an
     * outer Dsl's members.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: Search.GetEvPoiEnumerationsResponse.Builder
    ) {
        public companion object {
            /**
             * PublishedApi lets the public inline functions getEvPoiEnumerationsResponse and copy
             * call this internal factory from code outside the module; JvmSynthetic hides it from
             * Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Search.GetEvPoiEnumerationsResponse.Builder): Dsl = Dsl(builder)
        }

        /**
         * Builds the message from the builder's current state; later edits to the builder do not
         * change the message already returned.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Search.GetEvPoiEnumerationsResponse = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class CposProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

         /**
          * Each read wraps the builder's current cpos list in a new DslList, so it reflects
          * earlier add, set and clear calls. Changes go through the extension functions below,
          * which call the builder.
          */
         public val cpos: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getCposList()
          )
        /**
         * @param value The cpos to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addCpos")
        public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>.add(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult) {
          // Appends to the end of cpos without checking for duplicates: with [a], adding a gives
          // [a, a].
          _builder.addCpos(value)
        }
        /**
         * @param value The cpos to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignCpos")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>.plusAssign(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult) {
          // Lets callers write cpos += item; it only forwards to add.
          add(value)
        }
        /**
         * @param values The cpos to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllCpos")
        public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>.addAll(values: Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult>) {
          // Appends values in iteration order: [a] plus [b, c] gives [a, b, c]. An empty iterable
          // leaves the list unchanged.
          _builder.addAllCpos(values)
        }
        /**
         * @param values The cpos to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllCpos")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>.plusAssign(values: Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult>) {
          // The Iterable overload of +=, chosen when the right side is a collection, as in cpos +=
          // listOf(b, c).
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The cpos to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setCpos")
        public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult) {
          // Replaces the element at an existing index, so the size stays the same: [a, b, c] with
          // set(1, d) gives [a, d, c]. The index must lie in 0 until size.
          _builder.setCpos(index, value)
        }
        /**
         * Removes all cpos.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearCpos")
        public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult, CposProxy>.clear() {
          // Empties cpos, so later adds start again at index zero.
          _builder.clearCpos()
        }



        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class EmspsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

         /**
          * Same view pattern as cpos, but typed with EmspsProxy so that the emsps extensions below
          * apply to it, not the cpos ones.
          */
         public val emsps: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getEmspsList()
          )
        /**
         * @param value The emsps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addEmsps")
        public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>.add(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult) {
          /**
           * Appends one EmspResult at the end; duplicates are kept because nothing compares it
           * with existing entries.
           */
          _builder.addEmsps(value)
        }
        /**
         * @param value The emsps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignEmsps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>.plusAssign(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult) {
          add(value)
        }
        /**
         * @param values The emsps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllEmsps")
        public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>.addAll(values: Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult>) {
          // Adds each element of values after the current last one, keeping their order.
          _builder.addAllEmsps(values)
        }
        /**
         * @param values The emsps to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllEmsps")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>.plusAssign(values: Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The emsps to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setEmsps")
        public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult) {
          // Overwrites one existing position without changing the list size; for example, set(0,
          // e) on [x, y] gives [e, y].
          _builder.setEmsps(index, value)
        }
        /**
         * Removes all emsps.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearEmsps")
        public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult, EmspsProxy>.clear() {
          // Removes every emsps entry and leaves cpos untouched. Its JVM name must differ from
          // clearCpos, because both erase to a function whose only parameter is a DslList.
          _builder.clearEmsps()
        }


    }
}
