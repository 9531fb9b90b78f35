/*
 * Offers a field-less UiState implementation, shared through the INSTANCE constant.
 */
package com.obsatro.sdk.navigation.ui.internal;

public final class DefaultUiState implements UiState {
    public static final DefaultUiState INSTANCE = new DefaultUiState();
}
