package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;

/**
 * utcMillis is uint64 on the wire but is read into a signed long. Values above Long.MAX_VALUE come
 * back negative.
 */
public interface ApplicationAnalyticsOrBuilder extends MessageOrBuilder {

  /**
   * <code>uint64 utcMillis = 1;</code>
   * @return The utcMillis.
   */
  long getUtcMillis();

  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.ApplicationAnalytics.AnalyticEntry entry = 2;</code>
   * @return Whether the entry field is set.
   */
  boolean hasEntry();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.ApplicationAnalytics.AnalyticEntry entry = 2;</code>
   * @return The entry.
   */
  ApplicationAnalytics.AnalyticEntry getEntry();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.ApplicationAnalytics.AnalyticEntry entry = 2;</code>
   */
  ApplicationAnalytics.AnalyticEntryOrBuilder getEntryOrBuilder();
}
