package com.obsatro.dcas.cloud;

/**
 * Read-only view of MsgFCD, whose payload choice currently holds only a Sensoris member.
 */
public interface MsgFCDOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  MsgFCD.Sensoris getSensoris();
  MsgFCD.SensorisOrBuilder getSensorisOrBuilder();
  MsgFCD.PayloadCase getPayloadCase();
  boolean hasSensoris();
}
