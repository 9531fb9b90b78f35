/*
 * Declares operations to send an Intent, a text message, a start or a stop, plus a shared
 * Companion instance.
 */
package com.obsatro.sdk.navigation.service;

import android.content.Intent;

public interface ServiceMessenger {
    ServiceMessenger$Companion Companion = ServiceMessenger$Companion.$$INSTANCE;

    void sendIntent(Intent intent);

    void sendMessage(String text);

    void sendStart();

    void sendStop();
}
