package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Read-only view shared by the AnnouncementCollision message and its builder. The wire tags are
 * envelope 1, ignoredAnnouncements 2 and resolvedAnnouncement 3, and stored data is decoded by
 * these numbers. Presence of the envelope and the resolved announcement is reported by has...().
 * The repeated ignoredAnnouncements field has no presence, only a count, which may be zero.
 */
public interface AnnouncementCollisionOrBuilder extends MessageOrBuilder {

  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   * @return Whether the envelope field is set.
   */
  boolean hasEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   * @return The envelope.
   */
  EventEnvelope getEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   */
  EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.Announcement ignoredAnnouncements = 2;</code>
   */
  java.util.List<Announcement> getIgnoredAnnouncementsList();
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.Announcement ignoredAnnouncements = 2;</code>
   */
  Announcement getIgnoredAnnouncements(int index);
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.Announcement ignoredAnnouncements = 2;</code>
   */
  int getIgnoredAnnouncementsCount();
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.Announcement ignoredAnnouncements = 2;</code>
   */
  java.util.List<? extends AnnouncementOrBuilder>
      getIgnoredAnnouncementsOrBuilderList();
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.Announcement ignoredAnnouncements = 2;</code>
   */
  AnnouncementOrBuilder getIgnoredAnnouncementsOrBuilder(int index);

  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.Announcement resolvedAnnouncement = 3;</code>
   * @return Whether the resolvedAnnouncement field is set.
   */
  boolean hasResolvedAnnouncement();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.Announcement resolvedAnnouncement = 3;</code>
   * @return The resolvedAnnouncement.
   */
  Announcement getResolvedAnnouncement();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.Announcement resolvedAnnouncement = 3;</code>
   */
  AnnouncementOrBuilder getResolvedAnnouncementOrBuilder();
}
