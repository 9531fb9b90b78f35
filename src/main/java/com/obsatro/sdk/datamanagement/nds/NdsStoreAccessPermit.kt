package com.obsatro.sdk.datamanagement.nds

/**
 * Permit that opens a protected NDS store.
 *
 * @property content The secret of the permit.
 */
public sealed class NdsStoreAccessPermit(public val content: String) {
    /**
     * Password of the keystore of the NDS store.
     */
    public class KeystorePassword(content: String) : NdsStoreAccessPermit(content)

    /**
     * License of the map in the NDS store.
     */
    public class MapLicense(content: String) : NdsStoreAccessPermit(content)

    override fun equals(other: Any?): Boolean =
        other != null && other::class == this::class && (other as NdsStoreAccessPermit).content == content

    override fun hashCode(): Int = 31 * this::class.hashCode() + content.hashCode()

    /**
     * The content is secret, so it is not printed.
     */
    override fun toString(): String = "${this::class.simpleName}"
}
