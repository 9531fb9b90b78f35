package com.obsatro.sdk.navigation.ui.internal;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface UiState {
}
