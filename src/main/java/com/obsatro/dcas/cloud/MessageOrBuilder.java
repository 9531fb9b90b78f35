/*
 * Read-only view that Message and its builder share: a creation Timestamp, an fsid string, and a
 * payload choice whose current member getPayloadCase reports, among analytics, log and fcd.
 */
package com.obsatro.dcas.cloud;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

public interface MessageOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  MsgAnalytics getAnalytics();
  MsgAnalyticsOrBuilder getAnalyticsOrBuilder();
  MsgLog getLog();
  MsgLogOrBuilder getLogOrBuilder();
  MsgFCD getFcd();
  MsgFCDOrBuilder getFcdOrBuilder();
  Message.PayloadCase getPayloadCase();
  boolean hasCreated();
  Timestamp getCreated();
  TimestampOrBuilder getCreatedOrBuilder();
  String getFsid();
  /**
   * UTF-8 bytes of the fsid string, for callers that want to avoid decoding it.
   */
  ByteString
      getFsidBytes();
  boolean hasAnalytics();
  boolean hasLog();
  boolean hasFcd();
}
