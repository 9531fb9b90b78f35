package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvorix.navigation.app.JsonToMarkdownVersionHistory
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentVersionHistoryBinding
import com.pelvorix.navigation.app.manager.DocumentFileType
import io.noties.markwon.Markwon
import timber.log.Timber

/**
 * [BaseSettingFragment] representing the Version History.
 */
class VersionHistoryFragment : BaseSettingFragment<FragmentVersionHistoryBinding>() {
    private lateinit var markdownCreator: Markwon

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVersionHistoryBinding = FragmentVersionHistoryBinding::inflate

    override val toolbarTitle: String get() = getString(R.string.settings_version_history_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.jsonView.movementMethod = ScrollingMovementMethod()
        markdownCreator = Markwon.create(requireContext())

        // A version history already on disk is shown without a network call. It is downloaded only
        // when the file is missing.
        if(mainViewModel.documentsManager.checkFileExists("", DocumentFileType.VersionHistory)) {
            showHistory()
        } else {
            downloadHistory()
        }
    }

    /**
     * Hides the wait animation and cancels any pending download, so its callbacks do not run after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        mainActivity.showWaitAnimation(false)
        mainViewModel.documentsManager.cancelCall(DocumentFileType.VersionHistory)
        super.onDestroyView()
    }

    /**
     * Downloads the Version History, converts it to markdown and displays it
     */
    private fun downloadHistory() {
        // The error lambda hides the progress bar and displays its argument as markdown. Failures
        // go through onDownloadFailed.
        mainViewModel.documentsManager.downloadMarkdown("", DocumentFileType.VersionHistory, convertToMarkDown = {
            JsonToMarkdownVersionHistory.convert(it) }, onDownloadFailed = {showErrorMessage()}, error = {
            Timber.e("------------------- Downloaded version")
            binding.progress.setVisibility(View.GONE)
            showMarkdown(it)
        })
    }

    /**
     * Loads the Version History from the external cache
     */
    private fun showHistory() {
        var markdown: String? = ""
        markdown = mainViewModel.documentsManager.loadText("", DocumentFileType.VersionHistory)
        // A null result from loadText shows the error view instead. The progress bar is hidden in
        // both cases.
        markdown?.let {
            showMarkdown(it)
        } ?: showErrorMessage()
        binding.progress.setVisibility(View.GONE)
    }

    /**
     *  Display a markdown [String] using markwon in the TextView that holds the Version History text
     *  @param [markDown] The Markdown [String] to be displayed
     */
    private fun showMarkdown(markDown: String) {
        markdownCreator.setMarkdown(binding.jsonView, markDown);
    }

    /**
     *  Save a markdown [String] in the external cache (documentsManager)
     *  @param [markDown] The Markdown [String] to be saved
     */
    private fun saveMarkdown(markDown: String) {
        mainViewModel.documentsManager.saveText("", DocumentFileType.VersionHistory, markDown)
    }

    private fun showErrorMessage() {
        mainActivity.showWaitAnimation(false)
        // This checks _binding because it can be reached from a download callback, which may
        // arrive after the view no longer exists.
        if (_binding != null) {
            binding.progress.setVisibility(View.GONE)
            binding.errorView.setVisibility(View.VISIBLE)
        }
    }
}
