/*
 * Declares the image, root and title views and the bindable image URL of the small map-data item
 * layout, and provides the static entry points that inflate R.layout.item_map_data_small or bind
 * it to an existing view. Each overload finishes in ViewDataBinding.inflateInternal or bind with
 * that layout id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * Writing the URL is left to the subclass, and getImageUrl returns the field.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;

public abstract class ItemMapDataSmallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds null until the subclass setter assigns it. getImageUrl returns it unchanged.
   */
  @Bindable
  public String mImageUrl;

  /**
   * Assigns the three views once. _localFieldCount is the observable-field count, which the
   * subclass gives as 0.
   */
  public ItemMapDataSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, ConstraintLayout parentLayout, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentLayout = parentLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemMapDataSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapDataSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root. root also supplies layout
    // parameters.
    return ViewDataBinding.<ItemMapDataSmallBinding>inflateInternal(inflater, R.layout.item_map_data_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapDataSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapDataSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemMapDataSmallBinding>inflateInternal(inflater, R.layout.item_map_data_small, null, false, component);
  }

  public static ItemMapDataSmallBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapDataSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from item_map_data_small.
    return (ItemMapDataSmallBinding)bind(component, view, R.layout.item_map_data_small);
  }
}
