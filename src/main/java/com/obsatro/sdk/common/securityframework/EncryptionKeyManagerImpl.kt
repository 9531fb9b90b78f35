package com.obsatro.sdk.common.securityframework

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import com.obsatro.sdk.logging.logger.Logger
import java.security.GeneralSecurityException
import java.security.ProviderException
import java.security.SecureRandom

/**
 * Applies a heuristic to determine which method of encryption key generation should be used.
 *
 */
internal object EncryptionKeyManagerImpl : EncryptionKeyProvider {
    private val TAG = EncryptionKeyManagerImpl::class

    /**
     * Gets an encryption key for the provided service, securing it with an RSA or AES encryption
     * keystore stored in the Android keystore.
     *
     * @param context The application [Context].
     * @param serviceKeyName The name under which the key is saved in app's shared preferences
     * @return A 256-bit [ByteArray] encryption key.
     * @throws IllegalArgumentException if [serviceKeyName] is empty.
     */
    override fun getEncryptionKey(
        context: Context,
        serviceKeyName: String,
    ): ByteArray {
        require(serviceKeyName.isNotEmpty()) {
            "Service name cannot be empty."
        }
        val applicationContext = context.applicationContext
        val encryption = getEncryptionMethod()
        val preferences = getSharedPreferencesForStorageKey(applicationContext)
        val encodedEncryptedKey = preferences.getString(serviceKeyName, null)
        // On the first request for this name, a fresh random key is stored encrypted and then
        // returned in plain form. Later calls decrypt the stored copy.
        return if (encodedEncryptedKey == null) {
            // 32 random bytes, giving the 256-bit key the contract promises.
            val secret = ByteArray(PERSISTENT_STORAGE_KEY_SIZE_IN_BYTES).apply { SecureRandom().nextBytes(this) }
            val encrypted = encryption.encrypt(secret)
            val encodedEncrypted =
                Base64.encodeToString(
                    encrypted,
                    Base64.DEFAULT,
                )
            preferences.edit {
                putString(
                    serviceKeyName,
                    encodedEncrypted,
                )
            }
            secret
        } else {
            try {
                val encrypted = Base64.decode(encodedEncryptedKey, Base64.DEFAULT)
                encryption.decrypt(encrypted)
            } catch (e: Exception) {
                Logger.e(TAG, e) { "Error decrypting persistent storage. Recreating key..." }
                // Clears every service key in this file, not just this one. The retry then finds
                // no entry and generates a new key, so it recurses only once.
                preferences.edit { clear() }
                getEncryptionKey(applicationContext, serviceKeyName)
            }
        }
    }

    /**
     * @return The safest [Encryption] method supported by the device. If a safer one is not
     * supported, a lower method is returned.
     */
    private fun getEncryptionMethod(): Encryption {
        // These stay empty if generation returns false without throwing. They only feed the final
        // error message.
        var rsaUnavailabilityReason = ""
        var aesUnavailabilityReason = ""
        // Order is: reuse a stored RSA key, then a stored AES key, then generate RSA, then
        // generate AES. Reusing first keeps previously stored secrets decryptable.
        val rsaEncryption = RSAEncryption()
        if (rsaEncryption.loadOrDeleteKey()) {
            return rsaEncryption
        }

        val aesEncryption = AESEncryption()
        if (aesEncryption.loadOrDeleteKey()) {
            return aesEncryption
        }

        try {
            val success = rsaEncryption.generateAndStoreNewKey()
            if (success) {
                return rsaEncryption
            }
        } catch (e: GeneralSecurityException) {
            rsaUnavailabilityReason = "RSA unavailability reason: $e"
        } catch (e: ProviderException) {
            rsaUnavailabilityReason = "RSA unavailability reason: $e"
        }

        try {
            val success = aesEncryption.generateAndStoreNewKey()
            if (success) {
                return aesEncryption
            }
        } catch (e: GeneralSecurityException) {
            aesUnavailabilityReason = "AES unavailability reason: $e"
        } catch (e: ProviderException) {
            aesUnavailabilityReason = "AES unavailability reason: $e"
        }

        // Reached only when both key generations threw or returned false.
        throw GeneralSecurityException(
            "No encryption methods available " +
                "- $rsaUnavailabilityReason" +
                "; $aesUnavailabilityReason.",
        )
    }

    /**
     * Only GeneralSecurityException is handled. A key that throws it is deleted and reported as
     * not loaded, so generation can follow.
     */
    private fun Encryption.loadOrDeleteKey(): Boolean {
        return try {
            loadKey()
        } catch (e: GeneralSecurityException) {
            try {
                deleteKey()
            } catch (e: GeneralSecurityException) {
                // There is nothing to do here. This means the key is invalid and the keyStore is
                // in an undefined state. Ideally, the flow should return false here to indicate
                // that it is unable to generate a valid key.
            }
            false
        }
    }

    /**
     * Clears any stored persistent storage encryption key from the [SharedPreferences].
     *
     * @param context           The application [Context].
     * @param serviceStorageKeyAlias The name under which the key is saved in app's shared preferences.
     */
    fun clearStoredPersistentStorageEncryptionKey(
        context: Context,
        serviceStorageKeyAlias: String,
    ) {
        val sharedPreferences = getSharedPreferencesForStorageKey(context)
        // Removes only this alias, written asynchronously through apply.
        sharedPreferences.edit()
            .remove(serviceStorageKeyAlias)
            .apply()
    }

    @VisibleForTesting
    internal fun getSharedPreferencesForStorageKey(context: Context): SharedPreferences =
        context.getSharedPreferences(
            PERSISTENT_STORAGE_KEY_PREFERENCE,
            Context.MODE_PRIVATE,
        )

    private const val PERSISTENT_STORAGE_KEY_SIZE_IN_BYTES = 32
    /**
     * One preference file holds the keys of all service names, each under its own name.
     */
    private const val PERSISTENT_STORAGE_KEY_PREFERENCE = "storage-key-pref"
}
