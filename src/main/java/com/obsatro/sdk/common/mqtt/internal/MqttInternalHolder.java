/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.obsatro.sdk.common.mqtt.internal;

public final class MqttInternalHolder {
}
