/*
 * Shows the quick start guide PDF in the user's language. A copy already held by the document
 * manager is loaded; otherwise the file is downloaded. The resulting bytes are passed to the PDF
 * viewer with this fragment as its listener. A wait animation stays up until the viewer reports a
 * completed load or an error. Any failure hides the viewer and shows the error view, and leaving
 * the screen cancels a pending download.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentQuickstartGuideBinding
import com.pelvorix.navigation.app.manager.DocumentFileType
import timber.log.Timber

class QuickstartGuideFragment : BaseSettingFragment<FragmentQuickstartGuideBinding>(),
    OnPageChangeListener,
    OnLoadCompleteListener,
    OnPageErrorListener,
    OnErrorListener {

    override val toolbarTitle: String
        get() = getString(R.string.settings_quick_start_guide)

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentQuickstartGuideBinding
        get() = FragmentQuickstartGuideBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.showWaitAnimation(true)
        // German preferences load the "de" guide, and every other language falls back to "en".
        val languageToLoad = if (PTVApplication.appInstance().currentLanguageFromPreferences.language == "de") "de" else "en"

        if (mainViewModel.documentsManager.checkFileExists(languageToLoad, DocumentFileType.QuickstartGuide)) {
            // If loadPDF returns null, no viewer load begins from this branch.
            mainViewModel.documentsManager.loadPDF(languageToLoad, DocumentFileType.QuickstartGuide)?.let { pdf ->
                showPDF(pdf)
            }
        } else {
            downloadPDF(languageToLoad)
        }
    }

    override fun onDestroyView() {
        mainActivity.showWaitAnimation(false)
        // The pending download for this document type is cancelled so its callbacks do not fire
        // for a view that is gone.
        mainViewModel.documentsManager.cancelCall(DocumentFileType.QuickstartGuide)
        super.onDestroyView()
    }

    private fun downloadPDF(languageToLoad: String) {
        // The first callback handles download failure. The second passes the downloaded bytes to
        // showPDF.
        mainViewModel.documentsManager.downloadPDF(
            languageToLoad,
            DocumentFileType.QuickstartGuide,
            { showErrorMessage() },
            ::showPDF
        )
    }

    private fun showPDF(pdf: ByteArray) {
        try {
            // _binding is checked because download and viewer callbacks can arrive after the view
            // has been destroyed, when using binding would fail.
            _binding?.let {
                // The viewer opens on page 0 with 4 units of page spacing. Load success and load
                // or page errors are reported back to this fragment's listener methods.
                binding.pdfView.fromBytes(pdf).defaultPage(0)
                    .onPageChange(this).enableAnnotationRendering(true)
                    .onLoad(this).onError(this)
                    .scrollHandle(DefaultScrollHandle(context)).spacing(4)
                    .onPageError(this).load()
            }
        } catch (e: Exception) {
            e.printStackTrace().also {
                Timber.e("${e.message}\n$it")
                showErrorMessage()
            }
        }
    }

    private fun showErrorMessage() {
        try {
            mainActivity.showWaitAnimation(false)
            _binding?.let {
                binding.pdfView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace().also {
                Timber.e("${e.message}\n$it")
            }
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // unused
    }

    override fun loadComplete(nbPages: Int) {
        // The viewer's completion callback is moved onto the UI thread before the wait animation
        // and view visibility are changed.
        requireActivity().runOnUiThread {
            mainActivity.showWaitAnimation(false)
            _binding?.let {
                binding.pdfView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
            }
        }
    }

    /**
     * An error on any single page switches the whole screen to the error view, the same as a
     * failed load.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        showErrorMessage()
    }

    override fun onError(t: Throwable?) {
        showErrorMessage()
    }
}
