/*
 * Builds and edits TollRoadSection messages, which hold a Section sub-message and an int32.
 * tollRoadSection starts from a fresh builder, and copy starts from an existing message. Each
 * wraps the builder in a Dsl, runs the caller's block, and builds. sectionOrNull lets readers get
 * null rather than the default Section when no section was stored.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The dashed JVM name hides this from Java. Inlining needs the PublishedApi helpers.
 */
@kotlin.jvm.JvmName("-initializetollRoadSection")
public inline fun tollRoadSection(block: TollRoadSectionKt.Dsl.() -> Unit): SectionsOuterClass.TollRoadSection =
  TollRoadSectionKt.Dsl._create(SectionsOuterClass.TollRoadSection.newBuilder()).apply { block() }._build()
/**
 * Holds the Dsl that the builder functions pass to the caller's block.
 */
public object TollRoadSectionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SectionsOuterClass.TollRoadSection.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SectionsOuterClass.TollRoadSection.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SectionsOuterClass.TollRoadSection = _builder.build()

    /**
     * <code>.Section section = 1;</code>
     */
    public var section: SectionsOuterClass.Section
      /**
       * For an unset section, this returns the default Section, not null. Use hasSection or
       * sectionOrNull to detect absence.
       */
      @JvmName("getSection")
      get() = _builder.getSection()
      @JvmName("setSection")
      set(value) {
        _builder.setSection(value)
      }
    /**
     * <code>.Section section = 1;</code>
     */
    public fun clearSection() {
      _builder.clearSection()
    }
    /**
     * <code>.Section section = 1;</code>
     * @return Whether the section field is set.
     */
    public fun hasSection(): kotlin.Boolean {
      // Becomes true once section is assigned, even if the value assigned is an empty Section.
      return _builder.hasSection()
    }

    /**
     * <code>int32 ego_player_index = 2;</code>
     */
    public var egoPlayerIndex: kotlin.Int
      /**
       * A plain int32 with no presence tracking, so a stored 0 and an unset field read the same.
       */
      @JvmName("getEgoPlayerIndex")
      get() = _builder.getEgoPlayerIndex()
      @JvmName("setEgoPlayerIndex")
      set(value) {
        _builder.setEgoPlayerIndex(value)
      }
    /**
     * <code>int32 ego_player_index = 2;</code>
     */
    public fun clearEgoPlayerIndex() {
      // Afterwards, egoPlayerIndex reads 0.
      _builder.clearEgoPlayerIndex()
    }
  }
}
/**
 * Keeps section and egoPlayerIndex from the receiver unless the block assigns them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun SectionsOuterClass.TollRoadSection.copy(block: TollRoadSectionKt.Dsl.() -> Unit): SectionsOuterClass.TollRoadSection =
  TollRoadSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both messages and builders, returning null only when hasSection is false.
 */
public val SectionsOuterClass.TollRoadSectionOrBuilder.sectionOrNull: SectionsOuterClass.Section?
  get() = if (hasSection()) getSection() else null
