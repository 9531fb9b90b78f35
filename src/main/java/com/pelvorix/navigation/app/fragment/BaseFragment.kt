/*
 * Gives fragments a typed view binding whose lifetime follows the view. Subclasses supply
 * bindingInflater, and onCreateView runs preBindingHook, inflates and stores the binding, then
 * runs initGUI. onDestroyView clears the binding again. The hosting activity is kept as a
 * MainActivity, and the main view model is shared at activity scope.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.viewmodel.MainViewModel

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var mainActivity: MainActivity
    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * These properties are only valid between onCreateView and
     * onDestroyView.
     */
    protected  var _binding: ViewBinding? = null
    /**
     * Casts the stored binding to VB; a null binding, before onCreateView or after onDestroyView,
     * ends in IllegalStateException rather than a null dereference.
     */
    val binding: VB
        get() {
            @Suppress("UNCHECKED_CAST")
            val binding = _binding as? VB
            if (binding == null) {
                throw IllegalStateException("Binding accessed after onDestroyView() in ${this::class.simpleName}")
            }
            return binding
        }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with an exception unless the host activity is a MainActivity.
        mainActivity = activity as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        preBindingHook()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        initGUI()
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun preBindingHook() {
        //override if you want to add logic here before binding creation happens
    }

    open fun initGUI() {
        //override if you want to add logic here after binding creation happens
    }




}
