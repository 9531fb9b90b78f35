/*
 * Read-only view shared by a navigation session message and its builder, so code can inspect
 * either without caring which one it holds. Each enum-typed field has two getters: the Value form
 * returns the raw wire number, while the typed form maps that number to an enum constant.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

/**
 * hasEnvelope tells a set envelope apart from an absent one, since getEnvelope then yields a
 * default instance rather than null. The four enum fields have no presence check, so an unset one
 * reads as number 0 through its Value getter. A number the enum does not know comes back as
 * UNRECOGNIZED from the typed getter, while the Value getter still gives the exact number.
 */
public interface NavigationSessionOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   */
  boolean hasEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   */
  org.sensoris.types.base.EventEnvelope getEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   */
  org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
   */
  int getNavigationTypeValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
   */
  com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType getNavigationType();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
   */
  int getNavigationEventTypeValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
   */
  com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType getNavigationEventType();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
   */
  int getNavigationResumeFailureReasonValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
   */
  com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason getNavigationResumeFailureReason();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
   */
  int getNavigationDataModeValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
   */
  com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode getNavigationDataMode();
}
