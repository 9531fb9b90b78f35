package com.obsatro.sdk.featuretoggle

/**
 * State of a feature toggle: explicit when a value was stored with enable or disable, implicit
 * when it comes from the feature's default.
 *
 * @property explicit Whether the state was set explicitly.
 * @property enabled Whether the feature is on.
 */
public enum class FeatureToggleState(
    public val explicit: Boolean,
    public val enabled: Boolean,
) {
    EXPLICIT_ON(explicit = true, enabled = true),
    EXPLICIT_OFF(explicit = true, enabled = false),
    IMPLICIT_ON(explicit = false, enabled = true),
    IMPLICIT_OFF(explicit = false, enabled = false),
}
