/*
 * Defines a protobuf message for a traffic data request event. It holds an event envelope, three
 * optional Int64Value wrappers for outgoing volume, incoming volume and duration, and two enum
 * codes for the request's reason and status. The message class exposes only getters; instances
 * come either from the nested Builder or from PARSER, which feeds a wire stream through
 * Builder.mergeFrom and then buildPartial. Presence of the four message fields is tracked in
 * bitField0_, which writeTo, getSerializedSize, equals and hashCode all consult, while the two
 * enums are left off the wire when they equal their UNKNOWN constant. Serialized size and hash
 * code are cached on the instance after their first computation.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.traffic.Traffic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public final class TrafficDataRequested extends GeneratedMessageV3 implements TrafficDataRequestedOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Presence bits for the message fields: 0x1 envelope, 0x2 outgoing volume, 0x4 incoming volume,
   * 0x8 duration. Only Builder.buildPartial0 sets them, and it copies no presence bit for the two
   * enums.
   */
  private int bitField0_;

  /**
   * Used by Builder.buildPartial; super(builder) takes the builder's unknown fields, both enum
   * codes start at 0, and the initialization cache starts at -1 (not yet checked). buildPartial0
   * then overwrites only the fields the builder marked.
   */
  private TrafficDataRequested(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.reasonCode_ = 0;
    this.statusCode_ = 0;
    this.memoizedIsInitialized = -1;
  }

  /**
   * Backs DEFAULT_INSTANCE and newInstance; every message field stays null, so each getter falls
   * back to its type's default instance.
   */
  private TrafficDataRequested() {
    this.memoizedIsInitialized = -1;
    this.reasonCode_ = 0;
    this.statusCode_ = 0;
  }

  @Override
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new TrafficDataRequested();
  }

  /**
   * Shared with Builder.getDescriptor and getDescriptorForType; hashCode also mixes this
   * descriptor's hash into every message hash.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return TrafficDataRequestedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Reflection-based accessors need the table bound to both the message and the builder class
    // before first use, which ensureFieldAccessorsInitialized does once.
    return TrafficDataRequestedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_fieldAccessorTable.ensureFieldAccessorsInitialized(TrafficDataRequested.class, TrafficDataRequested.Builder.class);
  }

  public static final int ENVELOPE_FIELD_NUMBER = 1;
  private EventEnvelope envelope_;
  @Override
  public boolean hasEnvelope() {
    // Presence comes from bit 0x1, not from a null check, so an envelope that was set to its empty
    // default still reports true.
    return ((this.bitField0_ & 1) != 0);
  }

  @Override
  public EventEnvelope getEnvelope() {
    // Never returns null: an unset envelope reads as EventEnvelope's default instance, so callers
    // must use hasEnvelope to tell unset from empty.
    return (this.envelope_ == null) ? EventEnvelope.getDefaultInstance() : this.envelope_;
  }

  @Override
  public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
    return (this.envelope_ == null) ? EventEnvelope.getDefaultInstance() : this.envelope_;
  }

  public static final int OUTGOING_VOLUME_FIELD_NUMBER = 2;
  private Int64Value outgoingVolume_;
  @Override
  public boolean hasOutgoingVolume() {
    // Bit 0x2 records presence; getOutgoingVolume alone cannot tell an unset field from one set to
    // zero.
    return ((this.bitField0_ & 2) != 0);
  }

  @Override
  public Int64Value getOutgoingVolume() {
    // The Int64Value wrapper lets "not sent" differ from a sent value of 0; both read as a value
    // of 0 here, and only hasOutgoingVolume separates them.
    return (this.outgoingVolume_ == null) ? Int64Value.getDefaultInstance() : this.outgoingVolume_;
  }

  @Override
  public Int64ValueOrBuilder getOutgoingVolumeOrBuilder() {
    return (this.outgoingVolume_ == null) ? Int64Value.getDefaultInstance() : this.outgoingVolume_;
  }

  public static final int INCOMING_VOLUME_FIELD_NUMBER = 3;
  private Int64Value incomingVolume_;
  @Override
  public boolean hasIncomingVolume() {
    // Bit 0x4 records presence of the incoming volume, independent of its value.
    return ((this.bitField0_ & 4) != 0);
  }

  @Override
  public Int64Value getIncomingVolume() {
    return (this.incomingVolume_ == null) ? Int64Value.getDefaultInstance() : this.incomingVolume_;
  }

  @Override
  public Int64ValueOrBuilder getIncomingVolumeOrBuilder() {
    return (this.incomingVolume_ == null) ? Int64Value.getDefaultInstance() : this.incomingVolume_;
  }

  public static final int DURATION_FIELD_NUMBER = 4;
  private Int64Value duration_;
  @Override
  public boolean hasDuration() {
    // Bit 0x8 records presence of the duration; an unset duration still reads as a default
    // Int64Value.
    return ((this.bitField0_ & 8) != 0);
  }

  @Override
  public Int64Value getDuration() {
    return (this.duration_ == null) ? Int64Value.getDefaultInstance() : this.duration_;
  }

  @Override
  public Int64ValueOrBuilder getDurationOrBuilder() {
    return (this.duration_ == null) ? Int64Value.getDefaultInstance() : this.duration_;
  }

  public static final int REASON_CODE_FIELD_NUMBER = 5;
  private int reasonCode_;
  @Override
  public int getReasonCodeValue() {
    // The raw wire number, kept as is even when no DataRequestReason constant matches it.
    return this.reasonCode_;
  }

  @Override
  public Traffic.DataRequestReason getReasonCode() {
    // forNumber returns null for a number with no constant; that case maps to UNRECOGNIZED rather
    // than null, while getReasonCodeValue still returns the original number.
    Traffic.DataRequestReason dataRequestReason = Traffic.DataRequestReason.forNumber(this.reasonCode_);
    return (dataRequestReason == null) ? Traffic.DataRequestReason.UNRECOGNIZED : dataRequestReason;
  }

  public static final int STATUS_CODE_FIELD_NUMBER = 6;
  private int statusCode_;
  @Override
  public int getStatusCodeValue() {
    // The raw status number, preserved even when unrecognized, so it can be written back
    // unchanged.
    return this.statusCode_;
  }

  @Override
  public Traffic.DataRequestStatus getStatusCode() {
    // As with the reason code, an unmatched number reads as UNRECOGNIZED instead of null.
    Traffic.DataRequestStatus dataRequestStatus = Traffic.DataRequestStatus.forNumber(this.statusCode_);
    return (dataRequestStatus == null) ? Traffic.DataRequestStatus.UNRECOGNIZED : dataRequestStatus;
  }

  /**
   * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized;

  @Override
  public final boolean isInitialized() {
    // No field of this message is required, so the first call stores 1 and returns true, and later
    // calls return the cached answer.
    byte b = this.memoizedIsInitialized;
    if (b == 1)
      return true; 
    if (b == 0)
      return false; 
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order. Message fields go out whenever their presence
   * bit is set, even if their value is empty, so a set but empty envelope still produces a tag and
   * a zero length. Unknown fields kept from parsing are appended last so they survive a round
   * trip.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((this.bitField0_ & 0x1) != 0)
      output.writeMessage(1, getEnvelope()); 
    if ((this.bitField0_ & 0x2) != 0)
      output.writeMessage(2, getOutgoingVolume()); 
    if ((this.bitField0_ & 0x4) != 0)
      output.writeMessage(3, getIncomingVolume()); 
    if ((this.bitField0_ & 0x8) != 0)
      output.writeMessage(4, getDuration()); 
    // Enums have no presence bit here; a code equal to the UNKNOWN constant's number is omitted,
    // and a reader then sees the default.
    if (this.reasonCode_ != Traffic.DataRequestReason.UNKNOWN_REQUEST_REASON.getNumber())
      output.writeEnum(5, this.reasonCode_); 
    if (this.statusCode_ != Traffic.DataRequestStatus.UNKNOWN_REQUEST_STATUS.getNumber())
      output.writeEnum(6, this.statusCode_); 
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first computation; caching is sound because a built
    // message's fields are not reassigned.
    int size = this.memoizedSize;
    if (size != -1)
      return size; 
    size = 0;
    // These conditions must match writeTo exactly, or a length prefix computed from this size
    // would disagree with the bytes actually written.
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputStream.computeMessageSize(1, getEnvelope()); 
    // computeMessageSize adds tag, length varint and body. For example, an Int64Value holding 300
    // has a 3-byte body (tag 0x08 plus the 2-byte varint 0xAC 0x02), so field 2 costs 1 + 1 + 3 =
    // 5 bytes.
    if ((this.bitField0_ & 0x2) != 0)
      size += CodedOutputStream.computeMessageSize(2, getOutgoingVolume()); 
    if ((this.bitField0_ & 0x4) != 0)
      size += CodedOutputStream.computeMessageSize(3, getIncomingVolume()); 
    if ((this.bitField0_ & 0x8) != 0)
      size += CodedOutputStream.computeMessageSize(4, getDuration()); 
    // computeEnumSize counts one tag byte plus the value as an int32 varint; a negative number is
    // sign-extended and takes 10 bytes.
    if (this.reasonCode_ != Traffic.DataRequestReason.UNKNOWN_REQUEST_REASON.getNumber())
      size += CodedOutputStream.computeEnumSize(5, this.reasonCode_); 
    if (this.statusCode_ != Traffic.DataRequestStatus.UNKNOWN_REQUEST_STATUS.getNumber())
      size += CodedOutputStream.computeEnumSize(6, this.statusCode_); 
    size += getUnknownFields().getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    // Objects of any other type fall back to the base class comparison instead of returning false
    // directly.
    if (!(obj instanceof TrafficDataRequested))
      return super.equals(obj); 
    TrafficDataRequested other = (TrafficDataRequested)obj;
    // Presence is compared before value, so an unset field and a field set to its empty default
    // are unequal even though their getters return equal values.
    if (hasEnvelope() != other.hasEnvelope())
      return false; 
    if (hasEnvelope() && 
      !getEnvelope().equals(other.getEnvelope()))
      return false; 
    if (hasOutgoingVolume() != other.hasOutgoingVolume())
      return false; 
    if (hasOutgoingVolume() && 
      !getOutgoingVolume().equals(other.getOutgoingVolume()))
      return false; 
    if (hasIncomingVolume() != other.hasIncomingVolume())
      return false; 
    if (hasIncomingVolume() && 
      !getIncomingVolume().equals(other.getIncomingVolume()))
      return false; 
    if (hasDuration() != other.hasDuration())
      return false; 
    if (hasDuration() && 
      !getDuration().equals(other.getDuration()))
      return false; 
    // Raw numbers are compared, so two different unrecognized numbers are unequal even though both
    // read as UNRECOGNIZED.
    if (this.reasonCode_ != other.reasonCode_)
      return false; 
    if (this.statusCode_ != other.statusCode_)
      return false; 
    if (!getUnknownFields().equals(other.getUnknownFields()))
      return false; 
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed; a hash that truly comes out as 0 is simply recomputed on
    // each call, with the same result.
    if (this.memoizedHashCode != 0)
      return this.memoizedHashCode; 
    // Each present field mixes in its field number (times 37) and then its value (times 53), so
    // equal values in different fields still change the hash differently.
    int hash = 779 + getDescriptor().hashCode();
    if (hasEnvelope()) {
      hash = 37 * hash + 1;
      hash = 53 * hash + getEnvelope().hashCode();
    } 
    if (hasOutgoingVolume()) {
      hash = 37 * hash + 2;
      hash = 53 * hash + getOutgoingVolume().hashCode();
    } 
    if (hasIncomingVolume()) {
      hash = 37 * hash + 3;
      hash = 53 * hash + getIncomingVolume().hashCode();
    } 
    if (hasDuration()) {
      hash = 37 * hash + 4;
      hash = 53 * hash + getDuration().hashCode();
    } 
    // Both enums are mixed in unconditionally because they have no presence bit, matching equals,
    // which compares them regardless of value.
    hash = 37 * hash + 5;
    hash = 53 * hash + this.reasonCode_;
    hash = 37 * hash + 6;
    hash = 53 * hash + this.statusCode_;
    // Unknown fields take part in the hash, matching equals, which also compares them.
    hash = 29 * hash + getUnknownFields().hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-based overload delegates to PARSER and reports malformed input as
   * InvalidProtocolBufferException.
   */
  public static TrafficDataRequested parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static TrafficDataRequested parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static TrafficDataRequested parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static TrafficDataRequested parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static TrafficDataRequested parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static TrafficDataRequested parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream overloads go through parseWithIOException, so a read failure from the stream surfaces
   * as IOException rather than being wrapped as a parse error.
   */
  public static TrafficDataRequested parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static TrafficDataRequested parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from one stream.
   */
  public static TrafficDataRequested parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static TrafficDataRequested parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static TrafficDataRequested parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static TrafficDataRequested parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes its this == DEFAULT_INSTANCE branch, yielding an empty
    // Builder without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(TrafficDataRequested prototype) {
    // Copies only the prototype's present message fields, its nonzero enum codes and its unknown
    // fields into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so merging it is skipped.
    return (this == DEFAULT_INSTANCE) ? new Builder() : (
      new Builder()).mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    // A builder created with a parent reports its edits to that parent, for use when this message
    // sits inside another message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Each of the four message fields lives either in its plain field (such as envelope_) or, once a
   * nested builder has been requested, in its SingleFieldBuilderV3, never in both. bitField0_ uses
   * 0x1 to 0x8 for message presence and 0x10 and 0x20 for whether the reason and status codes were
   * set; buildPartial0 reads these bits to decide what to copy.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TrafficDataRequestedOrBuilder {
    private int bitField0_;

    private EventEnvelope envelope_;
    /**
     * Created lazily by getEnvelopeFieldBuilder; once it exists, envelope_ is null and every
     * envelope getter and setter goes through it.
     */
    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;

    @Override
    public boolean hasEnvelope() {
      return ((this.bitField0_ & 0x1) != 0);
    }

    @Override
    public EventEnvelope getEnvelope() {
      // The plain field is read only while no field builder exists; afterwards the field builder
      // holds the current value.
      if (this.envelopeBuilder_ == null)
        return (this.envelope_ == null) ? EventEnvelope.getDefaultInstance() : this.envelope_; 
      return this.envelopeBuilder_.getMessage();
    }

    /**
     * Replaces the whole envelope and marks it present; onChanged lets a parent builder know its
     * view is stale.
     */
    public Builder setEnvelope(EventEnvelope value) {
      if (this.envelopeBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        this.envelope_ = value;
      } else {
        this.envelopeBuilder_.setMessage(value);
      } 
      this.bitField0_ |= 0x1;
      onChanged();
      return this;
    }

    /**
     * The given builder is built right away, so later edits to builderForValue do not reach this
     * message.
     */
    public Builder setEnvelope(EventEnvelope.Builder builderForValue) {
      if (this.envelopeBuilder_ == null) {
        this.envelope_ = builderForValue.build();
      } else {
        this.envelopeBuilder_.setMessage(builderForValue.build());
      } 
      this.bitField0_ |= 0x1;
      onChanged();
      return this;
    }

    /**
     * An existing, non-default envelope is merged field by field through the nested builder;
     * otherwise value replaces the field outright.
     */
    public Builder mergeEnvelope(EventEnvelope value) {
      if (this.envelopeBuilder_ == null) {
        // The identity check against the default instance treats an empty envelope as nothing to
        // merge into, so replacing it gives the same result more cheaply.
        if ((this.bitField0_ & 0x1) != 0 && this.envelope_ != null && this.envelope_ != 
          EventEnvelope.getDefaultInstance()) {
          getEnvelopeBuilder().mergeFrom(value);
        } else {
          this.envelope_ = value;
        } 
      } else {
        this.envelopeBuilder_.mergeFrom(value);
      } 
      if (this.envelope_ != null) {
        this.bitField0_ |= 0x1;
        onChanged();
      } 
      return this;
    }

    public Builder clearEnvelope() {
      // The mask 0xFFFFFFFE clears only bit 0x1; disposing the field builder stops a previously
      // handed-out EventEnvelope.Builder from notifying this builder.
      this.bitField0_ &= 0xFFFFFFFE;
      this.envelope_ = null;
      if (this.envelopeBuilder_ != null) {
        this.envelopeBuilder_.dispose();
        this.envelopeBuilder_ = null;
      } 
      onChanged();
      return this;
    }

    /**
     * Marks the envelope present immediately, even if the caller never edits the returned builder,
     * so a later build serializes an empty envelope.
     */
    public EventEnvelope.Builder getEnvelopeBuilder() {
      this.bitField0_ |= 0x1;
      onChanged();
      return getEnvelopeFieldBuilder().getBuilder();
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
      // With a field builder present this may return a live builder view instead of a built
      // message.
      if (this.envelopeBuilder_ != null)
        return this.envelopeBuilder_.getMessageOrBuilder(); 
      return (this.envelope_ == null) ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
      if (this.envelopeBuilder_ == null) {
        // The new field builder is seeded with the current value (or the default) and the current
        // clean state; clearing envelope_ afterwards keeps a single copy of the value.
        this
          .envelopeBuilder_ = new SingleFieldBuilderV3<>(getEnvelope(), getParentForChildren(), isClean());
        this.envelope_ = null;
      } 
      return this.envelopeBuilder_;
    }

    private Int64Value outgoingVolume_;
    /**
     * Same lazy pattern as the envelope: non-null only after getOutgoingVolumeFieldBuilder runs,
     * and outgoingVolume_ is then null.
     */
    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> outgoingVolumeBuilder_;

    @Override
    public boolean hasOutgoingVolume() {
      return ((this.bitField0_ & 0x2) != 0);
    }

    @Override
    public Int64Value getOutgoingVolume() {
      if (this.outgoingVolumeBuilder_ == null)
        return (this.outgoingVolume_ == null) ? Int64Value.getDefaultInstance() : this.outgoingVolume_; 
      return this.outgoingVolumeBuilder_.getMessage();
    }

    /**
     * Replaces the outgoing volume and sets bit 0x2; a null value is rejected in the plain-field
     * path.
     */
    public Builder setOutgoingVolume(Int64Value value) {
      if (this.outgoingVolumeBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        this.outgoingVolume_ = value;
      } else {
        this.outgoingVolumeBuilder_.setMessage(value);
      } 
      this.bitField0_ |= 0x2;
      onChanged();
      return this;
    }

    public Builder setOutgoingVolume(Int64Value.Builder builderForValue) {
      if (this.outgoingVolumeBuilder_ == null) {
        this.outgoingVolume_ = builderForValue.build();
      } else {
        this.outgoingVolumeBuilder_.setMessage(builderForValue.build());
      } 
      this.bitField0_ |= 0x2;
      onChanged();
      return this;
    }

    public Builder mergeOutgoingVolume(Int64Value value) {
      if (this.outgoingVolumeBuilder_ == null) {
        // An existing non-default outgoing volume is merged through the nested builder; an unset
        // or default one is replaced by value.
        if ((this.bitField0_ & 0x2) != 0 && this.outgoingVolume_ != null && this.outgoingVolume_ != 
          Int64Value.getDefaultInstance()) {
          getOutgoingVolumeBuilder().mergeFrom(value);
        } else {
          this.outgoingVolume_ = value;
        } 
      } else {
        this.outgoingVolumeBuilder_.mergeFrom(value);
      } 
      if (this.outgoingVolume_ != null) {
        this.bitField0_ |= 0x2;
        onChanged();
      } 
      return this;
    }

    public Builder clearOutgoingVolume() {
      // The mask 0xFFFFFFFD clears only bit 0x2, leaving the other presence bits untouched.
      this.bitField0_ &= 0xFFFFFFFD;
      this.outgoingVolume_ = null;
      if (this.outgoingVolumeBuilder_ != null) {
        this.outgoingVolumeBuilder_.dispose();
        this.outgoingVolumeBuilder_ = null;
      } 
      onChanged();
      return this;
    }

    /**
     * Marks the outgoing volume present before any edit, so an untouched builder still yields a
     * present, zero-valued wrapper.
     */
    public Int64Value.Builder getOutgoingVolumeBuilder() {
      this.bitField0_ |= 0x2;
      onChanged();
      return getOutgoingVolumeFieldBuilder().getBuilder();
    }

    @Override
    public Int64ValueOrBuilder getOutgoingVolumeOrBuilder() {
      if (this.outgoingVolumeBuilder_ != null)
        return this.outgoingVolumeBuilder_.getMessageOrBuilder(); 
      return (this.outgoingVolume_ == null) ? Int64Value.getDefaultInstance() : this.outgoingVolume_;
    }

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getOutgoingVolumeFieldBuilder() {
      if (this.outgoingVolumeBuilder_ == null) {
        this
          .outgoingVolumeBuilder_ = new SingleFieldBuilderV3<>(getOutgoingVolume(), getParentForChildren(), isClean());
        this.outgoingVolume_ = null;
      } 
      return this.outgoingVolumeBuilder_;
    }

    private Int64Value incomingVolume_;
    /**
     * Holds the incoming volume once a nested builder is requested; until then incomingVolume_ is
     * the only copy.
     */
    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> incomingVolumeBuilder_;

    @Override
    public boolean hasIncomingVolume() {
      return ((this.bitField0_ & 0x4) != 0);
    }

    @Override
    public Int64Value getIncomingVolume() {
      if (this.incomingVolumeBuilder_ == null)
        return (this.incomingVolume_ == null) ? Int64Value.getDefaultInstance() : this.incomingVolume_; 
      return this.incomingVolumeBuilder_.getMessage();
    }

    /**
     * Replaces the incoming volume and sets bit 0x4; later reads see this exact value until it is
     * cleared or merged.
     */
    public Builder setIncomingVolume(Int64Value value) {
      if (this.incomingVolumeBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        this.incomingVolume_ = value;
      } else {
        this.incomingVolumeBuilder_.setMessage(value);
      } 
      this.bitField0_ |= 0x4;
      onChanged();
      return this;
    }

    public Builder setIncomingVolume(Int64Value.Builder builderForValue) {
      if (this.incomingVolumeBuilder_ == null) {
        this.incomingVolume_ = builderForValue.build();
      } else {
        this.incomingVolumeBuilder_.setMessage(builderForValue.build());
      } 
      this.bitField0_ |= 0x4;
      onChanged();
      return this;
    }

    public Builder mergeIncomingVolume(Int64Value value) {
      if (this.incomingVolumeBuilder_ == null) {
        // Merge into the nested builder happens only when bit 0x4 is set and the stored value is
        // neither null nor the default instance.
        if ((this.bitField0_ & 0x4) != 0 && this.incomingVolume_ != null && this.incomingVolume_ != 
          Int64Value.getDefaultInstance()) {
          getIncomingVolumeBuilder().mergeFrom(value);
        } else {
          this.incomingVolume_ = value;
        } 
      } else {
        this.incomingVolumeBuilder_.mergeFrom(value);
      } 
      if (this.incomingVolume_ != null) {
        this.bitField0_ |= 0x4;
        onChanged();
      } 
      return this;
    }

    public Builder clearIncomingVolume() {
      // The mask 0xFFFFFFFB clears only bit 0x4.
      this.bitField0_ &= 0xFFFFFFFB;
      this.incomingVolume_ = null;
      if (this.incomingVolumeBuilder_ != null) {
        this.incomingVolumeBuilder_.dispose();
        this.incomingVolumeBuilder_ = null;
      } 
      onChanged();
      return this;
    }

    /**
     * Requesting this builder sets bit 0x4 even if nothing is edited afterwards.
     */
    public Int64Value.Builder getIncomingVolumeBuilder() {
      this.bitField0_ |= 0x4;
      onChanged();
      return getIncomingVolumeFieldBuilder().getBuilder();
    }

    @Override
    public Int64ValueOrBuilder getIncomingVolumeOrBuilder() {
      if (this.incomingVolumeBuilder_ != null)
        return this.incomingVolumeBuilder_.getMessageOrBuilder(); 
      return (this.incomingVolume_ == null) ? Int64Value.getDefaultInstance() : this.incomingVolume_;
    }

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getIncomingVolumeFieldBuilder() {
      if (this.incomingVolumeBuilder_ == null) {
        this
          .incomingVolumeBuilder_ = new SingleFieldBuilderV3<>(getIncomingVolume(), getParentForChildren(), isClean());
        this.incomingVolume_ = null;
      } 
      return this.incomingVolumeBuilder_;
    }

    private Int64Value duration_;
    /**
     * Holds the duration once a nested builder is requested; duration_ is then null.
     */
    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> durationBuilder_;

    @Override
    public boolean hasDuration() {
      return ((this.bitField0_ & 0x8) != 0);
    }

    @Override
    public Int64Value getDuration() {
      if (this.durationBuilder_ == null)
        return (this.duration_ == null) ? Int64Value.getDefaultInstance() : this.duration_; 
      return this.durationBuilder_.getMessage();
    }

    /**
     * Replaces the duration and sets bit 0x8.
     */
    public Builder setDuration(Int64Value value) {
      if (this.durationBuilder_ == null) {
        if (value == null)
          throw new NullPointerException(); 
        this.duration_ = value;
      } else {
        this.durationBuilder_.setMessage(value);
      } 
      this.bitField0_ |= 0x8;
      onChanged();
      return this;
    }

    public Builder setDuration(Int64Value.Builder builderForValue) {
      if (this.durationBuilder_ == null) {
        this.duration_ = builderForValue.build();
      } else {
        this.durationBuilder_.setMessage(builderForValue.build());
      } 
      this.bitField0_ |= 0x8;
      onChanged();
      return this;
    }

    public Builder mergeDuration(Int64Value value) {
      if (this.durationBuilder_ == null) {
        // Merges into an existing non-default duration; otherwise the incoming value replaces it.
        if ((this.bitField0_ & 0x8) != 0 && this.duration_ != null && this.duration_ != 
          Int64Value.getDefaultInstance()) {
          getDurationBuilder().mergeFrom(value);
        } else {
          this.duration_ = value;
        } 
      } else {
        this.durationBuilder_.mergeFrom(value);
      } 
      if (this.duration_ != null) {
        this.bitField0_ |= 0x8;
        onChanged();
      } 
      return this;
    }

    public Builder clearDuration() {
      // The mask 0xFFFFFFF7 clears only bit 0x8.
      this.bitField0_ &= 0xFFFFFFF7;
      this.duration_ = null;
      if (this.durationBuilder_ != null) {
        this.durationBuilder_.dispose();
        this.durationBuilder_ = null;
      } 
      onChanged();
      return this;
    }

    /**
     * Requesting this builder sets bit 0x8 right away, so the duration counts as present.
     */
    public Int64Value.Builder getDurationBuilder() {
      this.bitField0_ |= 0x8;
      onChanged();
      return getDurationFieldBuilder().getBuilder();
    }

    @Override
    public Int64ValueOrBuilder getDurationOrBuilder() {
      if (this.durationBuilder_ != null)
        return this.durationBuilder_.getMessageOrBuilder(); 
      return (this.duration_ == null) ? Int64Value.getDefaultInstance() : this.duration_;
    }

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getDurationFieldBuilder() {
      if (this.durationBuilder_ == null) {
        this
          .durationBuilder_ = new SingleFieldBuilderV3<>(getDuration(), getParentForChildren(), isClean());
        this.duration_ = null;
      } 
      return this.durationBuilder_;
    }

    /**
     * Starts at 0; bit 0x10 records whether a caller or parser set it, which decides whether
     * buildPartial0 copies it.
     */
    private int reasonCode_ = 0;
    @Override
    public int getReasonCodeValue() {
      return this.reasonCode_;
    }

    /**
     * Accepts any int with no range check; a number without a matching constant is stored
     * unchanged and reads back through getReasonCode as UNRECOGNIZED.
     */
    public Builder setReasonCodeValue(int value) {
      this.reasonCode_ = value;
      this.bitField0_ |= 0x10;
      onChanged();
      return this;
    }

    @Override
    public Traffic.DataRequestReason getReasonCode() {
      Traffic.DataRequestReason dataRequestReason = Traffic.DataRequestReason.forNumber(this.reasonCode_);
      return (dataRequestReason == null) ? Traffic.DataRequestReason.UNRECOGNIZED : dataRequestReason;
    }

    /**
     * A null constant is rejected; the stored value is the constant's wire number.
     */
    public Builder setReasonCode(Traffic.DataRequestReason value) {
      if (value == null)
        throw new NullPointerException(); 
      this.bitField0_ |= 0x10;
      this.reasonCode_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * The mask 0xFFFFFFEF clears bit 0x10, so buildPartial leaves the message's reason at the
     * constructor's 0.
     */
    public Builder clearReasonCode() {
      this.bitField0_ &= 0xFFFFFFEF;
      this.reasonCode_ = 0;
      onChanged();
      return this;
    }

    private int statusCode_ = 0;
    @Override
    public int getStatusCodeValue() {
      return this.statusCode_;
    }

    /**
     * Like setReasonCodeValue, any int is accepted and bit 0x20 is set.
     */
    public Builder setStatusCodeValue(int value) {
      this.statusCode_ = value;
      this.bitField0_ |= 0x20;
      onChanged();
      return this;
    }

    @Override
    public Traffic.DataRequestStatus getStatusCode() {
      Traffic.DataRequestStatus dataRequestStatus = Traffic.DataRequestStatus.forNumber(this.statusCode_);
      return (dataRequestStatus == null) ? Traffic.DataRequestStatus.UNRECOGNIZED : dataRequestStatus;
    }

    /**
     * A null status is rejected; its wire number is stored and bit 0x20 set.
     */
    public Builder setStatusCode(Traffic.DataRequestStatus value) {
      if (value == null)
        throw new NullPointerException(); 
      this.bitField0_ |= 0x20;
      this.statusCode_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * The mask 0xFFFFFFDF clears bit 0x20 and the status returns to 0.
     */
    public Builder clearStatusCode() {
      this.bitField0_ &= 0xFFFFFFDF;
      this.statusCode_ = 0;
      onChanged();
      return this;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return TrafficDataRequestedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TrafficDataRequestedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_fieldAccessorTable
        .ensureFieldAccessorsInitialized(TrafficDataRequested.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * When the base class's alwaysUseFieldBuilders flag is set, all four nested field builders are
     * created up front instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (TrafficDataRequested.alwaysUseFieldBuilders) {
        getEnvelopeFieldBuilder();
        getOutgoingVolumeFieldBuilder();
        getIncomingVolumeFieldBuilder();
        getDurationFieldBuilder();
      } 
    }

    @Override
    public Builder clear() {
      // Resetting bitField0_ to 0 means a following buildPartial skips buildPartial0 entirely;
      // each field builder is disposed so old nested builders stop reporting here.
      super.clear();
      this.bitField0_ = 0;
      this.envelope_ = null;
      if (this.envelopeBuilder_ != null) {
        this.envelopeBuilder_.dispose();
        this.envelopeBuilder_ = null;
      } 
      this.outgoingVolume_ = null;
      if (this.outgoingVolumeBuilder_ != null) {
        this.outgoingVolumeBuilder_.dispose();
        this.outgoingVolumeBuilder_ = null;
      } 
      this.incomingVolume_ = null;
      if (this.incomingVolumeBuilder_ != null) {
        this.incomingVolumeBuilder_.dispose();
        this.incomingVolumeBuilder_ = null;
      } 
      this.duration_ = null;
      if (this.durationBuilder_ != null) {
        this.durationBuilder_.dispose();
        this.durationBuilder_ = null;
      } 
      this.reasonCode_ = 0;
      this.statusCode_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return TrafficDataRequestedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_descriptor;
    }

    @Override
    public TrafficDataRequested getDefaultInstanceForType() {
      return TrafficDataRequested.getDefaultInstance();
    }

    @Override
    public TrafficDataRequested build() {
      // The message's isInitialized always answers true here, so build returns the same result as
      // buildPartial and does not throw.
      TrafficDataRequested result = buildPartial();
      if (!result.isInitialized())
        throw newUninitializedMessageException(result); 
      return result;
    }

    @Override
    public TrafficDataRequested buildPartial() {
      // buildPartial0 runs only when some bit is set; an empty builder yields a message with every
      // field at its default.
      TrafficDataRequested result = new TrafficDataRequested(this);
      if (this.bitField0_ != 0)
        buildPartial0(result); 
      onBuilt();
      return result;
    }

    private void buildPartial0(TrafficDataRequested result) {
      int from_bitField0_ = this.bitField0_;
      // Only message bits are carried over, because the message keeps no enum presence. For
      // example, builder bits 0x13 (envelope, outgoing volume, reason) give result bits 0x3, and
      // the reason is copied by value.
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 0x1) != 0) {
        // A nested field builder is snapshotted with build(), so later edits to that builder do
        // not change the returned message.
        result.envelope_ = (this.envelopeBuilder_ == null) ? this.envelope_ : this.envelopeBuilder_.build();
        to_bitField0_ |= 0x1;
      } 
      if ((from_bitField0_ & 0x2) != 0) {
        result.outgoingVolume_ = (this.outgoingVolumeBuilder_ == null) ? this.outgoingVolume_ : this.outgoingVolumeBuilder_.build();
        to_bitField0_ |= 0x2;
      } 
      if ((from_bitField0_ & 0x4) != 0) {
        result.incomingVolume_ = (this.incomingVolumeBuilder_ == null) ? this.incomingVolume_ : this.incomingVolumeBuilder_.build();
        to_bitField0_ |= 0x4;
      } 
      if ((from_bitField0_ & 0x8) != 0) {
        result.duration_ = (this.durationBuilder_ == null) ? this.duration_ : this.durationBuilder_.build();
        to_bitField0_ |= 0x8;
      } 
      if ((from_bitField0_ & 0x10) != 0)
        result.reasonCode_ = this.reasonCode_; 
      if ((from_bitField0_ & 0x20) != 0)
        result.statusCode_ = this.statusCode_; 
      // The result's bits start at 0 from its constructor, so this OR sets exactly the copied
      // presence bits.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of the same type takes the typed merge below; any other Message goes to the base
      // class, which merges by descriptor.
      if (other instanceof TrafficDataRequested)
        return mergeFrom((TrafficDataRequested)other); 
      super.mergeFrom(other);
      return this;
    }

    public Builder mergeFrom(TrafficDataRequested other) {
      // Merging the shared default instance would change nothing, so it returns early.
      if (other == TrafficDataRequested.getDefaultInstance())
        return this; 
      if (other.hasEnvelope())
        mergeEnvelope(other.getEnvelope()); 
      if (other.hasOutgoingVolume())
        mergeOutgoingVolume(other.getOutgoingVolume()); 
      if (other.hasIncomingVolume())
        mergeIncomingVolume(other.getIncomingVolume()); 
      if (other.hasDuration())
        mergeDuration(other.getDuration()); 
      // Enum codes are copied only when nonzero, so merging a message whose reason is 0 keeps this
      // builder's reason.
      if (other.reasonCode_ != 0)
        setReasonCodeValue(other.getReasonCodeValue()); 
      if (other.statusCode_ != 0)
        setStatusCodeValue(other.getStatusCodeValue()); 
      // Unknown fields from other are added to this builder's own rather than replacing them.
      mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // getClass() throws NullPointerException for a null registry before any input is read.
      extensionRegistry.getClass();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type: 10, 18, 26 and 34 are fields 1 to 4 as
          // length-delimited messages (for example, 1 << 3 | 2 = 10), while 40 = 5 << 3 | 0 and 48
          // = 6 << 3 | 0 are the varint enums. A tag of 0 marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              // readMessage merges into the nested builder, so a field that appears twice on the
              // wire is merged rather than replaced.
              input.readMessage(getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0_ |= 0x1;
              break;
            case 18:
              input.readMessage(getOutgoingVolumeFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0_ |= 0x2;
              break;
            case 26:
              input.readMessage(getIncomingVolumeFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0_ |= 0x4;
              break;
            case 34:
              input.readMessage(getDurationFieldBuilder().getBuilder(), extensionRegistry);
              this.bitField0_ |= 0x8;
              break;
            case 40:
              // readEnum yields the raw number, which is kept even if no DataRequestReason
              // constant matches it.
              this.reasonCode_ = input.readEnum();
              this.bitField0_ |= 0x10;
              break;
            case 48:
              this.statusCode_ = input.readEnum();
              this.bitField0_ |= 0x20;
              break;
            default:
              // Unrecognized tags are kept in the unknown field set; parseUnknownField returns
              // false at an end-group tag, which ends the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag))
                done = true; 
              break;
          } 
        } 
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an IOException from the underlying stream, that original
        // exception is rethrown.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails partway, because some fields may already have changed and a
        // parent builder must still be notified.
        onChanged();
      } 
      return this;
    }

    @Override
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  public static TrafficDataRequested getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared empty message: newBuilder starts from it, and mergeFrom and toBuilder check identity
   * against it as a shortcut.
   */
  private static final TrafficDataRequested DEFAULT_INSTANCE = new TrafficDataRequested();

  public static Parser<TrafficDataRequested> parser() {
    return PARSER;
  }

  @Override
  public Parser<TrafficDataRequested> getParserForType() {
    return PARSER;
  }

  @Override
  public TrafficDataRequested getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses without an initialization check through buildPartial. On any failure, the fields read
   * so far are attached to the thrown InvalidProtocolBufferException as its unfinished message.
   */
  private static final Parser<TrafficDataRequested> PARSER = new AbstractParser<TrafficDataRequested>() {
      @Override
      public TrafficDataRequested parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Builder builder = TrafficDataRequested.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException()
            .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other IOException is wrapped so every parse failure leaves as
          // InvalidProtocolBufferException carrying the partial message.
          throw (new InvalidProtocolBufferException(e))
            .setUnfinishedMessage(builder.buildPartial());
        } 
        return builder.buildPartial();
      }
    };
}
