/*
 * Shows a non-cancelable progress dialog for a map copy. newInstance packs a format resource and a
 * file name into the arguments, and onCreateDialog formats them into the description. Two LiveData
 * streams on the shared view model then move the bar and close the dialog when the copy finishes.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.pelvorix.navigation.app.R

class CopyMapDialog: PtvDialog() {
	
	companion object {
		const val TAG = "CopyMapDialogFragment"
		
		@JvmStatic
		fun newInstance(
				@StringRes titleSrc: Int = 0,
				fileName: String = "",
				@StringRes message: Int = 0
		): CopyMapDialog {
			return CopyMapDialog().apply {
				arguments = Bundle().apply {
					putInt("TITLE_SRC", titleSrc)
					putString("MESSAGE", fileName)
					putInt("MESSAGE2", message)
				}
			}
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val inflater = requireActivity().layoutInflater
		val content = inflater.inflate(R.layout.copy_progress, null)
		val progressBar = content.findViewById<ProgressBar>(R.id.progressBar)
		val unzipDescription = content.findViewById<TextView>(R.id.unzipDescription)
		// A zero or unknown resource id makes getString throw below; the catch leaves the layout's
		// own description text in place.
		val sourceRes = arguments?.getInt("MESSAGE2") ?: 0
		val formatArg = arguments?.getString("MESSAGE") ?: ""
		try {
			val message = getString(sourceRes)
			val formatted = String.format(message, formatArg)
			unzipDescription.text = formatted
		} catch (e: Exception) {
			e.printStackTrace()
		}
		
		val dialog = AlertDialog.Builder(context ?: requireContext())
				.setTitle(R.string.map_unzip_title)
				.setView(content)
				.setCancelable(false)
				.create()
		
		// Observers follow this fragment's lifecycle. Dismissing on copyFinished sets no answer
		// keys, so the result posted on destroy carries only the tag.
		mainViewModel.ndsStoreManager.progress.observe(this) { percents ->
			progressBar.progress = percents
		}
		mainViewModel.ndsStoreManager.copyFinished.observe(this) {
			dialog.dismiss()
		}
		
		return dialog
	}
	
}
