/*
 * Shows a dialog asking whether to add the selected point of interest as a route stop, built from
 * the arguments that newInstance packs. The confirm button adds the POI through the view model's
 * horizonManager, but in guided mode it only shows a toast. A countdown in the button bar
 * dismisses the dialog when it runs out and restarts whenever map panning ends. Each way out
 * records a flag in answerBundle, and the title and message text are saved and restored when the
 * dialog is recreated.
 */
package com.pelvorix.navigation.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.fragment.dialog.PtvDialog
import com.pelvorix.navigation.app.viewmodel.MainViewModel

/**
 * Key for the displayed title in saved instance state. It is separate from the "TITLE_SRC"
 * argument key.
 */
private const val TITLE_KEY = "key_for_string1"

private const val MSG_KEY = "key_for_string2"

private const val ICON_RES = "ICON_RES"

private const val IS_GUIDED = "IS_GUIDED"

class AddPoiAsStopFragmentDialog : PtvDialog() {

    private lateinit var buttonBar : ButtonBarWithProgress

    private lateinit var msg: TextView
    private lateinit var title: TextView
    private lateinit var icon: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_poi_as_stop_dialog, container, false)

        msg = view.findViewById(R.id.msg_add_poi_as_stop)
        title = view.findViewById(R.id.title_add_poi_as_stop)
        icon = view.findViewById(R.id.icon_add_poi_as_stop)


        buttonBar = view.findViewById(R.id.buttonbar_add_poi_as_stop)
        buttonBar.buttonNegative.setOnClickListener {
            answerBundle.putBoolean("CANCEL_BUTTON", true)
            dismiss()
        }
        // This is null when no arguments were set. Only true selects guided mode, so null or false
        // keeps the editable path.
        val isGuidedNavigation = arguments?.getBoolean(IS_GUIDED)
        if (isGuidedNavigation == true) {
            // In guided mode the positive button stays clickable but looks deactivated and only
            // shows a toast. It neither records an answer nor dismisses.
            buttonBar.buttonPositive.setBackgroundResource(R.color.brand_primary_deactivated)
            buttonBar.buttonPositive.setOnClickListener {
                ToastUtils.show(R.string.guided_nav_editing_not_allowed, 1)
            }
        } else {
            buttonBar.buttonPositive.setOnClickListener {
                answerBundle.putBoolean("OK_BUTTON", true)
                mainViewModel.horizonManager.addSelectedPOItoRoute()
                dismiss()
            }
        }

        arguments?.let {
            // getLong returns 0 when the timeout key is missing from the bundle.
            val timeout = it.getLong(ARG_TIMEOUT)
            title.text = it.getString("TITLE_SRC")
            msg.text = it.getString("MESSAGE")
            icon.setImageResource(it.getInt(ICON_RES))
            // On expiry the callback records TIMEOUT before dismissing, so the caller can tell a
            // timeout apart from either button.
            buttonBar.startCountdown(
                timeout,
                false
            ) {
                answerBundle.putBoolean("TIMEOUT", true)
                dismiss()
            }
        }

        // This runs after the argument block, so restored text overrides the argument values after
        // recreation.
        if (savedInstanceState != null) {
            title.text = savedInstanceState.getString(TITLE_KEY)
            msg.text = savedInstanceState.getString(MSG_KEY)
        }

        // Restart the countdown once the user has finished panning the map
        mainViewModel.currentMapPanningEvent.observe(this) {
            if (it == MainViewModel.MapPanningEvent.ENDED) {
                buttonBar.restartCounting()
            }
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before onCreateView has assigned the views. Returning early avoids
        // touching uninitialized lateinit fields.
        if (!this::title.isInitialized || !this::msg.isInitialized) {
            return
        }
        outState.putString(TITLE_KEY, title.text.toString())
        outState.putString(MSG_KEY, msg.text.toString())
    }

    companion object {
        private const val ARG_TIMEOUT = "timeout"

        fun newInstance(
            timeout: Long,
            title: String,
            message: String,
            @DrawableRes iconRes: Int,
            isGuided: Boolean
        ): AddPoiAsStopFragmentDialog =
            AddPoiAsStopFragmentDialog().apply {
                // All dialog inputs travel in the arguments bundle, so they survive when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putLong(ARG_TIMEOUT, timeout)
                    putString("TITLE_SRC", title)
                    putString("MESSAGE", message)
                    putInt(ICON_RES, iconRes)
                    putBoolean(IS_GUIDED, isGuided)
                }
            }
    }
}
