/*
 * Keeps one AES key in the Android Keystore under a fixed alias and uses it with AES/GCM/NoPadding
 * to encrypt and decrypt byte arrays. A caller must fill mKey through loadKey or
 * generateAndStoreNewKey first. Until then, encrypt and decrypt throw IllegalStateException.
 * deleteKey removes the Keystore entry and clears mKey. Encrypted output is the IV followed by the
 * ciphertext and GCM tag, and decrypt expects exactly that layout.
 */
package com.obsatro.sdk.common.securityframework

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encryption method based on [KeyProperties.PURPOSE_ENCRYPT] and
 * [KeyProperties.PURPOSE_DECRYPT] using AES mode.
 */
internal class AESEncryption : Encryption {
    companion object {
        const val KEY_GENERATOR_PROVIDER = "AndroidKeyStore"
        const val AES_KEY_ALIAS = "keystore-aes-key"
        const val AES_MODE = "AES/GCM/NoPadding"
        /**
         * decrypt assumes that the IV encrypt wrote in front of the data is this many bytes long.
         */
        private const val IV_LENGTH = 12
        /**
         * The GCM tag length is given in bits: 128 bits adds 16 bytes to every ciphertext.
         */
        private const val TAG_LENGTH = 128

        private fun getKey(): SecretKey? {
            val keyStore = Encryption.loadKeyStore(KEY_GENERATOR_PROVIDER)
            return if (keyStore.containsAlias(AES_KEY_ALIAS)) {
                // If the alias holds something that is not a secret key entry, the cast gives
                // null. The entry is then deleted and null is returned, so the caller can generate
                // a fresh key under the same alias.
                val secretKey = (keyStore.getEntry(AES_KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.secretKey
                secretKey ?: keyStore.deleteEntry(AES_KEY_ALIAS)
                secretKey
            } else {
                null
            }
        }

        /**
         * The provider creates and stores the key inside the Keystore under AES_KEY_ALIAS. The
         * returned SecretKey is what mKey holds.
         */
        private fun generateKey(): SecretKey =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_GENERATOR_PROVIDER)
                .apply { init(initKeySpec()) }
                .generateKey()

        /**
         * The key is restricted to GCM with no padding, which matches AES_MODE. The cipher would
         * reject this key in any other mode.
         */
        private fun initKeySpec(): AlgorithmParameterSpec =
            KeyGenParameterSpec.Builder(
                AES_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()

        // The generated IV is written in front of the ciphertext.
        private fun encrypt(secret: ByteArray, secretKey: SecretKey): ByteArray {
            val cipher = Cipher.getInstance(AES_MODE)
            // No IV is passed, so the cipher picks a new one on every call, and encrypt reads it
            // back from cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            try {
                val outputStream = ByteArrayOutputStream()
                outputStream.write(cipher.iv)
                val cipherOutputStream = CipherOutputStream(outputStream, cipher)
                cipherOutputStream.write(secret)
                // Closing the stream finishes the cipher, which writes the last block and the tag.
                // For example, a 32-byte secret gives 12 + 32 + 16 = 60 bytes.
                cipherOutputStream.close()

                return outputStream.toByteArray()
            } catch (e: IOException) {
                throw GeneralSecurityException(
                    "Cannot encrypt provided data. An IOException was thrown with message: " +
                        "${e.message}",
                )
            }
        }

        // Reads the IV from the front of the data, then decrypts the rest.
        private fun decrypt(encrypted: ByteArray, secretKey: SecretKey): ByteArray {
            try {
                val inputStream = ByteArrayInputStream(encrypted)
                val iv = ByteArray(IV_LENGTH)
                // A single read is done. Input shorter than IV_LENGTH returns fewer bytes, and
                // empty input returns -1, so both are rejected.
                val read = inputStream.read(iv)
                if (read != IV_LENGTH) {
                    throw GeneralSecurityException("Cannot decrypt provided data. Missing IV.")
                }
                val cipher = Cipher.getInstance(AES_MODE)
                val spec = GCMParameterSpec(TAG_LENGTH, iv)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
                // The stream continues from the stream position just after the IV, so only the
                // ciphertext and tag reach the cipher.
                val cipherInputStream = CipherInputStream(inputStream, cipher)
                val outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(256)
                // Reads in 256-byte chunks until read returns -1 at the end of the stream, writing
                // only the bytes each read filled.
                generateSequence { cipherInputStream.read(buffer) }
                    .takeWhile { it != -1 }
                    .forEach { outputStream.write(buffer, 0, it) }
                return outputStream.toByteArray()
            } catch (e: IOException) {
                throw GeneralSecurityException(
                    "Cannot decrypt provided data. An IOException was thrown with message: " +
                        "${e.message}",
                )
            }
        }
    }

    private var mKey: SecretKey? = null
    override val isValid: Boolean get() = mKey != null

    /**
     * @return true if the key was loaded, false otherwise.
     */
    override fun loadKey(): Boolean {
        // This leaves mKey null when the alias is missing or holds a non-secret entry, so the
        // return value tells the caller whether to generate a key.
        mKey = getKey()
        return isValid
    }

    /**
     * @param secret A [ByteArray] to be encrypted.
     * @return the encrypted data in [ByteArray].
     * @throws IllegalStateException if this [Encryption] is invalid and unable to encrypt.
     */
    override fun encrypt(secret: ByteArray): ByteArray {
        check(isValid) {
            "Cannot encrypt with an invalid encryption. " +
                "Load or generate a new key before trying to encrypt."
        }
        return encrypt(secret, mKey!!)
    }

    /**
     * @param encrypted A [ByteArray] to be decrypted.
     * @return the decrypted data in [ByteArray].
     * @throws IllegalStateException if this [Encryption] is invalid and unable to decrypt.
     */
    override fun decrypt(encrypted: ByteArray): ByteArray {
        check(isValid) {
            "Cannot decrypt with an invalid encryption. Load the key before trying to decrypt."
        }
        return decrypt(encrypted, mKey!!)
    }

    /**
     * Always clears mKey, even when no entry existed, so isValid becomes false afterwards.
     */
    override fun deleteKey() {
        val keyStore = Encryption.loadKeyStore(KEY_GENERATOR_PROVIDER)
        if (keyStore.containsAlias(AES_KEY_ALIAS)) {
            keyStore.deleteEntry(AES_KEY_ALIAS)
        }
        mKey = null
    }

    /**
     * @return true if the key was generated and stored, false otherwise.
     */
    override fun generateAndStoreNewKey(): Boolean {
        // The new key goes under the same alias that getKey later reads, so a later loadKey finds
        // it.
        mKey = generateKey()
        return isValid
    }
}
