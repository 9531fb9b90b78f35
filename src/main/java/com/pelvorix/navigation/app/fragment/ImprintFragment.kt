/*
 * Shows the legal imprint text, in German when the app language is "de" and in English otherwise,
 * so "fr" loads "en". A locally stored document is read if it exists; otherwise it is downloaded.
 * The wait animation runs until the text or the fallback text appears. Leaving the view hides the
 * animation and cancels any pending imprint download.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentImprintBinding
import com.pelvorix.navigation.app.manager.DocumentFileType

class ImprintFragment : BaseSettingFragment<FragmentImprintBinding>() {
    override val toolbarTitle: String
        get() = getString(R.string.settings_legal_imprint)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImprintBinding =
        FragmentImprintBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.showWaitAnimation(true)

        val currentLanguage: String =
            PTVApplication.appInstance().currentLanguageFromPreferences.language
        val languageToLoad: String = if (currentLanguage == "de") {
            "de"
        } else {
            "en"
        }

        if (mainViewModel.documentsManager.checkFileExists(languageToLoad, DocumentFileType.Imprint)) {
            // If the stored file reads back as null, nothing is shown and no download is tried.
            val text: String? =
                mainViewModel.documentsManager.loadText(languageToLoad, DocumentFileType.Imprint)
            if (text != null) {
                showImprint(text)
            }
        } else {
            downloadImprint(languageToLoad, DocumentFileType.Imprint)
        }
    }

    override fun onDestroyView() {
        mainActivity.showWaitAnimation(false)
        mainViewModel.documentsManager.cancelCall(DocumentFileType.Imprint)
        super.onDestroyView()
    }

    private fun showImprint(imprint: String) {
        binding.tvImprint.text = imprint
        mainActivity.showWaitAnimation(false)
    }

    private fun downloadImprint(languageToLoad: String, type: DocumentFileType) {
        // The first callback shows the fallback text, and the second shows the downloaded text.
        mainViewModel.documentsManager.downloadText(
            languageToLoad,
            type,
            { showDefault() },
            { showImprint(it) }
        )
    }

    private fun showDefault() {
        mainActivity.showWaitAnimation(false)
        // Skips setting the text when _binding is null, while the animation is still switched off.
        if (_binding != null) {
            binding.tvImprint.text =
                getString(R.string.settings_legal_imprint_fallback_text)
        }
    }
}
