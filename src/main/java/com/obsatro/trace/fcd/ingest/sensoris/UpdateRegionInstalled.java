/*
 * Holds one immutable protobuf record with seven fields (an event envelope, a RegionID, two
 * optional Int32Value versions, two enum codes and an Int64Value duration) and converts it to and
 * from the protobuf wire format. Bytes enter through PARSER, which feeds
 * Builder.mergeFrom(CodedInputStream); that method dispatches on each tag into the builder's
 * fields, and buildPartial then copies the builder state into a new message. On output, writeTo
 * and getSerializedSize walk the same fields in field-number order with identical presence tests,
 * so the computed size matches the bytes written. The message tracks presence for its five
 * message-typed fields in one bit mask, while the Builder uses a seven-bit mask that also covers
 * the two enums, and buildPartial0 maps one layout onto the other.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Instances come only from Builder.buildPartial, parsing or the shared DEFAULT_INSTANCE. No method
 * in this class reassigns a field after buildPartial returns, which is what lets the size and hash
 * caches below stay valid.
 */
public final class UpdateRegionInstalled extends GeneratedMessageV3 implements UpdateRegionInstalledOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Used only by Builder.buildPartial. Both enums start at 0 and all message fields at null, so
   * any field whose builder bit is clear keeps its default, because buildPartial0 copies only the
   * flagged fields.
   */
  private UpdateRegionInstalled(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    trigger_ = 0;
    error_ = 0;
    // -1 marks the initialization check as not yet computed; isInitialized fills it in on first
    // use.
    memoizedIsInitialized = (byte) (-1);
  }

  /**
   * Backs DEFAULT_INSTANCE and newInstance. With bitField0_ at 0 every has-method returns false
   * and every getter returns the matching default instance.
   */
  private UpdateRegionInstalled() {
    memoizedIsInitialized = (byte) (-1);
    trigger_ = 0;
    error_ = 0;
  }

  /**
   * The protobuf runtime calls this to get an empty instance of this type; the parameter only
   * selects this overload.
   */
  @SuppressWarnings({"unused"})
  @java.lang.Override
  protected Object newInstance(UnusedPrivateParameter unused) {
    return new UpdateRegionInstalled();
  }

  /**
   * The descriptor is held by the OfflineMapUpdate class. Reflection uses it, and hashCode mixes
   * in its hash as the first step.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return OfflineMapUpdate
        .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_descriptor;
  }

  @java.lang.Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective accessor table to this class and its Builder the first time it is
    // requested; later calls return the table that is already bound.
    return OfflineMapUpdate
        .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            UpdateRegionInstalled.class, Builder.class);
  }

  /**
   * Presence mask of the built message: 0x01 envelope, 0x02 id, 0x04 fromVersion, 0x08 toVersion,
   * 0x10 durationInMilliseconds. Trigger and error have no bit here.
   */
  private int bitField0_;
  /**
   * These constants are the field numbers on the wire. A tag is (field number << 3) | wire type,
   * so field 1, which is length-delimited (type 2), appears as tag 10 in Builder.mergeFrom.
   */
  public static final int ENVELOPE_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private EventEnvelope envelope_;
  /**
   * @return Whether the envelope field is set.
   */
  @java.lang.Override
  public boolean hasEnvelope() {
    // Tests only the bit and never the reference, so a field set to an empty envelope still
    // reports true.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The envelope.
   */
  @java.lang.Override
  public EventEnvelope getEnvelope() {
    // Never returns null. An unset field yields the shared default, so only hasEnvelope can tell
    // "unset" from "set to an empty envelope".
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }
  @java.lang.Override
  public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }

  public static final int ID_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private RegionID id_;
  /**
   * @return Whether the id field is set.
   */
  @java.lang.Override
  public boolean hasId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The id.
   */
  @java.lang.Override
  public RegionID getId() {
    // Follows the same rule as getEnvelope: the default RegionID is returned when the field is
    // unset, and hasId settles presence.
    return id_ == null ? RegionID.getDefaultInstance() : id_;
  }
  @java.lang.Override
  public RegionIDOrBuilder getIdOrBuilder() {
    return id_ == null ? RegionID.getDefaultInstance() : id_;
  }

  public static final int FROM_VERSION_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private Int32Value fromVersion_;
  /**
   * @return Whether the fromVersion field is set.
   */
  @java.lang.Override
  public boolean hasFromVersion() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The fromVersion.
   */
  @java.lang.Override
  public Int32Value getFromVersion() {
    // The wrapper type lets a version of 0 be told apart from no version. Int32Value.of(0) gives
    // hasFromVersion true and a value of 0, while an unset field gives false.
    return fromVersion_ == null ? Int32Value.getDefaultInstance() : fromVersion_;
  }
  @java.lang.Override
  public Int32ValueOrBuilder getFromVersionOrBuilder() {
    return fromVersion_ == null ? Int32Value.getDefaultInstance() : fromVersion_;
  }

  public static final int TO_VERSION_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private Int32Value toVersion_;
  /**
   * @return Whether the toVersion field is set.
   */
  @java.lang.Override
  public boolean hasToVersion() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * @return The toVersion.
   */
  @java.lang.Override
  public Int32Value getToVersion() {
    return toVersion_ == null ? Int32Value.getDefaultInstance() : toVersion_;
  }
  @java.lang.Override
  public Int32ValueOrBuilder getToVersionOrBuilder() {
    return toVersion_ == null ? Int32Value.getDefaultInstance() : toVersion_;
  }

  public static final int TRIGGER_FIELD_NUMBER = 5;
  /**
   * Kept as the raw wire number rather than the enum constant, so a number this enum does not
   * define is kept through a parse and written back unchanged.
   */
  private int trigger_ = 0;
  /**
   * @return The enum numeric value on the wire for trigger.
   */
  @java.lang.Override
  public int getTriggerValue() {
    return trigger_;
  }
  /**
   * @return The trigger.
   */
  @java.lang.Override
  public OnlineDataEvent.TriggerType getTrigger() {
    // forNumber returns null for a number with no constant; that case is reported as UNRECOGNIZED.
    // For example, if 99 has no constant, a parsed 99 gives UNRECOGNIZED here while
    // getTriggerValue still returns 99.
    OnlineDataEvent.TriggerType result =
        OnlineDataEvent.TriggerType.forNumber(
            trigger_);
    return result == null ? OnlineDataEvent.TriggerType.UNRECOGNIZED : result;
  }

  public static final int ERROR_FIELD_NUMBER = 6;
  private int error_ = 0;
  /**
   * @return The enum numeric value on the wire for error.
   */
  @java.lang.Override
  public int getErrorValue() {
    return error_;
  }
  /**
   * @return The error.
   */
  @java.lang.Override
  public OfflineMapUpdateEvent.ErrorCode getError() {
    // Maps an unknown number to UNRECOGNIZED in the same way, while getErrorValue keeps the raw
    // number.
    OfflineMapUpdateEvent.ErrorCode result =
        OfflineMapUpdateEvent.ErrorCode.forNumber(
            error_);
    return result == null ? OfflineMapUpdateEvent.ErrorCode.UNRECOGNIZED : result;
  }

  public static final int DURATION_IN_MILLISECONDS_FIELD_NUMBER = 7;
  @SuppressWarnings("serial")
  private Int64Value durationInMilliseconds_;
  /**
   * @return Whether the durationInMilliseconds field is set.
   */
  @java.lang.Override
  public boolean hasDurationInMilliseconds() {
    // In the message this field uses bit 0x10. The Builder tracks the same field as 0x40, and
    // buildPartial0 converts between the two.
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * @return The durationInMilliseconds.
   */
  @java.lang.Override
  public Int64Value getDurationInMilliseconds() {
    return durationInMilliseconds_ == null ? Int64Value.getDefaultInstance()
        : durationInMilliseconds_;
  }
  @java.lang.Override
  public Int64ValueOrBuilder getDurationInMillisecondsOrBuilder() {
    return durationInMilliseconds_ == null ? Int64Value.getDefaultInstance()
        : durationInMilliseconds_;
  }

  /**
   * The cache uses three states: -1 means not computed, 1 means initialized, 0 means not
   * initialized. This class only ever assigns -1 and 1.
   */
  private byte memoizedIsInitialized;

  @java.lang.Override
  public final boolean isInitialized() {
    // No field here is required, so the first call stores 1 and every later call returns true from
    // the cache.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Each message field is written only when its presence bit is set, in ascending field order.
    // An envelope that is set but empty still produces its tag and a zero length.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getEnvelope());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getId());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(3, getFromVersion());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(4, getToVersion());
    }
    // The enums have no presence bit. A value equal to the UNKNOWN_TRIGGER_TYPE number is left
    // out, so setting that value explicitly and leaving the field unset give identical bytes.
    if (trigger_ != OnlineDataEvent.TriggerType.UNKNOWN_TRIGGER_TYPE.getNumber()) {
      output.writeEnum(5, trigger_);
    }
    // The error field follows the same rule: a value equal to the UNKNOWN_ERROR number is not
    // written.
    if (error_ != OfflineMapUpdateEvent.ErrorCode.UNKNOWN_ERROR.getNumber()) {
      output.writeEnum(6, error_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(7, getDurationInMilliseconds());
    }
    // Fields this schema does not know, collected during parsing, are appended last so they
    // survive a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call computes it. Each condition below mirrors writeTo
    // exactly; if either side changes alone, the length prefix written by an enclosing message
    // would stop matching the bytes actually emitted.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // The count covers the tag, the varint length and the body. A 5-byte envelope under field 1
      // costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream.computeMessageSize(1, getEnvelope());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getId());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream.computeMessageSize(3, getFromVersion());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getToVersion());
    }
    if (trigger_ != OnlineDataEvent.TriggerType.UNKNOWN_TRIGGER_TYPE.getNumber()) {
      // The enum is sized as a varint of its number. A negative number is sign-extended and takes
      // 10 bytes.
      size += CodedOutputStream.computeEnumSize(5, trigger_);
    }
    if (error_ != OfflineMapUpdateEvent.ErrorCode.UNKNOWN_ERROR.getNumber()) {
      size += CodedOutputStream.computeEnumSize(6, error_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += CodedOutputStream.computeMessageSize(7, getDurationInMilliseconds());
    }
    size += getUnknownFields().getSerializedSize();
    // Cached only after every field has been counted, so a later call never sees a partial sum.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Any object that is not this type goes to the superclass comparison, which applies the
    // generic protobuf message rules.
    if (!(obj instanceof UpdateRegionInstalled)) {
      return super.equals(obj);
    }
    UpdateRegionInstalled other = (UpdateRegionInstalled) obj;

    // Presence is compared before content, so a message with an empty envelope set is not equal to
    // one with no envelope.
    if (hasEnvelope() != other.hasEnvelope()) {
      return false;
    }
    if (hasEnvelope()) {
      if (!getEnvelope()
          .equals(other.getEnvelope())) {
        return false;
      }
    }
    if (hasId() != other.hasId()) {
      return false;
    }
    if (hasId()) {
      if (!getId().equals(other.getId())) {
        return false;
      }
    }
    if (hasFromVersion() != other.hasFromVersion()) {
      return false;
    }
    if (hasFromVersion()) {
      if (!getFromVersion()
          .equals(other.getFromVersion())) {
        return false;
      }
    }
    if (hasToVersion() != other.hasToVersion()) {
      return false;
    }
    if (hasToVersion()) {
      if (!getToVersion()
          .equals(other.getToVersion())) {
        return false;
      }
    }
    // Enums are compared by raw number. Two different undefined numbers are therefore unequal,
    // even though getTrigger returns UNRECOGNIZED for both.
    if (trigger_ != other.trigger_) {
      return false;
    }
    if (error_ != other.error_) {
      return false;
    }
    if (hasDurationInMilliseconds() != other.hasDurationInMilliseconds()) {
      return false;
    }
    if (hasDurationInMilliseconds()) {
      if (!getDurationInMilliseconds()
          .equals(other.getDurationInMilliseconds())) {
        return false;
      }
    }
    // Unknown fields count too, so two messages with the same known fields but different leftover
    // parsed data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 marks the hash as not computed. If a message's hash really is 0, it is recomputed on every
    // call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash starts at 41 and multiplies by 19 to mix in the descriptor. Each present field then
    // adds its field number after a multiply by 37 and its value after a multiply by 53, wrapping
    // on int overflow.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasEnvelope()) {
      hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
      hash = (53 * hash) + getEnvelope().hashCode();
    }
    if (hasId()) {
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
    }
    if (hasFromVersion()) {
      hash = (37 * hash) + FROM_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getFromVersion().hashCode();
    }
    if (hasToVersion()) {
      hash = (37 * hash) + TO_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getToVersion().hashCode();
    }
    // Trigger and error are always mixed in, even at 0, which matches equals comparing them
    // without any presence test.
    hash = (37 * hash) + TRIGGER_FIELD_NUMBER;
    hash = (53 * hash) + trigger_;
    hash = (37 * hash) + ERROR_FIELD_NUMBER;
    hash = (53 * hash) + error_;
    if (hasDurationInMilliseconds()) {
      hash = (37 * hash) + DURATION_IN_MILLISECONDS_FIELD_NUMBER;
      hash = (53 * hash) + getDurationInMilliseconds().hashCode();
    }
    // Unknown fields are folded in last with factor 29, keeping this consistent with equals, which
    // also compares them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands the work to PARSER. The byte-based forms report malformed input
   * as InvalidProtocolBufferException.
   */
  public static UpdateRegionInstalled parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static UpdateRegionInstalled parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static UpdateRegionInstalled parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static UpdateRegionInstalled parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static UpdateRegionInstalled parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static UpdateRegionInstalled parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Treats everything left in the stream as one message. parseWithIOException lets stream read
   * failures surface as plain IOException.
   */
  public static UpdateRegionInstalled parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static UpdateRegionInstalled parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length first and then exactly that many bytes, which lets several messages
   * share one stream. It returns null when the stream is already at its end.
   */
  public static UpdateRegionInstalled parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static UpdateRegionInstalled parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads from a CodedInputStream the caller already holds, up to that stream's current end or
   * limit.
   */
  public static UpdateRegionInstalled parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static UpdateRegionInstalled parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance takes its short path and returns an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(UpdateRegionInstalled prototype) {
    // Copies the prototype's fields into a new builder through mergeFrom; the prototype itself is
    // left unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @java.lang.Override
  public Builder toBuilder() {
    // Merging from the default instance would copy nothing, so that case skips mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent, which is how a nested message
    // builder notifies the builder that owns it.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.UpdateRegionInstalled}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.obsatro.trace.fcd.ingest.sensoris.UpdateRegionInstalled)
      UpdateRegionInstalledOrBuilder {
    /**
     * Returns the same descriptor as the message class, so reflection on a builder sees the same
     * fields.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return OfflineMapUpdate
          .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return OfflineMapUpdate
          .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UpdateRegionInstalled.class, Builder.class);
    }

    // Construct using com.obsatro.trace.fcd.ingest.sensoris.UpdateRegionInstalled.newBuilder()
    private Builder() {
      // Builders made through newBuilder have no parent, so their changes notify no one.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * alwaysUseFieldBuilders is a runtime flag. When it is set, all five nested field builders are
     * created eagerly; otherwise each is created on first getXBuilder call or on first parse of
     * that field.
     */
    private void maybeForceBuilderInitialization() {
      if (UpdateRegionInstalled.alwaysUseFieldBuilders) {
        getEnvelopeFieldBuilder();
        getIdFieldBuilder();
        getFromVersionFieldBuilder();
        getToVersionFieldBuilder();
        getDurationInMillisecondsFieldBuilder();
      }
    }

    @java.lang.Override
    public Builder clear() {
      // Resets unknown fields and then every field. Disposing the nested builders detaches them,
      // so editing one that a caller kept afterwards no longer affects this builder.
      super.clear();
      bitField0_ = 0;
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      id_ = null;
      if (idBuilder_ != null) {
        idBuilder_.dispose();
        idBuilder_ = null;
      }
      fromVersion_ = null;
      if (fromVersionBuilder_ != null) {
        fromVersionBuilder_.dispose();
        fromVersionBuilder_ = null;
      }
      toVersion_ = null;
      if (toVersionBuilder_ != null) {
        toVersionBuilder_.dispose();
        toVersionBuilder_ = null;
      }
      trigger_ = 0;
      error_ = 0;
      durationInMilliseconds_ = null;
      if (durationInMillisecondsBuilder_ != null) {
        durationInMillisecondsBuilder_.dispose();
        durationInMillisecondsBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return OfflineMapUpdate
          .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_descriptor;
    }

    @java.lang.Override
    public UpdateRegionInstalled getDefaultInstanceForType() {
      return UpdateRegionInstalled.getDefaultInstance();
    }

    @java.lang.Override
    public UpdateRegionInstalled build() {
      // isInitialized has no required fields to check, so this test passes for every result and
      // build returns the same message buildPartial would.
      UpdateRegionInstalled result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public UpdateRegionInstalled buildPartial() {
      // When no builder bit is set, nothing is copied; the result then has default content but is
      // a new object, not DEFAULT_INSTANCE.
      UpdateRegionInstalled result = new UpdateRegionInstalled(this);
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    /**
     * Maps the builder bits onto the message bits. Example: builder bits 0x71 (envelope, trigger,
     * error, duration) give to_bitField0_ 0x11, with trigger_ and error_ copied as values that
     * carry no bit.
     */
    private void buildPartial0(UpdateRegionInstalled result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Once a nested builder exists it holds the value and envelope_ is null, so the value is
        // built from it; otherwise the plain field is used.
        result.envelope_ = envelopeBuilder_ == null
            ? envelope_
            : envelopeBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.id_ = idBuilder_ == null
            ? id_
            : idBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.fromVersion_ = fromVersionBuilder_ == null
            ? fromVersion_
            : fromVersionBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.toVersion_ = toVersionBuilder_ == null
            ? toVersion_
            : toVersionBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      // The trigger and error bits only decide whether a value is copied. An unflagged enum keeps
      // the 0 set by the constructor.
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.trigger_ = trigger_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.error_ = error_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.durationInMilliseconds_ = durationInMillisecondsBuilder_ == null
            ? durationInMilliseconds_
            : durationInMillisecondsBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      // ORed into a mask that starts at 0 in a new result, so this is effectively an assignment.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }

    /**
     * These reflective overrides only narrow the return type to Builder for chaining. The behavior
     * is the base class's, driven by the field accessor table.
     */
    @java.lang.Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @java.lang.Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @java.lang.Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @java.lang.Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index,
        Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @java.lang.Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }

    @java.lang.Override
    public Builder mergeFrom(Message other) {
      // A message of this type takes the typed path below. Any other message is merged
      // reflectively by the superclass, which rejects a message whose descriptor does not match.
      if (other instanceof UpdateRegionInstalled) {
        return mergeFrom((UpdateRegionInstalled) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(UpdateRegionInstalled other) {
      // The default instance has nothing set, so merging it would change nothing.
      if (other == UpdateRegionInstalled.getDefaultInstance()) {
        return this;
      }
      // Message fields present in other are merged into the existing value field by field rather
      // than replacing it.
      if (other.hasEnvelope()) {
        mergeEnvelope(other.getEnvelope());
      }
      if (other.hasId()) {
        mergeId(other.getId());
      }
      if (other.hasFromVersion()) {
        mergeFromVersion(other.getFromVersion());
      }
      if (other.hasToVersion()) {
        mergeToVersion(other.getToVersion());
      }
      // Only nonzero enums in other are copied, so other's 0 never overwrites a value already set
      // here. For example, this trigger 3 and other's 0 leave 3.
      if (other.trigger_ != 0) {
        setTriggerValue(other.getTriggerValue());
      }
      if (other.error_ != 0) {
        setErrorValue(other.getErrorValue());
      }
      if (other.hasDurationInMilliseconds()) {
        mergeDurationInMilliseconds(other.getDurationInMilliseconds());
      }
      // Unknown fields from other are added to this builder's own rather than replacing them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The builder has no required fields either, so it always reports itself as initialized.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is read, leaving the builder untouched.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or of the current limit, which ends the
          // loop.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 is field 1 with wire type 2. readMessage merges into the nested builder, so
            // the same field appearing twice in the input combines instead of the second copy
            // replacing the first.
            case 10: {
              input.readMessage(
                  getEnvelopeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // Tag 18 is (2 << 3) | 2, the length-delimited RegionID.
            case 18: {
              input.readMessage(
                  getIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 26 is (3 << 3) | 2. Tag 34 below is field 4 with the same wire type.
            case 26: {
              input.readMessage(
                  getFromVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getToVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            // Tag 40 is (5 << 3) | 0, a varint. readEnum keeps the raw number even when no enum
            // constant matches it, and builder bit 0x10 records the set.
            case 40: {
              trigger_ = input.readEnum();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            // Tag 48 is (6 << 3) | 0; builder bit 0x20 records the set.
            case 48: {
              error_ = input.readEnum();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            // Tag 58 is (7 << 3) | 2. Builder bit 0x40 tracks duration here, even though the
            // message uses 0x10 for it.
            case 58: {
              input.readMessage(
                  getDurationInMillisecondsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            // Any other tag, including a known field number arriving with an unexpected wire type,
            // goes to the unknown field set. A false return means an end-group tag was read.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the failure wraps an underlying IOException, that exception is rethrown instead of
        // the wrapper.
        throw e.unwrapIOException();
      } finally {
        // Runs even after a failure, so a parent builder still learns about the fields merged
        // before the error.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Builder presence mask: 0x01 envelope, 0x02 id, 0x04 fromVersion, 0x08 toVersion, 0x10
     * trigger, 0x20 error, 0x40 duration.
     */
    private int bitField0_;

    /**
     * At most one of envelope_ and envelopeBuilder_ holds the value. Once the nested builder
     * exists, envelope_ is nulled and the builder becomes the only source.
     */
    private EventEnvelope envelope_;
    private SingleFieldBuilderV3<
          EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
    /**
     * @return Whether the envelope field is set.
     */
    public boolean hasEnvelope() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The envelope.
     */
    public EventEnvelope getEnvelope() {
      // Prefers the nested builder when one exists, building its current message; otherwise it
      // returns the stored value or the default.
      if (envelopeBuilder_ == null) {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
      } else {
        return envelopeBuilder_.getMessage();
      }
    }
    /**
     * Replaces the value outright rather than merging. Without a nested builder, a null value
     * throws before anything changes.
     */
    public Builder setEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        envelope_ = value;
      } else {
        envelopeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * builderForValue is built right away, so later edits to it do not reach this builder.
     */
    public Builder setEnvelope(
        EventEnvelope.Builder builderForValue) {
      if (envelopeBuilder_ == null) {
        envelope_ = builderForValue.build();
      } else {
        envelopeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * An existing non-default value is merged field by field through a nested builder, which this
     * creates. An unset or default value is simply replaced by the argument.
     */
    public Builder mergeEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)
          && envelope_ != null
          && envelope_ != EventEnvelope.getDefaultInstance()) {
          getEnvelopeBuilder().mergeFrom(value);
        } else {
          envelope_ = value;
        }
      } else {
        envelopeBuilder_.mergeFrom(value);
      }
      // In the merge-through-builder branch, getEnvelopeBuilder has already set the bit and
      // envelope_ is null by now.
      if (envelope_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * Clears the bit, the stored value and any nested builder; hasEnvelope returns false
     * afterwards.
     */
    public Builder clearEnvelope() {
      bitField0_ = (bitField0_ & ~0x00000001);
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * Marks the field present even if the caller never edits the returned builder. A later build
     * then writes an empty envelope.
     */
    public EventEnvelope.Builder getEnvelopeBuilder() {
      bitField0_ |= 0x00000001;
      onChanged();
      return getEnvelopeFieldBuilder().getBuilder();
    }
    /**
     * Gives a read view without building; changes made afterwards through the nested builder show
     * up in it.
     */
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
      if (envelopeBuilder_ != null) {
        return envelopeBuilder_.getMessageOrBuilder();
      } else {
        return envelope_ == null
            ? EventEnvelope.getDefaultInstance() : envelope_;
      }
    }
    private SingleFieldBuilderV3<
        EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
        getEnvelopeFieldBuilder() {
      // Seeds the nested builder with the current value (the default if unset) and makes this
      // builder its parent. isClean tells it whether this builder still has changes not yet
      // reported.
      if (envelopeBuilder_ == null) {
        envelopeBuilder_ = new SingleFieldBuilderV3<>(
            getEnvelope(),
            getParentForChildren(),
            isClean());
        envelope_ = null;
      }
      return envelopeBuilder_;
    }

    private RegionID id_;
    private SingleFieldBuilderV3<
          RegionID, RegionID.Builder, RegionIDOrBuilder> idBuilder_;
    /**
     * @return Whether the id field is set.
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The id.
     */
    public RegionID getId() {
      if (idBuilder_ == null) {
        return id_ == null ? RegionID.getDefaultInstance() : id_;
      } else {
        return idBuilder_.getMessage();
      }
    }
    /**
     * Replaces the id wholesale. Without a nested builder, a null value throws before the bit
     * changes.
     */
    public Builder setId(RegionID value) {
      if (idBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
      } else {
        idBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    public Builder setId(
        RegionID.Builder builderForValue) {
      if (idBuilder_ == null) {
        id_ = builderForValue.build();
      } else {
        idBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * Merges the same way as mergeEnvelope: a present, non-default RegionID is combined field by
     * field, and anything else is replaced.
     */
    public Builder mergeId(RegionID value) {
      if (idBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)
          && id_ != null
          && id_ != RegionID.getDefaultInstance()) {
          getIdBuilder().mergeFrom(value);
        } else {
          id_ = value;
        }
      } else {
        idBuilder_.mergeFrom(value);
      }
      if (id_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    public Builder clearId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      id_ = null;
      if (idBuilder_ != null) {
        idBuilder_.dispose();
        idBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * Like getEnvelopeBuilder, this sets hasId to true even when the returned builder is never
     * edited.
     */
    public RegionID.Builder getIdBuilder() {
      bitField0_ |= 0x00000002;
      onChanged();
      return getIdFieldBuilder().getBuilder();
    }
    public RegionIDOrBuilder getIdOrBuilder() {
      if (idBuilder_ != null) {
        return idBuilder_.getMessageOrBuilder();
      } else {
        return id_ == null ?
            RegionID.getDefaultInstance() : id_;
      }
    }
    private SingleFieldBuilderV3<
        RegionID, RegionID.Builder, RegionIDOrBuilder>
        getIdFieldBuilder() {
      // Moves the value into the new nested builder and nulls id_, which is why the getters check
      // idBuilder_ first.
      if (idBuilder_ == null) {
        idBuilder_ = new SingleFieldBuilderV3<>(
            getId(),
            getParentForChildren(),
            isClean());
        id_ = null;
      }
      return idBuilder_;
    }

    private Int32Value fromVersion_;
    private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder> fromVersionBuilder_;
    /**
     * @return Whether the fromVersion field is set.
     */
    public boolean hasFromVersion() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The fromVersion.
     */
    public Int32Value getFromVersion() {
      if (fromVersionBuilder_ == null) {
        return fromVersion_ == null ? Int32Value.getDefaultInstance() : fromVersion_;
      } else {
        return fromVersionBuilder_.getMessage();
      }
    }
    /**
     * Int32Value.of(0) still counts as set: the bit is raised and build writes field 3 with an
     * empty body.
     */
    public Builder setFromVersion(Int32Value value) {
      if (fromVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        fromVersion_ = value;
      } else {
        fromVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    public Builder setFromVersion(
        Int32Value.Builder builderForValue) {
      if (fromVersionBuilder_ == null) {
        fromVersion_ = builderForValue.build();
      } else {
        fromVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * Merging Int32Value copies only a nonzero inner value. An existing 7 merged with 0 stays 7,
     * while 7 merged with 9 becomes 9.
     */
    public Builder mergeFromVersion(Int32Value value) {
      if (fromVersionBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)
          && fromVersion_ != null
          && fromVersion_ != Int32Value.getDefaultInstance()) {
          getFromVersionBuilder().mergeFrom(value);
        } else {
          fromVersion_ = value;
        }
      } else {
        fromVersionBuilder_.mergeFrom(value);
      }
      if (fromVersion_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * Clearing is the only way back to "no fromVersion"; setting Int32Value.of(0) leaves the field
     * present.
     */
    public Builder clearFromVersion() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fromVersion_ = null;
      if (fromVersionBuilder_ != null) {
        fromVersionBuilder_.dispose();
        fromVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public Int32Value.Builder getFromVersionBuilder() {
      bitField0_ |= 0x00000004;
      onChanged();
      return getFromVersionFieldBuilder().getBuilder();
    }
    public Int32ValueOrBuilder getFromVersionOrBuilder() {
      if (fromVersionBuilder_ != null) {
        return fromVersionBuilder_.getMessageOrBuilder();
      } else {
        return fromVersion_ == null
            ? Int32Value.getDefaultInstance() : fromVersion_;
      }
    }
    private SingleFieldBuilderV3<
        Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        getFromVersionFieldBuilder() {
      if (fromVersionBuilder_ == null) {
        fromVersionBuilder_ = new SingleFieldBuilderV3<>(
            getFromVersion(),
            getParentForChildren(),
            isClean());
        fromVersion_ = null;
      }
      return fromVersionBuilder_;
    }

    private Int32Value toVersion_;
    private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder> toVersionBuilder_;
    /**
     * @return Whether the toVersion field is set.
     */
    public boolean hasToVersion() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The toVersion.
     */
    public Int32Value getToVersion() {
      if (toVersionBuilder_ == null) {
        return toVersion_ == null ? Int32Value.getDefaultInstance() : toVersion_;
      } else {
        return toVersionBuilder_.getMessage();
      }
    }
    /**
     * Same replacement rule as setFromVersion, for field 4.
     */
    public Builder setToVersion(Int32Value value) {
      if (toVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        toVersion_ = value;
      } else {
        toVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    public Builder setToVersion(
        Int32Value.Builder builderForValue) {
      if (toVersionBuilder_ == null) {
        toVersion_ = builderForValue.build();
      } else {
        toVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * Same merge rule as mergeFromVersion: a zero inner value in the argument leaves an existing
     * nonzero toVersion unchanged.
     */
    public Builder mergeToVersion(Int32Value value) {
      if (toVersionBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)
          && toVersion_ != null
          && toVersion_ != Int32Value.getDefaultInstance()) {
          getToVersionBuilder().mergeFrom(value);
        } else {
          toVersion_ = value;
        }
      } else {
        toVersionBuilder_.mergeFrom(value);
      }
      if (toVersion_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    public Builder clearToVersion() {
      bitField0_ = (bitField0_ & ~0x00000008);
      toVersion_ = null;
      if (toVersionBuilder_ != null) {
        toVersionBuilder_.dispose();
        toVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public Int32Value.Builder getToVersionBuilder() {
      bitField0_ |= 0x00000008;
      onChanged();
      return getToVersionFieldBuilder().getBuilder();
    }
    public Int32ValueOrBuilder getToVersionOrBuilder() {
      if (toVersionBuilder_ != null) {
        return toVersionBuilder_.getMessageOrBuilder();
      } else {
        return toVersion_ == null
            ? Int32Value.getDefaultInstance() : toVersion_;
      }
    }
    private SingleFieldBuilderV3<
        Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        getToVersionFieldBuilder() {
      // Hands the current value to the nested builder and nulls the plain field, so only one copy
      // exists from then on.
      if (toVersionBuilder_ == null) {
        toVersionBuilder_ = new SingleFieldBuilderV3<>(
            getToVersion(),
            getParentForChildren(),
            isClean());
        toVersion_ = null;
      }
      return toVersionBuilder_;
    }

    /**
     * Bit 0x10 records that trigger was set. It only decides whether buildPartial0 copies the
     * value, since the message keeps no presence for it.
     */
    private int trigger_ = 0;
    /**
     * @return The enum numeric value on the wire for trigger.
     */
    @java.lang.Override public int getTriggerValue() {
      return trigger_;
    }
    /**
     * @param value The enum numeric value on the wire for trigger to set.
     * @return This builder for chaining.
     */
    public Builder setTriggerValue(int value) {
      // Accepts any int, including numbers with no enum constant; getTrigger then returns
      // UNRECOGNIZED for them.
      trigger_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * @return The trigger.
     */
    @java.lang.Override
    public OnlineDataEvent.TriggerType getTrigger() {
      OnlineDataEvent.TriggerType result =
          OnlineDataEvent.TriggerType.forNumber(
              trigger_);
      return result == null ? OnlineDataEvent.TriggerType.UNRECOGNIZED : result;
    }
    /**
     * @param value The trigger to set.
     * @return This builder for chaining.
     */
    public Builder setTrigger(OnlineDataEvent.TriggerType value) {
      // Null is rejected. Passing UNRECOGNIZED throws from getNumber, as it has no wire number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      trigger_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTrigger() {
      // Resets to 0 and clears the bit, so buildPartial0 leaves the message's trigger at its
      // constructor default.
      bitField0_ = (bitField0_ & ~0x00000010);
      trigger_ = 0;
      onChanged();
      return this;
    }

    private int error_ = 0;
    /**
     * @return The enum numeric value on the wire for error.
     */
    @java.lang.Override public int getErrorValue() {
      return error_;
    }
    /**
     * @param value The enum numeric value on the wire for error to set.
     * @return This builder for chaining.
     */
    public Builder setErrorValue(int value) {
      // Stores the raw number unchecked; an undefined value round-trips through build and writeTo.
      error_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * @return The error.
     */
    @java.lang.Override
    public OfflineMapUpdateEvent.ErrorCode getError() {
      OfflineMapUpdateEvent.ErrorCode result =
          OfflineMapUpdateEvent.ErrorCode.forNumber(
              error_);
      return result == null ? OfflineMapUpdateEvent.ErrorCode.UNRECOGNIZED : result;
    }
    /**
     * @param value The error to set.
     * @return This builder for chaining.
     */
    public Builder setError(OfflineMapUpdateEvent.ErrorCode value) {
      // Null is rejected. As with setTrigger, UNRECOGNIZED has no number and throws.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      error_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearError() {
      // After this, build leaves error at 0, which writeTo skips only if the UNKNOWN_ERROR number
      // is 0.
      bitField0_ = (bitField0_ & ~0x00000020);
      error_ = 0;
      onChanged();
      return this;
    }

    /**
     * Tracked with builder bit 0x40, which buildPartial0 turns into message bit 0x10.
     */
    private Int64Value durationInMilliseconds_;
    private SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> durationInMillisecondsBuilder_;
    /**
     * @return Whether the durationInMilliseconds field is set.
     */
    public boolean hasDurationInMilliseconds() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The durationInMilliseconds.
     */
    public Int64Value getDurationInMilliseconds() {
      if (durationInMillisecondsBuilder_ == null) {
        return durationInMilliseconds_ == null
            ? Int64Value.getDefaultInstance()
            : durationInMilliseconds_;
      } else {
        return durationInMillisecondsBuilder_.getMessage();
      }
    }
    public Builder setDurationInMilliseconds(Int64Value value) {
      if (durationInMillisecondsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        durationInMilliseconds_ = value;
      } else {
        durationInMillisecondsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    public Builder setDurationInMilliseconds(
        Int64Value.Builder builderForValue) {
      if (durationInMillisecondsBuilder_ == null) {
        durationInMilliseconds_ = builderForValue.build();
      } else {
        durationInMillisecondsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * Int64Value merges copy only a nonzero inner value. An existing 500 ms merged with 0 stays
     * 500, while 500 merged with 1200 becomes 1200.
     */
    public Builder mergeDurationInMilliseconds(Int64Value value) {
      if (durationInMillisecondsBuilder_ == null) {
        if (((bitField0_ & 0x00000040) != 0)
          && durationInMilliseconds_ != null
          && durationInMilliseconds_ != Int64Value.getDefaultInstance()) {
          getDurationInMillisecondsBuilder().mergeFrom(value);
        } else {
          durationInMilliseconds_ = value;
        }
      } else {
        durationInMillisecondsBuilder_.mergeFrom(value);
      }
      if (durationInMilliseconds_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * Removes the duration entirely, so hasDurationInMilliseconds is false on the next build.
     */
    public Builder clearDurationInMilliseconds() {
      bitField0_ = (bitField0_ & ~0x00000040);
      durationInMilliseconds_ = null;
      if (durationInMillisecondsBuilder_ != null) {
        durationInMillisecondsBuilder_.dispose();
        durationInMillisecondsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * Raises bit 0x40 before returning, so the duration is written even if left at its default.
     */
    public Int64Value.Builder getDurationInMillisecondsBuilder() {
      bitField0_ |= 0x00000040;
      onChanged();
      return getDurationInMillisecondsFieldBuilder().getBuilder();
    }
    public Int64ValueOrBuilder getDurationInMillisecondsOrBuilder() {
      if (durationInMillisecondsBuilder_ != null) {
        return durationInMillisecondsBuilder_.getMessageOrBuilder();
      } else {
        return durationInMilliseconds_ == null
            ? Int64Value.getDefaultInstance() : durationInMilliseconds_;
      }
    }
    private SingleFieldBuilderV3<
        Int64Value, Int64Value.Builder, Int64ValueOrBuilder>
        getDurationInMillisecondsFieldBuilder() {
      // Seeds the nested builder with the current duration and nulls the plain field.
      if (durationInMillisecondsBuilder_ == null) {
        durationInMillisecondsBuilder_ = new SingleFieldBuilderV3<>(
            getDurationInMilliseconds(),
            getParentForChildren(),
            isClean());
        durationInMilliseconds_ = null;
      }
      return durationInMillisecondsBuilder_;
    }

    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the whole unknown field set, unlike mergeUnknownFields below, which adds to it.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:com.obsatro.trace.fcd.ingest.sensoris.UpdateRegionInstalled)
  }

  // @@protoc_insertion_point(class_scope:com.obsatro.trace.fcd.ingest.sensoris.UpdateRegionInstalled)
  private static final UpdateRegionInstalled DEFAULT_INSTANCE;
  static {
    // The shared empty instance. mergeFrom and toBuilder compare against it by identity to skip
    // work.
    DEFAULT_INSTANCE = new UpdateRegionInstalled();
  }

  public static UpdateRegionInstalled getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse starts with a new builder, so the parser keeps no state between calls and one
   * instance serves all callers.
   */
  private static final Parser<UpdateRegionInstalled>
      PARSER = new AbstractParser<UpdateRegionInstalled>() {
    @java.lang.Override
    public UpdateRegionInstalled parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partial message built so far is attached to the exception, so callers can read what
        // was decoded before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // An initialization failure is turned into InvalidProtocolBufferException, so
        // parsePartialFrom reports every failure with one type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped the same way, carrying the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial, not build, so no initialization check happens here; the public
      // parseFrom entry points apply that check on the result.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the shared stateless parser, for example for reading repeated messages from a stream.
   */
  public static Parser<UpdateRegionInstalled> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<UpdateRegionInstalled> getParserForType() {
    // Returns the same shared parser for reflective and generic callers.
    return PARSER;
  }

  @java.lang.Override
  public UpdateRegionInstalled getDefaultInstanceForType() {
    // Shares the instance that getDefaultInstance returns, so both give the same object.
    return DEFAULT_INSTANCE;
  }

}
