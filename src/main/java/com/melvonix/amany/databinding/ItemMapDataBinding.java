/*
 * Declares the image, root and title views plus the bindable image URL for the map-data item
 * layout, and provides the static ways to inflate R.layout.item_map_data or bind it to an existing
 * view. Every overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass implements
 * setImageUrl, and getImageUrl returns the stored field.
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

public abstract class ItemMapDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set by the subclass's setImageUrl and read back by getImageUrl. It holds null until a value is
   * set.
   */
  @Bindable
  public String mImageUrl;

  /**
   * Keeps the three views passed by the subclass. _localFieldCount is the number of observable
   * fields, and the subclass passes 0.
   */
  public ItemMapDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return ViewDataBinding.<ItemMapDataBinding>inflateInternal(inflater, R.layout.item_map_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so the result is always detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ItemMapDataBinding>inflateInternal(inflater, R.layout.item_map_data, null, false, component);
  }

  public static ItemMapDataBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the item_map_data layout.
    return (ItemMapDataBinding)bind(component, view, R.layout.item_map_data);
  }
}
