/*
 * Shows the data privacy PDF in German or English. If the documents manager already holds the file
 * locally, it is loaded from there; otherwise it is downloaded. A wait animation runs from view
 * creation until the PDF view reports loadComplete, an error path runs, or the view is destroyed.
 * Download, loading and page errors all swap the PDF view for the error view. View updates go
 * through _binding?.let because results can arrive after the view is gone.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.databinding.FragmentDataPrivacyStatementBinding
import com.pelvorix.navigation.app.manager.DocumentFileType
import timber.log.Timber

/**
 * A fragment used to show the data privacy statement document.
 */
class DataPrivacyStatementFragment : BaseFragment<FragmentDataPrivacyStatementBinding>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, OnErrorListener, OnBackPressed {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataPrivacyStatementBinding
        get() = FragmentDataPrivacyStatementBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turned off again in showErrorMessage, loadComplete and onDestroyView.
        mainActivity.showWaitAnimation(true)
        val language = PTVApplication.appInstance().currentLanguageFromPreferences.language
        // Any language other than "de" falls back to English; for example, "fr" loads "en".
        val languageToLoad = if (language == "de") "de" else "en"
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // Check if required document exists in phone's memory
        if (mainViewModel.documentsManager.checkFileExists(languageToLoad, DocumentFileType.DataPrivacy)) {
            val pdf = mainViewModel.documentsManager.loadPDF(languageToLoad, DocumentFileType.DataPrivacy)
            // showPDF runs only when loadPDF returns bytes.
            pdf?.let { showPDF(it) }
        } else {
            downloadPDF(languageToLoad)
        }
    }

    override fun onDestroyView() {
        mainActivity.showWaitAnimation(false)
        // Cancels the pending DataPrivacy request while the fragment can still reach the manager,
        // before the view is torn down.
        mainViewModel.documentsManager.cancelCall(DocumentFileType.DataPrivacy)
        super.onDestroyView()
    }

    private fun downloadPDF(languageToLoad: String) {
        // A download failure goes straight to the error view, and the downloaded bytes go through
        // the same showPDF path as a local file.
        mainViewModel.documentsManager.downloadPDF(languageToLoad, DocumentFileType.DataPrivacy,
            onError = {
                showErrorMessage()
            }, onSuccess = { result ->
                showPDF(result)
            })
    }

    private fun showPDF(pdf: ByteArray) {
        try {
            // Skips rendering when the binding has already been cleared, for example when a
            // download finishes after the view was destroyed.
            _binding?.let {
                // Starts on page 0 with 4 units of spacing and this fragment registered for page
                // change, load, error and page error callbacks; load() begins the asynchronous
                // render.
                binding.dlgDataPrivacyStatementPdf.fromBytes(pdf)
                    .defaultPage(0)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this) // called after document is loaded and starts to be rendered
                    .onError(this)
                    .scrollHandle(DefaultScrollHandle(context))
                    .spacing(4)
                    .onPageError(this)
                    .load()
            }
        } catch (e: Exception) {
            // Any exception thrown while configuring or starting the PDF view ends in the error
            // view.
            Timber.e("${e.message}\n${e.printStackTrace()}")
            showErrorMessage()
        }
    }

    /**
     * Stops the animation even when the view is gone, but changes visibility only while the
     * binding exists.
     */
    private fun showErrorMessage() {
        mainActivity.showWaitAnimation(false)
        _binding?.let {
            binding.dlgDataPrivacyStatementPdf.visibility = View.GONE
            binding.dlgDataPrivacyStatementError.visibility = View.VISIBLE
        }
    }

    // PDFView listener

    override fun onPageChanged(page: Int, pageCount: Int) {
        // ignore
    }

    override fun loadComplete(numberPages: Int) {
        // Runs on the UI thread because the callback touches views; it shows the PDF and hides the
        // error view, the inverse of showErrorMessage.
        requireActivity().runOnUiThread {
            mainActivity.showWaitAnimation(false)
            _binding?.let {
                binding.dlgDataPrivacyStatementPdf.visibility = View.VISIBLE
                binding.dlgDataPrivacyStatementError.visibility = View.GONE
            }
        }
    }

    /**
     * A single failed page hides the whole document, just like a failure of the whole file.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        showErrorMessage()
    }

    override fun onError(t: Throwable?) {
        showErrorMessage()
    }

    /**
     * Returning false leaves back handling to the activity.
     */
    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        // Activity should continue to handle back button
        return false
    }
}
