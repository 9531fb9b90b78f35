package com.pelvorix.navigation.app.fragment.dialog

/**
 * Bundle keys shared by the newInstance factories and onCreateDialog. Writer and reader must use
 * the same constant.
 */
const val RESULT_TEXT = "RESULT_TEXT"
const val TITLE_RES = "TITLE_SRC"
const val MESSAGE_RES = "MESSAGE"
const val MESSAGE_2_RES = "MESSAGE2"
const val MESSAGE_3_RES = "MESSAGE3"
const val CANCEL_BUTTON_TEXT_RES = "CANCEL_BUTTON_TEXT_RES"
const val OK_BUTTON_TEXT_RES = "OK_BUTTON_TEXT_RES"

/**
 * Keys put into answerBundle to record which button closed the dialog.
 */
const val OK_KEY = "OK_BUTTON"
const val CANCEL_KEY = "CANCEL_BUTTON"
const val TIMEOUT = "TIMEOUT"

const val DIALOG_REQ_KEY = "DIALOG_REQ_KEY"
const val IDENTIFIER = "IDENTIFIER"
const val CANCEL_VISIBILITY = "CANCEL_VISIBILITY"
const val CANCEL_ICON = "CANCEL_ICON"
