package com.obsatro.sdk.safetylocations.online.internal

/**
 * A safety location message. [SafetyLocationJsonModelSerializer] picks the subtype from the
 * content of the message.
 */
internal sealed class SafetyLocationJsonModel
