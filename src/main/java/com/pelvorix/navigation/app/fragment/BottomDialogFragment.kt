/*
 * Bottom dialog showing a title, a vehicle-type line, details text, an optional favorite star, an
 * optional main icon and a two-button bar with an optional countdown. newInstance packs the
 * settings into the arguments bundle, onCreate reads them into fields, and onCreateView binds the
 * views and applies them through updateData, which callers may run again once the view exists.
 * Button presses go to the MainDialogListener when one is set; without one, a flag is written to
 * answerBundle and the dialog dismisses. onLoading switches the dialog into and out of a loading
 * state.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.fragment.dialog.PtvDialog
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.ui.ButtonBarWithProgress
import com.pelvorix.navigation.app.ui.ButtonStandard
import kotlinx.coroutines.launch

/**
 * Keys into the arguments bundle; newInstance writes and onCreate reads each one, so both sides
 * must use the same constant.
 */
private const val TITLE_MESSAGE = "dialogText1"
private const val VEHICLE_TYPE = "dialogText2"
private const val DETAILES_MESSAGE = "dialogText3"
private const val CANCEL_TEXT = "cancelText"
private const val OK_TEXT = "okText"
private const val OK_TEXT_SIZE = "okTextSize"
private const val CANCEL_TEXT_SIZE = "cancelTextSize"
private const val SHOW_ICON = "showFavIcon"
private const val WITH_PROGRESS = "withProgress"
private const val OK_ICON = "okIcon"
private const val CANCEL_ICON = "cancelIcon"
private const val MAIN_ICON = "mainIcon"
private const val OK_ENABLE = "okEnable"

class BottomDialogFragment : PtvDialog(), MiniInterface {

    lateinit var buttonBarView: ButtonBarWithProgress

    private var argTitleMessage: String? = null
    private var argVehicleType: String? = null
    private var argDetailsMessage: String? = null
    private var showFavIcon: Boolean = false

    private lateinit var titleMessageView: TextView
    internal lateinit var vehicleTypeView: TextView
    private lateinit var detailsMessageView: TextView
    private lateinit var loadingContainerView: LinearLayout
    private lateinit var favIconView: ImageView
    private lateinit var mainIconView: ImageView

    /**
     * These defaults apply only when the dialog has no arguments bundle, since newInstance always
     * sets one.
     */
    private var okText: Int = R.string.route
    private var cancelText: Int = R.string.cancel
    private var okIcon: Int = R.drawable.ic_route
    private var cancelIcon: Int = R.drawable.ic_cancel
    private var okTextSize: Int = ButtonStandard.DEFAULT_TEXT_SIZE
    private var okEnable: Boolean = true

    private var cancelTextSize: Int = ButtonStandard.DEFAULT_TEXT_SIZE
    /**
     * Values of 0 or below mean no main icon and no countdown, because updateData only acts on
     * values above 0.
     */
    private var mainIcon: Int = -1
    private var progressTimeout: Long = -1

    var listener: MainDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The title falls back to an empty string, while the vehicle type and details stay
            // null when absent.
            argTitleMessage = it.getString(TITLE_MESSAGE, "")
            argVehicleType = it.getString(VEHICLE_TYPE)
            argDetailsMessage = it.getString(DETAILES_MESSAGE)
            showFavIcon = it.getBoolean(SHOW_ICON)
            okText = it.getInt(OK_TEXT)
            okIcon = it.getInt(OK_ICON)
            okTextSize = it.getInt(OK_TEXT_SIZE)
            okEnable = it.getBoolean(OK_ENABLE)
            cancelText = it.getInt(CANCEL_TEXT)
            cancelIcon = it.getInt(CANCEL_ICON)
            cancelTextSize = it.getInt(CANCEL_TEXT_SIZE)
            // Unlike the other ints read here, a missing mainIcon reads as -1 instead of 0; either
            // value hides the icon in updateData.
            mainIcon = it.getInt(MAIN_ICON, -1)
            // Stored under WITH_PROGRESS, this is the countdown length for the button bar; a
            // missing key reads as 0, which starts no countdown.
            progressTimeout = it.getLong(WITH_PROGRESS)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Defines the xml file for the fragment
        val view = inflater.inflate(R.layout.general_bottom_dialog, container, false)
        titleMessageView = view.findViewById(R.id.title_general_bottom_dialog)
        vehicleTypeView = view.findViewById(R.id.vehicle_type_general_bottom_dialog)
        detailsMessageView = view.findViewById(R.id.message_general_bottom_dialog)
        loadingContainerView = view.findViewById(R.id.loading_container_general_bottom_dialog)
        favIconView = view.findViewById(R.id.star_image_general_bottom_dialog)
        buttonBarView = view.findViewById(R.id.buttonbar_general_bottom_dialog)
        mainIconView = view.findViewById(R.id.icon_general_bottom_dialog)

        // The loading indicator starts hidden; only onLoading(true) shows it.
        loadingContainerView.visibility = View.GONE

        // Must run after the findViewById calls above, since updateData writes straight into those
        // lateinit views.
        updateData(
            argTitleMessage,
            argVehicleType,
            argDetailsMessage,
            showFavIcon,
            okText,
            okIcon,
            okTextSize,
            okEnable,
            cancelText,
            cancelIcon,
            cancelTextSize,
            mainIcon,
            progressTimeout
        )

        buttonBarView.setPositiveOnClickListener {
            // without a listener the result is handed back through the answer bundle
            if (listener == null) {
                answerBundle.putBoolean("OK_BUTTON", true)
                dismiss()
            } else {
                listener?.onOkClicked()
            }
        }

        buttonBarView.setNegativeOnClickListener {
            onCancel(it)
        }

        // A tap on the vehicle-type line is reported only to a listener; with none set, nothing
        // happens.
        vehicleTypeView.setOnClickListener {
            listener?.onMessage2Clicked()
        }

        return view
    }

    /**
     * Shared by the cancel button and the countdown expiry, so both end the same way: the listener
     * if one is set, otherwise a CANCEL_BUTTON flag in answerBundle and dismiss.
     */
    private fun onCancel(view: View) {
        if (listener == null) {
            answerBundle.putBoolean("CANCEL_BUTTON", true)
            dismiss()
        } else {
            listener?.onCancelClicked(view)
        }
    }

    override fun onDestroy() {
        // Drops the listener so the dialog keeps no reference to it after destruction.
        listener = null
        super.onDestroy()
    }


    fun setOnButtonClickedListener(listener: MainDialogListener) {
        this.listener = listener
    }

    /**
     * Applies the given values to the views and can be called again to refresh an open dialog, but
     * only after onCreateView has run. A null button setting leaves that setting unchanged, while
     * the three text fields are always overwritten.
     */
    fun updateData(
        titleMessage: String? = "",
        vehicleType: String? = "",
        detailsMessage: String? = "",
        showFavIcon: Boolean? = true,
        okText: Int? = R.string.route,
        okIcon: Int? = R.drawable.ic_route,
        okTextSize: Int? = ButtonStandard.DEFAULT_TEXT_SIZE,
        okEnable: Boolean? = true,
        cancelText: Int? = R.string.cancel,
        cancelIcon: Int? = -1,
        cancelTextSize: Int? = ButtonStandard.DEFAULT_TEXT_SIZE,
        mainIcon: Int = -1,
        progressTimeout: Long = -1,
    ) {

        titleMessageView.text = titleMessage
        vehicleTypeView.text = vehicleType
        // The line hides only for the exact empty string; a null vehicle type, as from
        // newInstance(vehicleType = null), leaves it visible with no text.
        vehicleTypeView.visibility = if (vehicleType == "") View.GONE else View.VISIBLE
        detailsMessageView.text = detailsMessage

        // Resource ids above 0 are resolved to strings; 0 or -1 give an empty label.
        okText?.let { buttonBarView.buttonPositive.setText(if (it > 0) getString(it) else "") }
        okIcon?.let {
            buttonBarView.buttonPositive.iconImageId = it
        }
        okTextSize?.let { buttonBarView.buttonPositive.textSize = it }
        okEnable?.let { buttonBarView.buttonPositive.isEnabled = it }

        cancelText?.let { buttonBarView.buttonNegative.setText(if (it > 0) getString(it) else "") }
        cancelIcon?.let { buttonBarView.buttonNegative.iconImageId = it }
        cancelTextSize?.let { buttonBarView.buttonNegative.textSize = it }

        if (showFavIcon == true) {
            favIconView.visibility = View.VISIBLE

            // The star turns yellow when the current search place is already a favorite; otherwise
            // its image is left unchanged.
            if (mainViewModel.addressManager.favorites.contains(mainViewModel.searchCurrentPlace)) {
                favIconView.setImageResource(R.drawable.ic_star_yellow)
            }
        } else {
            favIconView.visibility = View.GONE
        }

        // A main icon needs a positive resource id; without one, the icon is hidden and the button
        // bar's progress is reset to 0.
        if (mainIcon > 0) {
            mainIconView.visibility = View.VISIBLE
            mainIconView.setImageResource(mainIcon)
        } else {
            mainIconView.visibility = View.GONE
            buttonBarView.progress = 0
        }

        // When the countdown runs out, it cancels the dialog as if the negative button were
        // pressed.
        if (progressTimeout > 0) {
            buttonBarView.startCountdown(progressTimeout, false) {
                onCancel(buttonBarView.buttonNegative)
            }
        }

        // A tap on the star toggles the current search place in the favorites and flags the
        // address list as changed after each change.
        favIconView.setOnClickListener {

            val addressManager = mainViewModel.addressManager

            if (addressManager.favorites.contains(mainViewModel.searchCurrentPlace)) {
                val index =
                    addressManager.favorites.indexOf(mainViewModel.searchCurrentPlace)
                // Removal needs the entry's index to read its locked flag; a locked entry leaves
                // both the list and the star untouched.
                if (index > -1) {
                    // locked favorites cannot be removed
                    if (!addressManager.favorites[index].locked)
                    {
                        addressManager.favorites.remove(mainViewModel.searchCurrentPlace)
                        addressManager.addressListChanged.value =
                            true
                        favIconView.setImageResource(R.drawable.ic_star_outlined)
                    }
                }
            } else {
                // With no current search place, the tap does nothing.
                mainViewModel.searchCurrentPlace?.let {
                    addressManager.addDestination(
                        it,
                        AddressManager.AddressType.Favorites
                    )
                    addressManager.addressListChanged.value = true
                    favIconView.setImageResource(R.drawable.ic_star_yellow)
                }
            }
        }

        // Each call starts another collector in the fragment's lifecycle scope. On every emission,
        // the vehicle-type text is replaced with the current profile's display name, overriding
        // the vehicleType argument.
        lifecycleScope.launch {

            mainViewModel.profileManager.currentProfileStateFlow
                .collect {
                    val profile = mainViewModel.profileManager.currentProfile
                    vehicleTypeView.text = profile.first.displayName
                }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(
            titleMessage: String = "",
            vehicleType: String? = "",
            detailsMessage: String = "",
            showFavIcon: Boolean = true,
            okText: Int = R.string.route,
            okIcon: Int = R.drawable.ic_route,
            okTextSize: Int = ButtonStandard.DEFAULT_TEXT_SIZE,
            okEnable: Boolean = true,
            cancelText: Int = R.string.cancel,
            cancelIcon: Int = -1,
            cancelTextSize: Int = ButtonStandard.DEFAULT_TEXT_SIZE,
            mainIcon: Int = -1,
            progressTimeout: Long = -1,
        ) =
            BottomDialogFragment().apply {
                // Every setting goes into the arguments bundle, which the system restores when it
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(TITLE_MESSAGE, titleMessage)
                    putString(VEHICLE_TYPE, vehicleType)
                    putString(DETAILES_MESSAGE, detailsMessage)
                    putBoolean(SHOW_ICON, showFavIcon)
                    putInt(OK_TEXT, okText)
                    putInt(OK_ICON, okIcon)
                    putInt(OK_TEXT_SIZE, okTextSize)
                    putBoolean(OK_ENABLE, okEnable)
                    putInt(CANCEL_TEXT, cancelText)
                    putInt(CANCEL_ICON, cancelIcon)
                    putInt(CANCEL_TEXT_SIZE, cancelTextSize)
                    putLong(WITH_PROGRESS, progressTimeout)
                    putInt(MAIN_ICON, mainIcon)
                }
            }
    }

    /**
     * While loading, the positive button is disabled, the star is hidden and the vehicle-type tap
     * listener is removed. Ending loading re-enables the button, shows the star and reattaches the
     * tap listener.
     */
    override fun onLoading(enable: Boolean, loadingTextSrc: Int?) {
        loadingContainerView.visibility = if (enable) View.VISIBLE else View.GONE
        buttonBarView.setPositiveEnabled(!enable)
        favIconView.visibility = if (enable) View.GONE else View.VISIBLE

        if (enable) {
            vehicleTypeView.setOnClickListener(null)
        } else {
            vehicleTypeView.setOnClickListener {
                listener?.onMessage2Clicked()
            }
        }
    }

    /**
     * Callbacks the host implements to handle the buttons and the vehicle-type tap instead of
     * using answerBundle flags; only ok and cancel have a fallback when no listener is set.
     */
    interface MainDialogListener {
        fun onOkClicked()
        fun onCancelClicked(button: View)
        fun onMessage2Clicked()
    }
}
