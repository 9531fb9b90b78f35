package com.obsatro.sdk.routing.offline.client.protos

/**
 * Builds a TextWithPhonetic. Unset message fields read back as default instances, not null.
 */
@kotlin.jvm.JvmName("-initializetextWithPhonetic")
public inline fun textWithPhonetic(block: TextWithPhoneticKt.Dsl.() -> Unit): InstructionOuterClass.TextWithPhonetic =
  TextWithPhoneticKt.Dsl._create(InstructionOuterClass.TextWithPhonetic.newBuilder()).apply { block() }._build()
public object TextWithPhoneticKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: InstructionOuterClass.TextWithPhonetic.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: InstructionOuterClass.TextWithPhonetic.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): InstructionOuterClass.TextWithPhonetic = _builder.build()

    /**
     * <code>string text = 1;</code>
     */
    public var text: kotlin.String
      /**
       * text has no presence flag, so a text never set and one reset by clearText read the same.
       */
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    /**
     * <code>string text = 1;</code>
     */
    public fun clearText() {
      _builder.clearText()
    }

    /**
     * <code>.Language text_language = 2;</code>
     */
    public var textLanguage: InstructionOuterClass.Language
      /**
       * Unset textLanguage reads as the default Language instance. Use hasTextLanguage or
       * textLanguageOrNull to detect it.
       */
      @JvmName("getTextLanguage")
      get() = _builder.getTextLanguage()
      @JvmName("setTextLanguage")
      set(value) {
        _builder.setTextLanguage(value)
      }
    /**
     * <code>.Language text_language = 2;</code>
     */
    public fun clearTextLanguage() {
      _builder.clearTextLanguage()
    }
    /**
     * <code>.Language text_language = 2;</code>
     * @return Whether the textLanguage field is set.
     */
    public fun hasTextLanguage(): kotlin.Boolean {
      return _builder.hasTextLanguage()
    }

    /**
     * <pre>
     * The three following messages are mutually exclusive.
     * Parsers should be prepared that  a client sending
     * an update to the use case representation, like changing a road name,
     * does not provide up to date phonetic strings.
     * </pre>
     *
     * <code>.PhoneticString generic_use_case_phonetic_string = 3;</code>
     */
    public var genericUseCasePhoneticString: InstructionOuterClass.PhoneticString
      /**
       * The three phonetic fields are separate fields, not a oneof. Setting one never clears the
       * others, so callers must keep them exclusive themselves.
       */
      @JvmName("getGenericUseCasePhoneticString")
      get() = _builder.getGenericUseCasePhoneticString()
      @JvmName("setGenericUseCasePhoneticString")
      set(value) {
        _builder.setGenericUseCasePhoneticString(value)
      }
    /**
     * <pre>
     * The three following messages are mutually exclusive.
     * Parsers should be prepared that  a client sending
     * an update to the use case representation, like changing a road name,
     * does not provide up to date phonetic strings.
     * </pre>
     *
     * <code>.PhoneticString generic_use_case_phonetic_string = 3;</code>
     */
    public fun clearGenericUseCasePhoneticString() {
      _builder.clearGenericUseCasePhoneticString()
    }
    /**
     * <pre>
     * The three following messages are mutually exclusive.
     * Parsers should be prepared that  a client sending
     * an update to the use case representation, like changing a road name,
     * does not provide up to date phonetic strings.
     * </pre>
     *
     * <code>.PhoneticString generic_use_case_phonetic_string = 3;</code>
     * @return Whether the genericUseCasePhoneticString field is set.
     */
    public fun hasGenericUseCasePhoneticString(): kotlin.Boolean {
      return _builder.hasGenericUseCasePhoneticString()
    }

    /**
     * <code>.PhoneticStringWithPreposition into_use_case_phonetic_string = 4;</code>
     */
    public var intoUseCasePhoneticString: InstructionOuterClass.PhoneticStringWithPreposition
      /**
       * Setting this does not clear genericUseCasePhoneticString or followUseCasePhoneticString.
       */
      @JvmName("getIntoUseCasePhoneticString")
      get() = _builder.getIntoUseCasePhoneticString()
      @JvmName("setIntoUseCasePhoneticString")
      set(value) {
        _builder.setIntoUseCasePhoneticString(value)
      }
    /**
     * <code>.PhoneticStringWithPreposition into_use_case_phonetic_string = 4;</code>
     */
    public fun clearIntoUseCasePhoneticString() {
      _builder.clearIntoUseCasePhoneticString()
    }
    /**
     * <code>.PhoneticStringWithPreposition into_use_case_phonetic_string = 4;</code>
     * @return Whether the intoUseCasePhoneticString field is set.
     */
    public fun hasIntoUseCasePhoneticString(): kotlin.Boolean {
      return _builder.hasIntoUseCasePhoneticString()
    }

    /**
     * <code>.PhoneticStringWithPreposition follow_use_case_phonetic_string = 5;</code>
     */
    public var followUseCasePhoneticString: InstructionOuterClass.PhoneticStringWithPreposition
      /**
       * Setting this does not clear genericUseCasePhoneticString or intoUseCasePhoneticString.
       */
      @JvmName("getFollowUseCasePhoneticString")
      get() = _builder.getFollowUseCasePhoneticString()
      @JvmName("setFollowUseCasePhoneticString")
      set(value) {
        _builder.setFollowUseCasePhoneticString(value)
      }
    /**
     * <code>.PhoneticStringWithPreposition follow_use_case_phonetic_string = 5;</code>
     */
    public fun clearFollowUseCasePhoneticString() {
      _builder.clearFollowUseCasePhoneticString()
    }
    /**
     * <code>.PhoneticStringWithPreposition follow_use_case_phonetic_string = 5;</code>
     * @return Whether the followUseCasePhoneticString field is set.
     */
    public fun hasFollowUseCasePhoneticString(): kotlin.Boolean {
      return _builder.hasFollowUseCasePhoneticString()
    }
  }
}
/**
 * The receiver is untouched; the block edits a builder seeded from it, and a new message is built.
 */
@kotlin.jvm.JvmSynthetic
public inline fun InstructionOuterClass.TextWithPhonetic.copy(block: TextWithPhoneticKt.Dsl.() -> Unit): InstructionOuterClass.TextWithPhonetic =
  TextWithPhoneticKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null when hasTextLanguage is false, rather than the default instance. This works on messages and
 * builders alike.
 */
public val InstructionOuterClass.TextWithPhoneticOrBuilder.textLanguageOrNull: InstructionOuterClass.Language?
  get() = if (hasTextLanguage()) getTextLanguage() else null

/**
 * Each phonetic OrNull view checks only its own has flag. Two of them can return non-null at once
 * if a sender set both.
 */
public val InstructionOuterClass.TextWithPhoneticOrBuilder.genericUseCasePhoneticStringOrNull: InstructionOuterClass.PhoneticString?
  get() = if (hasGenericUseCasePhoneticString()) getGenericUseCasePhoneticString() else null

public val InstructionOuterClass.TextWithPhoneticOrBuilder.intoUseCasePhoneticStringOrNull: InstructionOuterClass.PhoneticStringWithPreposition?
  get() = if (hasIntoUseCasePhoneticString()) getIntoUseCasePhoneticString() else null

public val InstructionOuterClass.TextWithPhoneticOrBuilder.followUseCasePhoneticStringOrNull: InstructionOuterClass.PhoneticStringWithPreposition?
  get() = if (hasFollowUseCasePhoneticString()) getFollowUseCasePhoneticString() else null
