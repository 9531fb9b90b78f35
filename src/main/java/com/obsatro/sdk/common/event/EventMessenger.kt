package com.obsatro.sdk.common.event

/**
 * A channel that events can be published to as well as listened to.
 */
interface EventMessenger<T> : EventPublisher<T>, EventChannel<T>
