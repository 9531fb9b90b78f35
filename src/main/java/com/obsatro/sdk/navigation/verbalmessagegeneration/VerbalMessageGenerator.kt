package com.obsatro.sdk.navigation.verbalmessagegeneration

import android.content.Context
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem.Companion.toGuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.TranslationProvider
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningData
import java.io.IOException
import java.util.Locale
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.InstructionTextGenerator as InfrastructureInstructionTextGenerator
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.WarningTextGenerator as InfrastructureWarningTextGenerator

/**
 * Main class that provides access to verbal message generation functionality.
 *
 * A generator to create verbal messages relevant to an active guidance session.
 *
 * ### Instruction Text Generation Phases
 *
 * The generator organizes navigation texts into these functional phases:
 *
 * 1. **Follow**: Sent at regular intervals when no other maneuver is immediately relevant.
 *
 * 2. **Faraway**: Generated when approaching a maneuver at a long distance.
 *
 * 3. **Early**: Generated when approaching a maneuver at moderate distance.
 *
 * 4. **Main**: Generated when approaching a maneuver at short distance.
 *
 * 5. **Confirmation**: Generated shortly after performing a maneuver to confirm correctness.
 *
 * 6. **Extended Confirmation**: Generated with delay after performing a maneuver to confirm correctness.
 */
public class VerbalMessageGenerator(context: Context) : AutoCloseable {
    /**
     * One TranslationProvider is built per VerbalMessageGenerator and shared by both inner
     * generators.
     */
    private val translationProvider = TranslationProvider(context)

    /**
     * Kept as a Lazy object, not just a delegated property, so close() can ask isInitialized().
     * The infrastructure generator is only constructed when instructionTextGenerator is first
     * read, and later reads return the same instance.
     */
    private val instructionTextGeneratorDelegate = lazy {
        val delegate = InfrastructureInstructionTextGenerator(translationProvider)
        // Forwards every call unchanged to the infrastructure generator, so its IOExceptions reach
        // the caller as they are.
        object : InstructionTextGenerator {
            // The language list is read once, when the generator is created.
            override val availableLanguages: List<Locale> = delegate.availableLanguages

            // @Throws makes the IOException a checked exception for Java callers; without it Java
            // code could not catch it by type.
            @Throws(IOException::class)
            override fun setLanguage(locale: Locale) {
                delegate.setLanguage(locale)
            }

            @Throws(IOException::class)
            override fun setUnitSystem(units: UnitSystem) {
                delegate.setUnitSystem(units.toGuidanceUnitSystem())
            }

            @Throws(IOException::class)
            override fun setVerbosityLevel(verbosityLevel: VerbosityLevel) {
                delegate.setVerbosityLevel(verbosityLevel)
            }

            @Throws(IOException::class)
            override fun generateVerbalMessage(announcementData: AnnouncementData): VerbalMessage =
                delegate.generateVerbalMessage(announcementData)

            // Closes only the infrastructure generator; the shared TranslationProvider is not
            // closed here.
            override fun close() {
                delegate.close()
            }
        }
    }

    /**
     * Created independently of the instruction generator, so using only warnings never constructs
     * the instruction generator, and the reverse.
     */
    private val warningTextGeneratorDelegate = lazy {
        val delegate = InfrastructureWarningTextGenerator(translationProvider)
        object : WarningTextGenerator {
            // The language list is read once, when the generator is created.
            override val availableLanguages: List<Locale> = delegate.availableLanguages

            @Throws(IOException::class)
            override fun setLanguage(locale: Locale) {
                delegate.setLanguage(locale)
            }

            @Throws(IOException::class)
            override fun setUnitSystem(units: UnitSystem) {
                delegate.setUnitSystem(units.toGuidanceUnitSystem())
            }

            @Throws(IOException::class)
            override fun generateVerbalMessage(warningData: WarningData): VerbalMessage =
                delegate.generateVerbalMessage(warningData)

            @Throws(IOException::class)
            override fun generateVerbalMessage(
                warningData: WarningData,
                announcementData: AnnouncementData,
            ): VerbalMessage = delegate.generateVerbalMessage(warningData, announcementData)

            override fun close() {
                delegate.close()
            }
        }
    }

    /**
     * Generates instruction text for verbal messages during active guidance.
     *
     * The generator organizes navigation texts into these functional phases:
     *
     * 1. **Follow**: Sent at regular intervals when no others are immediately relevant.
     *
     * 2. **Faraway**: Generated when approaching a junction at a long distance.
     *
     * 3. **Early**: Generated when approaching a junction at moderate distance.
     *
     * 4. **Main**: Generated when approaching a junction at short distance.
     *
     * 5. **Confirmation**: Generated shortly after taking a maneuver to confirm correctness.
     *
     * 6. **Extended Confirmation**: Generated with delay after taking a maneuver.
     *
     */
    public val instructionTextGenerator: InstructionTextGenerator by instructionTextGeneratorDelegate

    /**
     * Generates instruction text for verbal messages when a warning occurs.
     */
    public val warningTextGenerator: WarningTextGenerator by warningTextGeneratorDelegate

    /**
     * Closes the generators and releases any used resources.
     */
    override fun close() {
        // Checking isInitialized() first matters: reading instructionTextGenerator on a never-used
        // delegate would run the lazy block and build a generator only to close it.
        if (instructionTextGeneratorDelegate.isInitialized()) {
            instructionTextGenerator.close()
        }

        // Checked separately, so a generator that was never used is skipped while the other is
        // still closed.
        if (warningTextGeneratorDelegate.isInitialized()) {
            warningTextGenerator.close()
        }
    }

    /**
     * Common interface for text generators.
     *
     * Defines basic operations shared by different types of text generators,
     * including language support, unit system configuration, and resource management.
     */
    public interface TextGenerator {
        /**
         * A list of available languages for verbal message generation.
         */
        public val availableLanguages: List<Locale>

        /**
         * Sets the language of the verbal message.
         *
         * This method is failure-safe. If the language is not supported the method throws
         * an exception. To avoid the exception the supported languages can be obtained using the
         * [availableLanguages] method.
         */
        @Throws(IOException::class)
        public fun setLanguage(locale: Locale)

        /**
         * Determines the unit system used within the verbal message.
         */
        @Throws(IOException::class)
        public fun setUnitSystem(units: UnitSystem)

        /**
         * Closes the generator and releases used resources.
         */
        public fun close()
    }

    /**
     * Adds verbosity on top of the shared language and unit settings; the warning generator has no
     * verbosity setting.
     */
    public interface InstructionTextGenerator : TextGenerator {
        /**
         * Sets the verbosity of voice guidance.
         *
         * This method is failure-safe. If the verbosity level is not supported the method throws
         * an exception which can be handled by the caller. However, this case should not occur
         * if the verbosity levels exist in the [VerbosityLevel] enumeration.
         */
        @Throws(IOException::class)
        public fun setVerbosityLevel(verbosityLevel: VerbosityLevel)

        /**
         * Generates a verbal message based on the provided announcement data.
         */
        @Throws(IOException::class)
        public fun generateVerbalMessage(announcementData: AnnouncementData): VerbalMessage
    }

    /**
     * The two generateVerbalMessage overloads differ only in the optional announcement context.
     * The single-argument form is the one for warnings when no maneuver is left.
     */
    public interface WarningTextGenerator : TextGenerator {
        /**
         * Generates a verbal message for a warning that interrupts the
         * announcement sequence regardless of the last active maneuver.
         */
        @Throws(IOException::class)
        public fun generateVerbalMessage(warningData: WarningData): VerbalMessage

        /**
         * Generates a verbal message for a warning based on the active or last
         * maneuver's announcement data that follows the warning.
         *
         * This makes the announcement better contextualized.
         *
         * If there are no more maneuvers, the interface must be used:
         * [generateVerbalMessage] (warningData: WarningData)
         */
        @Throws(IOException::class)
        public fun generateVerbalMessage(
            warningData: WarningData,
            announcementData: AnnouncementData,
        ): VerbalMessage
    }
}
