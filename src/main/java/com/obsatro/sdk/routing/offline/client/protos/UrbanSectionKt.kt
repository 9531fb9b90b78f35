/*
 * Provides a Kotlin builder DSL for SectionsOuterClass.UrbanSection. urbanSection starts from a
 * new builder and copy starts from toBuilder() of an existing message; both wrap the builder in
 * Dsl, run the caller's block on it, then call build(). Dsl forwards each read and write of the
 * one section field to that wrapped builder, so the block's edits exist only in the builder until
 * _build runs.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("_initializeurbanSection")
public inline fun urbanSection(block: UrbanSectionKt.Dsl.() -> Unit): SectionsOuterClass.UrbanSection =
  UrbanSectionKt.Dsl._create(SectionsOuterClass.UrbanSection.newBuilder()).apply { block() }._build()
public object UrbanSectionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SectionsOuterClass.UrbanSection.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SectionsOuterClass.UrbanSection.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SectionsOuterClass.UrbanSection = _builder.build()

    public var section: SectionsOuterClass.Section
      @JvmName("getSection")
      get() = _builder.getSection()
      @JvmName("setSection")
      set(value) {
        _builder.setSection(value)
      }
    /**
     * Yields null, not a default Section, when the field was never set or was cleared, by
     * delegating to getSectionOrNull below.
     */
    public val UrbanSectionKt.Dsl.sectionOrNull: SectionsOuterClass.Section?
      get() = _builder.getSectionOrNull()
    public fun hasSection(): Boolean {
      return _builder.hasSection()
    }
    public fun clearSection() {
      _builder.clearSection()
    }
  }
}
public inline fun SectionsOuterClass.UrbanSection.copy(block: UrbanSectionKt.Dsl.() -> Unit):
    SectionsOuterClass.UrbanSection =
  UrbanSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasSection first because getSection on an unset message field returns the default
 * instance rather than null.
 */
public inline fun SectionsOuterClass.UrbanSectionOrBuilder.getSectionOrNull(): SectionsOuterClass.Section? {
  return if (hasSection()) getSection() else null
}
