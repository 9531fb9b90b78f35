/*
 * Profile holds an anonymous flag and a list of user IDs inside a protobuf Profile builder. Each
 * ID is converted once at construction into a protobuf ID with a numeric type and raw byte value.
 * After that, equality and hashing go through the builder's anonymous flag and ID list.
 */
package com.obsatro.dcas.client.core.device

import com.google.protobuf.ByteString
import com.obsatro.dcas.client.core.messages.ID

class Profile(

    anonymous: Boolean = false,
    val userIds: List<ID> = emptyList()
) {

    private var storedAnonymous :Boolean
    var anonymous : Boolean
        get() {
            // The builder, not storedAnonymous, is the value that is read back.
            return profileBuilder.anonymous
        }
        set(value) {
            profileBuilder.anonymous = value
            storedAnonymous = value
        }
    private val profileBuilder = com.obsatro.dcas.client.Profile.newBuilder()
    init {
        profileBuilder.anonymous = anonymous
        userIds.forEach {
            // addIdsBuilder appends a nested builder to the ids list, so the entry is kept even
            // though the build() result is discarded.
            profileBuilder.addIdsBuilder().apply {
                type = com.obsatro.types.id.ID.Type.forNumber(it.type.type)
                value = ByteString.copyFrom(it.value.toByteArray())
            }.build()
        }
        storedAnonymous = anonymous
    }

    /**
     * The IDs are recomputed from the builder on each access, not from userIds.
     */
    val protoIds
        get() =run {
            profileBuilder.idsList
        }
    override fun equals(other: Any?): Boolean {
        return when {

            // Profiles are equal when their anonymous flags and their protobuf ID lists, in order,
            // match.
            other == null || other !is Profile -> false
            else -> this.anonymous == other.anonymous &&
                    this.protoIds == other.protoIds
        }
    }

    override fun hashCode(): Int {
        return (anonymous.hashCode()
                * 31 + protoIds.hashCode())
    }
}
