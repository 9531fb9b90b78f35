/*
 * Builds the rows of a list of the current region's profiles, with one row for each (Profile,
 * String) pair from the profile manager. Each row shows the vehicle icon and display name. The row
 * whose index matches the current profile's string is highlighted. Each row also wires two actions
 * back to the owning fragment: the edit icon opens the editor and the row body switches the
 * current profile. Both actions depend on preference flags that are read again on every getView
 * call, and editing also depends on the manager's editability check.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.manager.ProfileManager

import kotlin.Pair

/**
 * The manager's currentRegionProfiles list is handed to ArrayAdapter as its backing data, while
 * getCount and getView read that list from the manager directly.
 */
class ChooseEditProfileAdapter(
    context: Context,
    val profileManager: ProfileManager,
    val chooseEditProfileFragment: ChooseEditProfileFragment
) : ArrayAdapter<Pair<Profile, String>>(
    context,
    R.layout.fragment_choose_edit_profile,
    profileManager.currentRegionProfiles
) {

    @Override
    override fun getCount(): Int {
        // Counting straight from the manager keeps the row count equal to the list's size at the
        // time of the call.
        return profileManager.currentRegionProfiles.size
    }

    @Override
    override fun getView(position: Int, convertViewArg: View?, parent: ViewGroup): View {
        var convertView = convertViewArg

        val pairOfProfile = profileManager.currentRegionProfiles[position]
        val inflater = LayoutInflater.from(context)
        // Every call inflates a new row with a null parent.
        convertView = inflater.inflate(R.layout.profile_edit_list_item, null)

        // The current profile is located by its string part. For example, if that string sits at
        // index 1, only row 1 is activated, tinted and marked selected.
        var currentPosition: Int =
            profileManager.findIndexInCurrentRegionProfiles(profileManager.currentProfile.second)
        if (position == currentPosition) {
            convertView.isActivated = true
        }
        val imageView: ImageView = convertView.findViewById(R.id.profile_edit_list_imageView)
        val imageResourceID = Profile.vehicleTypeDrawable(pairOfProfile.first.type)
        imageView.setImageResource(imageResourceID)
        val textView: TextView = convertView.findViewById(R.id.profile_edit_listItem_name)
        textView.text = pairOfProfile.first.displayName
        if (position == currentPosition) {
            val currentColor = ContextCompat.getColor(context, R.color.brand_primary_basic)
            convertView.findViewById<ImageView>(R.id.profile_edit_list_imageView)
                .imageTintList = ColorStateList.valueOf(currentColor)
            textView.setTextColor(currentColor)
            textView.isSelected = true
        } else {
            // Rows other than the current one hide the "current" label with INVISIBLE, so the
            // label keeps its layout space and rows stay aligned.
            val currentProfile: TextView =
                convertView.findViewById(R.id.profile_edit_listItem_current)
            currentProfile.visibility = View.INVISIBLE
        }

        val ivEditProfile: ImageView = convertView.findViewById(R.id.ivEditProfile)
        val profileIsEditable =
            PTVApplication.appInstance().profileManager.profileIsEditable(pairOfProfile.first)
        val profileEditIsForbidden = PreferenceManager.getDefaultSharedPreferences(context)
            .getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_DENY_EDIT)

        // The edit icon works only when the profile is editable and editing is not denied;
        // otherwise it is hidden and made non-clickable.
        if (profileIsEditable && !profileEditIsForbidden) {
            ivEditProfile.setOnClickListener { chooseEditProfileFragment.activateEditProfileFragment(pairOfProfile) }
        } else {
            ivEditProfile.visibility = View.INVISIBLE
            ivEditProfile.isClickable = false
        }
        val layoutCurrent: ConstraintLayout =
            convertView.findViewById(R.id.llSelectCurrentProfile)

        val switchForbidden = PreferenceManager.getDefaultSharedPreferences(context)
            .getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_DENY_SWITCH)

        // When switching is denied, no click listener is set, so tapping the row body has no
        // effect.
        if (!switchForbidden) {
            layoutCurrent.setOnClickListener {
                chooseEditProfileFragment.switchCurrentProfile(pairOfProfile)
                currentPosition = position
            }
        }
        return convertView
    }
}
