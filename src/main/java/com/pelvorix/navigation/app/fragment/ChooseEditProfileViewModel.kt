/*
 * Holds a profile name, empty at first, and a chosen vehicle type, Truck by default.
 */
package com.pelvorix.navigation.app.fragment

import androidx.lifecycle.ViewModel

import com.pelvorix.navigation.app.PTVVehicleType

class ChooseEditProfileViewModel : ViewModel() {
     var profileName: String = ""
     var chosenVehicleType: PTVVehicleType = PTVVehicleType.Truck
}
