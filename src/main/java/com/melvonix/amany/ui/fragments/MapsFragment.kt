/*
 * Shows a grid list bound to the activity-scoped MainViewModel obtained through Koin. Loading
 * starts in onCreate, before any view exists. onCreateView inflates the binding and gives it the
 * view model and the view's lifecycle owner. onViewCreated then attaches the adapter, an
 * endless-scroll listener, and two view-model observers, and finally asks the view model to
 * publish its data. onDestroyView removes those observers and drops the binding.
 */
package com.melvonix.amany.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.melvonix.amany.databinding.FragmentMapsBinding
import com.melvonix.amany.ui.activities.main.MainViewModel
import com.melvonix.amany.ui.adapters.AnyAdapter
import com.melvonix.amany.utils.scroller.EndlessRecyclerListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.InfoDialogObserver
import unnamed.ItemClickListener
import unnamed.LoadingObserver
import unnamed.ScrollLoadListener

class MapsFragment : Fragment() {
  var binding: FragmentMapsBinding? = null
  val viewModel: MainViewModel by sharedViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.loadWithOffset()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentMapsBinding.inflate(inflater, container, false)
    binding?.viewModel = viewModel
    binding?.lifecycleOwner = viewLifecycleOwner
    // binding was assigned just above, so the non-null assertion holds here.
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The observers were registered with the activity as owner, so they would outlive this view
    // unless removed here; removeObservers(owner) removes every observer tied to that owner.
    viewModel.openInfoDialog.removeObservers(requireActivity())
    viewModel.showLoading.removeObservers(requireActivity())
    binding = null
  }

  override fun onDetach() {
    super.onDetach()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.recyclerView?.adapter = AnyAdapter(false, ItemClickListener(this))

    (binding?.recyclerView?.layoutManager as? GridLayoutManager)?.let {
      binding?.recyclerView?.addOnScrollListener(
        EndlessRecyclerListener(
          it,
          ScrollLoadListener(this)
        )
      )
    }

    viewModel.openInfoDialog.observe(requireActivity(), InfoDialogObserver(this))
    viewModel.showLoading.observe(requireActivity(), LoadingObserver(this))
    viewModel.notifyData()
  }

  companion object {
    const val TAG = "MapsFragment"
  }
}
