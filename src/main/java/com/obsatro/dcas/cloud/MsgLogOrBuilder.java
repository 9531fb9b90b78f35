package com.obsatro.dcas.cloud;

import com.google.protobuf.ByteString;

/**
 * Read-only view of a log record: module, severity level and an entry that holds either plain text
 * or network-traffic data, as reported by getEntryCase.
 */
public interface MsgLogOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  MsgLog.NetworkTraffic getNetworkTraffic();
  MsgLog.NetworkTrafficOrBuilder getNetworkTrafficOrBuilder();
  String getModule();
  ByteString
      getModuleBytes();
  /**
   * Raw enum number, which is still readable when it matches no Level constant.
   */
  int getLevelValue();
  MsgLog.Level getLevel();
  String getPlain();
  ByteString
      getPlainBytes();
  MsgLog.EntryCase getEntryCase();
  boolean hasNetworkTraffic();
  boolean hasPlain();
}
