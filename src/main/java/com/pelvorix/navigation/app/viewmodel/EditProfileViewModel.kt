/*
 * Holds the settings of one profile edit: title, hint, input type, filters, a StringWithUnit
 * value, dialog flags and a string choice list. idx starts at -1, outside any array index.
 */
package com.pelvorix.navigation.app.viewmodel

import android.text.InputFilter
import androidx.lifecycle.ViewModel
import com.pelvorix.navigation.app.manager.StringWithUnit

class EditProfileViewModel : ViewModel() {

    var id: Int = 0
    var inputType: Int = 0
    var title: String = ""
    var hint: String = ""
    var txt: StringWithUnit = StringWithUnit()
    var showAlertDialog: Int = 0
    var showDeleteDialog : Boolean = false
    var filters: Array<InputFilter> = arrayOf()
    var stringArray: Array<String> = arrayOf()
    var idx: Int = -1
}
