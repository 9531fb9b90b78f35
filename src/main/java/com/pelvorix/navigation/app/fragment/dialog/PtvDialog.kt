/*
 * Base for the app's dialogs: shared string constants key their arguments and answers, every
 * dialog is made non-cancelable, and two show methods add it. On destroy, the collected
 * answerBundle is posted as a fragment result.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import timber.log.Timber

const val TITLE_SRC = "TITLE_SRC"
const val MESSAGE = "MESSAGE"
const val OK_BUTTON_TEXT_RES = "OK_BUTTON_TEXT_RES"
const val CANCEL_BUTTON = "CANCEL_BUTTON"
const val CANCEL_BUTTON_TEXT_RES = "CANCEL_BUTTON_TEXT_RES"
const val OK_BUTTON = "OK_BUTTON"
const val REQ_KEY = "DIALOG_REQ_KEY"
const val CANCEL_ICON = "CANCEL_ICON"
const val IDENTIFIER = "IDENTIFIER"
const val RESULT_TEXT = "RESULT_TEXT"
const val CANCEL_VISIBILITY = "CANCEL_VISIBILITY"

/**
 * These aliases hold the same strings as the keys above, so either name reads and writes the same
 * Bundle entry.
 */
const val TITLE_RES = "TITLE_SRC"
const val MESSAGE_RES = "MESSAGE"
const val MESSAGE_2_RES = "MESSAGE2"
const val MESSAGE_3_RES = "MESSAGE3"

const val OK_KEY = "OK_BUTTON"
const val CANCEL_KEY = "CANCEL_BUTTON"
const val TIMEOUT = "TIMEOUT"

const val DIALOG_REQ_KEY = "DIALOG_REQ_KEY"


open class PtvDialog : DialogFragment() {
	/**
	 * Filled by subclasses' button handlers and delivered once, from onDestroy.
	 */
	internal val answerBundle = Bundle()
	val mainViewModel: MainViewModel by activityViewModels()
	
   override fun onCreate(savedInstanceState: Bundle?) {
	   super.onCreate(savedInstanceState)
	   isCancelable = false
   }
	
	/**
	 * Commits allowing state loss, so a show after the host saved its state does not throw.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		try {
			val ft: FragmentTransaction = manager.beginTransaction()
			ft.add(this, tag)
			ft.commitAllowingStateLoss()
		} catch (e: IllegalStateException) {
			Timber.e("${e.message}\n${e.printStackTrace()}")
		}
	}
	
	/**
	 * Puts the dialog into container place as an ordinary fragment, replacing what is there, with
	 * a normal commit.
	 */
	fun show(manager: FragmentManager, tag: String?, place: Int) {
		val ft: FragmentTransaction = manager.beginTransaction()
		ft.replace(place, this, tag)
		ft.commit()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Every dialog uses the same REQ_KEY, so the listener tells them apart by IDENTIFIER, the
		// tag given to show.
		with(answerBundle) {
			putString(IDENTIFIER, tag)
			setFragmentResult(REQ_KEY, this)
		}
	}
	
}
