/*
 * Shows map data in a list backed by the activity-scoped MainViewModel through data binding, along
 * with an install button. onCreateView inflates the layout and sets the view model and the view
 * lifecycle owner. onViewCreated then attaches a fresh adapter and the install click listener,
 * both given this fragment. The binding reference is cleared when the view is destroyed and again
 * on detach.
 */
package com.melvonix.amany.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.amany.databinding.FragmentMapDataBinding
import com.melvonix.amany.ui.activities.main.MainViewModel
import com.melvonix.amany.ui.adapters.AnyAdapter
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.InstallClickListener
import unnamed.MapItemClickListener

class MapDataFragment : Fragment() {

    private var binding: FragmentMapDataBinding? = null

    // View model shared with the hosting activity.
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, owner = { ViewModelOwner.from(requireActivity()) }, clazz = MainViewModel::class, parameters = null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentMapDataBinding.inflate(inflater, container, false).also {
        binding = it
        it.viewModel = viewModelLazy.value
        // Bound LiveData follows the fragment view's lifecycle, so it ends with the view.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built on every view creation, so a recreated view never reuses the
        // previous adapter.
        val adapter = AnyAdapter(true, MapItemClickListener(this))
        // The binding was set in onCreateView, which runs before this method, so these safe calls
        // find it non-null here.
        binding?.recyclerView?.adapter = adapter
        binding?.btnInstall?.setOnClickListener(InstallClickListener(this))
    }

    companion object {
        const val TAG = "MapDataFragment"
    }

}
