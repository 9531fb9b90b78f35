package com.obsatro.sdk.common.securityframework

import java.security.GeneralSecurityException
import java.security.KeyStore

/**
 * Encrypts and decrypts data with a key kept in a key store.
 */
public interface Encryption {
    /**
     * `true` once a key has been loaded or generated, until it is deleted.
     */
    val isValid: Boolean

    /**
     * Loads the stored key.
     *
     * @return `true` if a usable key was loaded.
     */
    @Throws(GeneralSecurityException::class)
    fun loadKey(): Boolean

    /**
     * Generates a new key and stores it.
     *
     * @return `true` if the key was generated and stored.
     */
    fun generateAndStoreNewKey(): Boolean

    /**
     * @return [secret] encrypted with the key.
     */
    fun encrypt(secret: ByteArray): ByteArray

    /**
     * @return [encrypted] decrypted with the key.
     */
    fun decrypt(encrypted: ByteArray): ByteArray

    /**
     * Deletes the stored key.
     */
    @Throws(GeneralSecurityException::class)
    fun deleteKey()

    companion object {
        /**
         * @return The key store of [provider], loaded.
         */
        @Throws(GeneralSecurityException::class)
        fun loadKeyStore(provider: String): KeyStore =
            KeyStore.getInstance(provider).apply { load(null) }
    }
}
