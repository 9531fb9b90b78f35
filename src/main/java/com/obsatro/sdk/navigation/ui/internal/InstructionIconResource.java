/*
 * Immutable value pairing a drawable resource id with a flipX flag, which InstructionIconMapper
 * sets when a left-hand drawable stands in for its right-hand twin. Equality and hashing cover
 * both fields, so the same drawable mirrored and unmirrored are different values.
 */
package com.obsatro.sdk.navigation.ui.internal;

public final class InstructionIconResource {
    public final boolean flipX;
    public final int resourceId;

    public InstructionIconResource(int resourceId) {
        this.resourceId = resourceId;
        this.flipX = false;
    }

    public InstructionIconResource(int resourceId, boolean flipX) {
        this.resourceId = resourceId;
        this.flipX = flipX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstructionIconResource) || this.resourceId != ((InstructionIconResource) other).resourceId || this.flipX != ((InstructionIconResource) other).flipX) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: resource 7 with flipX true hashes to 7 * 31 + 1 = 218.
        int result = Integer.hashCode(this.resourceId);
        return result * 31 + (this.flipX ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstructionIconResource(resourceId=" + this.resourceId + ", flipX=" + this.flipX + ')';
    }
}
