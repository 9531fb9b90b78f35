/*
 * Starts the platform speech-to-text activity to capture a spoken address and hands the top
 * recognized string to onSpeechResult. startSpeechRecognition maps the device default locale to
 * one of four language tags with a matching prompt, then builds the intent and launches it. The
 * answer arrives in the launcher callback registered at construction.
 */
package com.pelvorix.navigation.app.speech

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import timber.log.Timber
import java.util.Locale

class SpeechRecognizer(
    private val fragment: Fragment,
    private val onSpeechResult: (String) -> Unit
) {
    
    /**
     * Registered while constructing, so this object must be built before the fragment is started;
     * AndroidX throws IllegalStateException otherwise.
     */
    private val speechRecognitionLauncher: ActivityResultLauncher<Intent> = 
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val spokenText = data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)
                // A cancelled or non-OK result, or a missing or empty list, calls nothing.
                if (!spokenText.isNullOrEmpty()) {
                    // Get the first (most confident) result
                    val recognizedText = spokenText[0]
                    Timber.d("Speech recognized: $recognizedText")
                    onSpeechResult(recognizedText)
                }
            }
        }
    
    fun startSpeechRecognition() {
        // e.g. a device set to fr-CA records in fr-FR with the French prompt.
        val currentLocale = Locale.getDefault()
        startSpeechRecognitionWithLanguage(currentLocale)
    }
    
    /**
     * Only the language part of the locale is compared, so de-AT gives de-DE, while es-ES falls
     * back to en-US with the English prompt.
     */
    private fun startSpeechRecognitionWithLanguage(language: Locale) {
        // Filter out unsupported languages
        val supportedLanguage = when (language.language) {
            "de" -> "de-DE" // German
            "fr" -> "fr-FR" // French
            "it" -> "it-IT" // Italian
            else -> "en-US" // Default to English for unsupported languages
        }
        
        val intent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, supportedLanguage)
            
            putExtra("android.speech.extra.LANGUAGE_MODEL", android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra("android.speech.extra.LANGUAGE", supportedLanguage)
            
            // Custom prompt based on language
            val prompt = when (language.language) {
                "de" -> "Adresse eingeben"
                "fr" -> "Dites une adresse"
                "it" -> "Pronuncia un indirizzo"
                else -> "Speak an address"
            }
            putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, prompt)
            
            // One candidate is asked for, matching the callback's use of only the first entry.
            putExtra(android.speech.RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra("android.speech.extra.ENABLE_LANGUAGE_DETECTION", true)
            putExtra("android.speech.extra.ENABLE_LANGUAGE_SWITCH", android.speech.RecognizerIntent.EXTRA_ENABLE_LANGUAGE_SWITCH)
        }
        
        try {
            // Launch failures, e.g. no activity handling the intent, are only logged, and
            // onSpeechResult is not called.
            speechRecognitionLauncher.launch(intent)
        } catch (e: Exception) {
            Timber.e(e, "Error starting speech recognition")
        }
    }
}
