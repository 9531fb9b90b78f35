/*
 * Read-only accessors for an end-of-session event, shared by the message and its builder. The
 * session and its scenario are optional sub-messages.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface LLNSessionEndOrBuilder extends MessageOrBuilder {
  boolean hasEnvelope();

  EventEnvelope getEnvelope();

  EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  boolean hasLlnSession();

  LLNSessionEnd.StretchOnRoute getLlnSession();

  LLNSessionEnd.StretchOnRouteOrBuilder getLlnSessionOrBuilder();

  /**
   * Uses the same StretchOnRoute type as getLlnSession, and has its own presence check.
   */
  boolean hasLaneGuidanceScenario();

  LLNSessionEnd.StretchOnRoute getLaneGuidanceScenario();

  LLNSessionEnd.StretchOnRouteOrBuilder getLaneGuidanceScenarioOrBuilder();
}
