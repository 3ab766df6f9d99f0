/*
 * Holds typed, non-null references to the views of the fragment_map_data layout, plus a bindable
 * MainViewModel slot, and supplies static factories that create or attach such a binding. The
 * inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component. They then pass on to the deprecated overloads that take one, which hand
 * R.layout.fragment_map_data to ViewDataBinding's inflateInternal or bind. The constructor only
 * stores the views it is given. Reacting to a new view model is left to subclasses such as
 * FragmentMapDataBindingImpl through the abstract setViewModel.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvonix.amany.R;
import com.melvonix.amany.ui.activities.main.MainViewModel;

public abstract class FragmentMapDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMapLayoutParent;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar suggestionsProgress;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public MainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass will use. Each view
   * argument is stored unchanged in its final field, so a subclass must pass the views in exactly
   * this parameter order.
   */
  public FragmentMapDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMapLayoutParent, AppCompatImageView appCompatImageView,
      AppCompatImageView btnBack, AppCompatButton btnInstall, View dividerOne, View dividerTwo,
      FrameLayout frameLayout, NestedScrollView nestedScroll, RecyclerView recyclerView,
      ProgressBar suggestionsProgress, AppCompatTextView textView, AppCompatTextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMapLayoutParent = activityMapLayoutParent;
    this.appCompatImageView = appCompatImageView;
    this.btnBack = btnBack;
    this.btnInstall = btnInstall;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.frameLayout = frameLayout;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.suggestionsProgress = suggestionsProgress;
    this.textView = textView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * In FragmentMapDataBindingImpl this stores the model, marks it dirty and requests a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned binding's root view itself.
   */
  @NonNull
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below. The component may be null and is typed
   * as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapDataBinding>inflateInternal(inflater, R.layout.fragment_map_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentMapDataBinding>inflateInternal(inflater, R.layout.fragment_map_data, null, false, component);
  }

  public static FragmentMapDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one. The cast assumes the view came from
    // fragment_map_data.
    return (FragmentMapDataBinding)bind(component, view, R.layout.fragment_map_data);
  }
}
