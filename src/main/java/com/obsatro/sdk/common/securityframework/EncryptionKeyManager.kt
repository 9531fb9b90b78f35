package com.obsatro.sdk.common.securityframework

import android.content.Context

/**
 * Public entry point. It delegates to EncryptionKeyManagerImpl, which keeps one stored key per
 * service name in a shared preference file.
 */
public object EncryptionKeyManager : EncryptionKeyProvider {

    /**
     * Gets an encryption key for the provided service, securing it with an RSA or AES encryption
     * key stored in the Android Keystore.
     *
     * @param context The application [Context].
     * @param serviceKeyName The name under which the key is saved in app's [SharedPreferences]
     * @return A 256-bit [ByteArray] encryption key.
     * @throws IllegalArgumentException if [serviceKeyName] is empty.
     */
    override fun getEncryptionKey(
        context: Context,
        serviceKeyName: String,
    ): ByteArray = EncryptionKeyManagerImpl.getEncryptionKey(context, serviceKeyName)
}
