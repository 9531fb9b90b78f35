package com.obsatro.sdk.common.securityframework

import android.content.Context

/**
 * Calls with the same app and service name return the same key until its stored copy is cleared or
 * cannot be decrypted.
 */
public interface EncryptionKeyProvider {

    /**
     * Generate or read an encryption key for the provided service
     * Security is provided by encrypting the key with an RSA encryption + Android Keystore
     * that reverts to AES if RSA is not supported; the encrypted key is kept in
     * shared preferences.
     *
     * @param context The application context.
     * @param serviceKeyName The name under which the key is saved in app's shared preferences
     * @return A 256-bit encryption key.
     * @throws IllegalArgumentException if [serviceKeyName] is empty.
     */
    public fun getEncryptionKey(context: Context, serviceKeyName: String): ByteArray
}
