/*
 * Builds PoiOpeningHours messages, which hold two repeated lists, rules of
 * PoiOpeningHoursRuleGroup messages and usageTags strings, plus an Int mode and a text string.
 * poiOpeningHours starts from an empty builder and copy from the receiver's toBuilder; both wrap
 * it in a Dsl, run the block and build. Each list has its own proxy type, RulesProxy or
 * UsageTagsProxy. That way add, addAll, set, clear and += on rules reach the rules methods of the
 * builder, and the same calls on usageTags reach the usageTags ones. usageTagsList lets Java
 * callers read the tags, because the DslList properties and their extensions are JvmSynthetic.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiOpeningHoursKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours = _builder.build()

    /**
     * Each read wraps the builder's current rules in a new DslList typed with RulesProxy, which
     * selects the rule extensions below.
     */
    val rules: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRulesList()
      )
    /**
     * @param value The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRules")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>.add(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup) {
      // Appends one rule group after the existing ones, so rules keep the order of the add calls.
      _builder.addRules(value)
    }
    /**
     * @param value The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRules")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>.plusAssign(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup) {
      // Makes rules += group the same as rules.add(group), expanded in place because it is inline.
      add(value)
    }
    /**
     * @param values The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRules")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup>) {
      // Appends each group from values in iteration order. An empty iterable leaves rules as they
      // were.
      _builder.addAllRules(values)
    }
    /**
     * @param values The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRules")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup>) {
      // Picked over the one-value += when the right-hand side's static type is an Iterable of rule
      // groups.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The rules to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRules")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup) {
      // Replaces the group at index, which must run from 0 to size minus 1. Setting past the end
      // does not grow the list.
      _builder.setRules(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRules")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHoursRuleGroup, PoiOpeningHoursKt.Dsl.RulesProxy>.clear() {
      // Removes all rule groups but leaves usageTags, mode and text as they were.
      _builder.clearRules()
    }


    /**
     * Tags keep the order they were added in.
     */
    val usageTags: com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>
      /**
       * JvmSynthetic keeps this getter out of Java's view; Java code reads the same tags through
       * usageTagsList.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUsageTagsList()
      )
    /**
     * @return A list containing the usageTags.
     */
    val usageTagsList: kotlin.collections.List<kotlin.String>
      /**
       * Returns the builder's list directly, not wrapped in a DslList. Since it carries no proxy
       * type, the tag extensions below do not apply to it.
       */
      @JvmName("getUsageTagsList")
      get() = _builder.getUsageTagsList()
    /**
     * @param value The usageTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUsageTags")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>.add(value: kotlin.String) {
      // Appends one tag after the existing ones. Duplicates stay, so adding the same tag twice
      // gives two entries.
      _builder.addUsageTags(value)
    }
    /**
     * @param value The usageTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUsageTags")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>.plusAssign(value: kotlin.String) {
      // Makes usageTags += tag the same as usageTags.add(tag).
      add(value)
    }
    /**
     * @param values The usageTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUsageTags")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends each string from values in iteration order after the existing tags.
      _builder.addAllUsageTags(values)
    }
    /**
     * @param values The usageTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUsageTags")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Chosen when the right-hand side is an Iterable of String rather than a single String.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The usageTags to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUsageTags")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the tag at index. The index must be below the current tag count, so with 3 tags
      // index 3 is out of range.
      _builder.setUsageTags(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUsageTags")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsageTagsProxy>.clear() {
      // Empties only usageTags; rules are untouched.
      _builder.clearUsageTags()
    }

    /**
     * A plain Int with no has check, so an unassigned mode reads as its default, the same as one
     * set to that value.
     */
    var mode: kotlin.Int
      @JvmName("getMode")
      get() = _builder.getMode()
      @JvmName("setMode")
      set(value) {
        _builder.setMode(value)
      }
    /**
     * Puts mode back to its default value.
     */
    fun clearMode() {
      _builder.clearMode()
    }

    /**
     * Like mode, text has no has check, and clearText returns it to its default.
     */
    var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    fun clearText() {
      _builder.clearText()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class RulesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class UsageTagsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmName("_initializepoiOpeningHours")
inline fun poiOpeningHours(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiOpeningHoursKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiOpeningHoursKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours.newBuilder()).apply { block() }._build()
/**
 * The receiver keeps its lists. For example, existing.copy { usageTags += tag } returns hours with
 * the old tags followed by tag.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiOpeningHoursKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiOpeningHoursKt.Dsl._create(this.toBuilder()).apply { block() }._build()
