/*
 * Holds typed references to the views of the fragment_maps layout, plus a bindable MainViewModel
 * slot. Static inflate and bind overloads without a component fill in DataBindingUtil's default
 * one, then pass on to deprecated overloads that hand R.layout.fragment_maps to ViewDataBinding.
 * The constructor only stores the views. The abstract setViewModel leaves the reaction to a new
 * model to subclasses such as FragmentMapsBindingImpl.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonix.amany.R;
import com.melvonix.amany.ui.activities.main.MainViewModel;

public abstract class FragmentMapsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomBar;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageView gifForeground;

  @NonNull
  public final AppCompatImageView gifShadow;

  @NonNull
  public final AppCompatImageView gifView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses. Views are stored
   * unchanged, in parameter order.
   */
  public FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomBar, AppCompatImageButton btnClose, AppCompatImageView gifForeground,
      AppCompatImageView gifShadow, AppCompatImageView gifView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.gifForeground = gifForeground;
    this.gifShadow = gifShadow;
    this.gifView = gifView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the stored model, which is null until one is set.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
  }

  public static FragmentMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes the view came from fragment_maps.
    return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
  }
}
