package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes;

/**
 * Read-only view shared by the Announcement message and its builder. No field uses tag 2; the
 * numbering jumps from source 1 to type 3. Enum fields have two getters. getSourceValue() and
 * getTypeValue() return the raw wire number, including numbers this build's enum does not know.
 * getSource() and getType() map an unknown number to UNRECOGNIZED. Most scalar fields use wrapper
 * types (Int32Value, Int64Value, BoolValue, StringValue), so has...() separates "not sent" from 0,
 * false or "". locale is a plain string, so an unset locale and an empty one both read as "".
 * envelope is tag 13 here, unlike tag 1 in the sibling messages.
 */
public interface AnnouncementOrBuilder extends MessageOrBuilder {

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes.AnnouncementSource source = 1;</code>
   * @return The enum numeric value on the wire for source.
   */
  int getSourceValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes.AnnouncementSource source = 1;</code>
   * @return The source.
   */
  AnnouncementCodes.AnnouncementSource getSource();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes.AnnouncementType type = 3;</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes.AnnouncementType type = 3;</code>
   * @return The type.
   */
  AnnouncementCodes.AnnouncementType getType();

  /**
   * <code>string locale = 4;</code>
   * @return The locale.
   */
  String getLocale();
  /**
   * <code>string locale = 4;</code>
   * @return The bytes for locale.
   */
  com.google.protobuf.ByteString
      getLocaleBytes();

  /**
   * <code>.google.protobuf.Int32Value priority_number = 5;</code>
   * @return Whether the priorityNumber field is set.
   */
  boolean hasPriorityNumber();
  /**
   * <code>.google.protobuf.Int32Value priority_number = 5;</code>
   * @return The priorityNumber.
   */
  com.google.protobuf.Int32Value getPriorityNumber();
  /**
   * <code>.google.protobuf.Int32Value priority_number = 5;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getPriorityNumberOrBuilder();

  /**
   * <code>.google.protobuf.Int64Value start_offset = 6;</code>
   * @return Whether the startOffset field is set.
   */
  boolean hasStartOffset();
  /**
   * <code>.google.protobuf.Int64Value start_offset = 6;</code>
   * @return The startOffset.
   */
  com.google.protobuf.Int64Value getStartOffset();
  /**
   * <code>.google.protobuf.Int64Value start_offset = 6;</code>
   */
  com.google.protobuf.Int64ValueOrBuilder getStartOffsetOrBuilder();

  /**
   * <code>.google.protobuf.Int64Value end_offset = 7;</code>
   * @return Whether the endOffset field is set.
   */
  boolean hasEndOffset();
  /**
   * <code>.google.protobuf.Int64Value end_offset = 7;</code>
   * @return The endOffset.
   */
  com.google.protobuf.Int64Value getEndOffset();
  /**
   * <code>.google.protobuf.Int64Value end_offset = 7;</code>
   */
  com.google.protobuf.Int64ValueOrBuilder getEndOffsetOrBuilder();

  /**
   * <code>.google.protobuf.Int64Value road_speed = 8;</code>
   * @return Whether the roadSpeed field is set.
   */
  boolean hasRoadSpeed();
  /**
   * <code>.google.protobuf.Int64Value road_speed = 8;</code>
   * @return The roadSpeed.
   */
  com.google.protobuf.Int64Value getRoadSpeed();
  /**
   * <code>.google.protobuf.Int64Value road_speed = 8;</code>
   */
  com.google.protobuf.Int64ValueOrBuilder getRoadSpeedOrBuilder();

  /**
   * <code>.google.protobuf.BoolValue is_urban_area = 9;</code>
   * @return Whether the isUrbanArea field is set.
   */
  boolean hasIsUrbanArea();
  /**
   * <code>.google.protobuf.BoolValue is_urban_area = 9;</code>
   * @return The isUrbanArea.
   */
  com.google.protobuf.BoolValue getIsUrbanArea();
  /**
   * <code>.google.protobuf.BoolValue is_urban_area = 9;</code>
   */
  com.google.protobuf.BoolValueOrBuilder getIsUrbanAreaOrBuilder();

  /**
   * <code>.google.protobuf.Int32Value functional_road_class = 10;</code>
   * @return Whether the functionalRoadClass field is set.
   */
  boolean hasFunctionalRoadClass();
  /**
   * <code>.google.protobuf.Int32Value functional_road_class = 10;</code>
   * @return The functionalRoadClass.
   */
  com.google.protobuf.Int32Value getFunctionalRoadClass();
  /**
   * <code>.google.protobuf.Int32Value functional_road_class = 10;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getFunctionalRoadClassOrBuilder();

  /**
   * <code>.google.protobuf.StringValue ssml_message = 11;</code>
   * @return Whether the ssmlMessage field is set.
   */
  boolean hasSsmlMessage();
  /**
   * <code>.google.protobuf.StringValue ssml_message = 11;</code>
   * @return The ssmlMessage.
   */
  com.google.protobuf.StringValue getSsmlMessage();
  /**
   * <code>.google.protobuf.StringValue ssml_message = 11;</code>
   */
  com.google.protobuf.StringValueOrBuilder getSsmlMessageOrBuilder();

  /**
   * <code>.google.protobuf.Int64Value id = 12;</code>
   * @return Whether the id field is set.
   */
  boolean hasId();
  /**
   * <code>.google.protobuf.Int64Value id = 12;</code>
   * @return The id.
   */
  com.google.protobuf.Int64Value getId();
  /**
   * <code>.google.protobuf.Int64Value id = 12;</code>
   */
  com.google.protobuf.Int64ValueOrBuilder getIdOrBuilder();

  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 13;</code>
   * @return Whether the envelope field is set.
   */
  boolean hasEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 13;</code>
   * @return The envelope.
   */
  org.sensoris.types.base.EventEnvelope getEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 13;</code>
   */
  org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();
}
