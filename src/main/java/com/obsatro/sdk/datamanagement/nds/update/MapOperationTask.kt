package com.obsatro.sdk.datamanagement.nds.update

/**
 * A task of the map updater that carries out a group of [MapOperation]s.
 *
 * @property id Identifier of the task.
 * @property type What started the task.
 */
@BetaManualMapUpdateApi
public data class MapOperationTask(
    public val id: Id,
    public val type: Type,
) {
    /**
     * Identifier of a [MapOperationTask].
     */
    @JvmInline
    public value class Id(public val value: Long)

    /**
     * What started a [MapOperationTask].
     */
    @JvmInline
    public value class Type(public val value: Int) {
        override fun toString(): String =
            when (this) {
                ManualOperation -> "ManualOperation"
                AutomaticUpdateAlongRoute -> "AutomaticUpdateAlongRoute"
                AutomaticUpdateRelevantRegions -> "AutomaticUpdateRelevantRegions"
                AutomaticUpdateAllRegions -> "AutomaticUpdateAllRegions"
                Recovery -> "Recovery"
                RecoveryQuarantine -> "RecoveryQuarantine"
                MapStructureExpansion -> "MapStructureExpansion"
                AutomaticRegionRemoval -> "AutomaticRegionRemoval"
                else -> "Unknown($value)"
            }

        public companion object {
            /** Operations requested by the user. */
            public val ManualOperation: Type = Type(0)

            /** Automatic update of the regions along the active route. */
            public val AutomaticUpdateAlongRoute: Type = Type(1)

            /** Automatic update of the regions around the current position. */
            public val AutomaticUpdateRelevantRegions: Type = Type(2)

            /** Automatic update of all installed regions. */
            public val AutomaticUpdateAllRegions: Type = Type(3)

            /** Recovery of regions left inconsistent. */
            public val Recovery: Type = Type(4)

            /** Recovery of regions put in quarantine. */
            public val RecoveryQuarantine: Type = Type(5)

            /** Expansion of the map structure. */
            public val MapStructureExpansion: Type = Type(6)

            /** Automatic removal of regions. */
            public val AutomaticRegionRemoval: Type = Type(7)
        }
    }
}
