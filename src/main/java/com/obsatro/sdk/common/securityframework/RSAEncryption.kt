/*
 * Keeps an RSA key pair in the Android Keystore under one fixed alias and uses it to encrypt and
 * decrypt byte arrays with OAEP padding. The instance holds the pair in mKeyPair. loadKey fills it
 * from the keystore and generateAndStoreNewKey fills it from a newly generated pair; one of them
 * must succeed before encrypt or decrypt, which otherwise throw IllegalStateException. deleteKey
 * removes the stored entry and clears the held pair. The companion builds the generation spec,
 * reads the stored key and certificate, and runs the cipher through streams with one shared OAEP
 * spec.
 */
package com.obsatro.sdk.common.securityframework

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.obsatro.sdk.logging.logger.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.ProviderException
import java.security.PublicKey
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

/**
 * RSA encryption using Keystore.
 */
@Suppress("TooManyFunctions")
public class RSAEncryption : Encryption {
    /**
     * Null until loadKey or generateAndStoreNewKey produces a pair; deleteKey sets it back to
     * null, and isValid reports only whether it is non-null.
     */
    private var mKeyPair: KeyPair? = null

    @Throws(GeneralSecurityException::class)
    override fun loadKey(): Boolean {
        // Replaces any pair held before, so a failed lookup leaves the instance invalid even if a
        // pair was loaded earlier; a missing or incomplete entry gives false rather than an
        // exception.
        mKeyPair = getKeyPair()
        return isValid
    }

    override val isValid: Boolean
        get() = mKeyPair != null

    @Throws(GeneralSecurityException::class)
    override fun encrypt(secret: ByteArray): ByteArray {
        // check throws IllegalStateException with this message when no pair is held, so the !!
        // below is reached only with a non-null pair.
        check(isValid) {
            "Cannot encrypt with an invalid encryption. " +
                "Load or generate a new key before trying to encrypt."
        }
        return encrypt(secret, mKeyPair!!.public)
    }

    @Throws(GeneralSecurityException::class)
    override fun decrypt(encrypted: ByteArray): ByteArray {
        check(isValid) {
            "Cannot decrypt with an invalid encryption. " +
                "Load the key before trying to decrypt."
        }
        return decrypt(encrypted, mKeyPair!!.private)
    }

    @Throws(GeneralSecurityException::class)
    override fun deleteKey() {
        // The entry is removed only if the alias exists, and the held pair is cleared in either
        // case; a second call finds no alias and only clears the field again.
        val ks = Encryption.loadKeyStore(KEY_GENERATOR_PROVIDER)
        if (ks.containsAlias(RSA_KEY_PAIR_ALIAS)) {
            ks.deleteEntry(RSA_KEY_PAIR_ALIAS)
        }
        mKeyPair = null
    }

    @Throws(GeneralSecurityException::class)
    override fun generateAndStoreNewKey(): Boolean {
        // The AndroidKeyStore generator stores the new pair under RSA_KEY_PAIR_ALIAS as it creates
        // it, so a later loadKey can read it back.
        mKeyPair = generateKeyPair()
        return isValid
    }

    public companion object {
        private val TAG = RSAEncryption::class

        public const val RSA_KEY_PAIR_ALIAS: String = "keystore-rsa-key-pair"
        public const val KEY_GENERATOR_PROVIDER: String = "AndroidKeyStore"
        public const val RSA_MODE: String = "RSA/ECB/OAEPwithSHA-256andMGF1Padding"
        /**
         * Passed to every cipher init: SHA-256 as the OAEP digest, SHA-1 for MGF1 and the default
         * PSource; encrypt and decrypt must use the same parameters for ciphertext to round-trip.
         */
        private val OAEP_PARAMETER_SPEC = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )

        @Throws(GeneralSecurityException::class)
        private fun getKeyPair(): KeyPair? {
            val keyStore = Encryption.loadKeyStore(KEY_GENERATOR_PROVIDER)

            // An alias without a certificate counts as broken: the entry is deleted and null
            // returned, which leaves the alias free for generateAndStoreNewKey.
            if (keyStore.containsAlias(RSA_KEY_PAIR_ALIAS)) {
                val certificate = keyStore.getCertificate(RSA_KEY_PAIR_ALIAS)
                if (certificate == null) {
                    keyStore.deleteEntry(RSA_KEY_PAIR_ALIAS)
                    return null
                }
            } else {
                return null
            }

            var privateKey: PrivateKey? = null
            // No password is passed; anything that is not a PrivateKey is logged and leads to a
            // null return below.
            val key = keyStore.getKey(RSA_KEY_PAIR_ALIAS, null)
            if (key is PrivateKey) {
                privateKey = key
            } else {
                Logger.e(TAG) {
                    "No PrivateKey in the KeyStore, the security key will be unusable " +
                        "for the next session."
                }
            }

            var publicKey: PublicKey? = null
            // The public key is taken from the certificate, since getKey on this alias yields the
            // private half.
            val certificate = keyStore.getCertificate(RSA_KEY_PAIR_ALIAS)
            if (certificate != null) {
                if (certificate.publicKey != null) {
                    publicKey = certificate.publicKey
                } else {
                    Logger.e(TAG) {
                        "Certificate doesn't contain a PublicKey, the security key will " +
                            "be unusable for the next session."
                    }
                }
            } else {
                Logger.e(TAG) {
                    "No Certificate for the PrivateKey in the KeyStore, the security key " +
                        "will be unusable for the next session."
                }
            }

            // Only a complete pair is returned; if either half is missing the error has been
            // logged and null makes loadKey report false.
            return if (privateKey != null && publicKey != null) {
                KeyPair(publicKey, privateKey)
            } else {
                null
            }
        }

        @Throws(GeneralSecurityException::class)
        private fun generateKeyPair(): KeyPair {
            try {
                val keyGen =
                    KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_GENERATOR_PROVIDER)
                keyGen.initialize(initRSAKeyPairSpec())
                return keyGen.generateKeyPair()
            } catch (e: ProviderException) {
                // Both failure kinds reach callers as GeneralSecurityException, matching the
                // @Throws contract; the IllegalStateException case is reported as a locked key
                // store.
                throw GeneralSecurityException(
                    "Cannot generate RSA key pair. A ProviderException was thrown " +
                        "with message: " + e.message
                )
            } catch (e: IllegalStateException) {
                throw GeneralSecurityException(
                    "Cannot generate RSA key pair. " +
                        "The key store is locked and needs to be reset or unlocked by the user."
                )
            }
        }

        private fun initRSAKeyPairSpec(): AlgorithmParameterSpec {
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            // Validity runs from now until 30 years later; the key is created for decrypt use
            // only, with OAEP padding and SHA-256 or SHA-512 digests.
            end.add(Calendar.YEAR, 30)
            return KeyGenParameterSpec.Builder(RSA_KEY_PAIR_ALIAS, KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(X500Principal("CN=$RSA_KEY_PAIR_ALIAS"))
                .setCertificateSerialNumber(BigInteger.TEN)
                .setDigests("SHA-256", "SHA-512")
                .setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_RSA_OAEP
                )
                .setKeyValidityStart(start.time)
                .setKeyValidityEnd(end.time)
                .build()
        }

        @Throws(GeneralSecurityException::class)
        private fun encrypt(secret: ByteArray, publicKey: PublicKey): ByteArray {
            val cipher = getCipherInstance()
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEP_PARAMETER_SPEC)
            val outputStream = ByteArrayOutputStream()
            val cipherOutputStream = CipherOutputStream(outputStream, cipher)
            try {
                cipherOutputStream.write(secret)
                // Closing the CipherOutputStream runs the cipher's final step, which produces the
                // RSA output; without close the output buffer would stay empty.
                cipherOutputStream.close()
            } catch (e: IOException) {
                throw GeneralSecurityException(
                    "Cannot encrypt provided data. An IOException was thrown with message: " +
                        e.message
                )
            }
            return outputStream.toByteArray()
        }

        @Throws(GeneralSecurityException::class)
        private fun decrypt(encrypted: ByteArray, privateKey: PrivateKey): ByteArray {
            val cipher = getCipherInstance()
            cipher.init(Cipher.DECRYPT_MODE, privateKey, OAEP_PARAMETER_SPEC)
            val cipherInputStream = CipherInputStream(ByteArrayInputStream(encrypted), cipher)
            val outputStream = ByteArrayOutputStream()
            // Reads the decrypted bytes in chunks of up to 256 until read returns -1; for example
            // 300 bytes could arrive as 256 then 44, appended in order.
            val buffer = ByteArray(256)
            try {
                while (true) {
                    val read = cipherInputStream.read(buffer)
                    if (read != -1) {
                        outputStream.write(buffer, 0, read)
                    } else {
                        break
                    }
                }
            } catch (e: IOException) {
                throw GeneralSecurityException(
                    "Cannot decrypt provided data. An IOException was thrown with message: " +
                        e.message
                )
            }
            // An empty result is raised as an error, so an empty plaintext never decrypts back to
            // an empty array.
            if (outputStream.size() == 0) {
                throw GeneralSecurityException("Could not decrypt provided data, empty result.")
            }
            return outputStream.toByteArray()
        }

        @Throws(GeneralSecurityException::class)
        private fun getCipherInstance(): Cipher {
            // Below Android R (API 30) the cipher is requested from the provider named by
            // getCipherProvider; from R on, the default provider lookup chooses it.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val provider = getCipherProvider()
                Cipher.getInstance(RSA_MODE, provider)
            } else {
                Cipher.getInstance(RSA_MODE)
            }
        }

        private fun getCipherProvider(): String {
            return "AndroidKeyStoreBCWorkaround"
        }
    }
}
