/*
 * Shows the info screen from a data-binding layout bound to the activity-scoped MainViewModel, and
 * drops the binding reference when the view is destroyed or the fragment detaches.
 */
package com.melvonix.amany.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.amany.databinding.FragmentInfoBinding
import com.melvonix.amany.ui.activities.main.MainViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InfoFragment : Fragment() {

    /**
     * The binding is non-null only from onCreateView until onDestroyView, so the fragment does not
     * keep a finished view alive.
     */
    private var binding: FragmentInfoBinding? = null

    // View model shared with the hosting activity.
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        // With requireActivity as owner, this returns the same MainViewModel that the activity and
        // its other fragments get through that owner. NONE locking fits because the value is read
        // only in onCreateView.
        getViewModel(null, owner = { ViewModelOwner.from(requireActivity()) }, clazz = MainViewModel::class, parameters = null)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentInfoBinding.inflate(inflater, container, false).also {
        binding = it
        it.viewModel = viewModelLazy.value
        // Bound LiveData is observed with the fragment view's lifecycle, so it ends with the view.
        it.lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onDetach() {
        super.onDetach()

        binding = null
    }

    companion object {
        const val TAG = "InfoFragment"
    }

}
