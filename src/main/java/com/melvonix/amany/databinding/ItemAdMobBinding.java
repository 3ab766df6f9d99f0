/*
 * Holds typed references to the views of the item_ad_mob layout, with a NativeAdView as container,
 * and two bindable strings, imageUrl and title. Setting either string goes through an abstract
 * setter left to subclasses, while the getters return the stored fields as they are. Static
 * inflate and bind overloads without a component fill in DataBindingUtil's default one, then pass
 * on to deprecated overloads that hand R.layout.item_ad_mob to ViewDataBinding.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvonix.amany.R;

public abstract class ItemAdMobBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView textAd;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  public String mImageUrl;

  @Bindable
  public String mTitle;

  /**
   * Each view is stored unchanged in its final field, in parameter order.
   */
  public ItemAdMobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView container, AppCompatImageView image, ConstraintLayout parentLayout,
      AppCompatTextView textAd, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.parentLayout = parentLayout;
    this.textAd = textAd;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass supplies how the new value is stored and applied. Null is allowed.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdMobBinding>inflateInternal(inflater, R.layout.item_ad_mob, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached.
    return ViewDataBinding.<ItemAdMobBinding>inflateInternal(inflater, R.layout.item_ad_mob, null, false, component);
  }

  public static ItemAdMobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdMobBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast assumes the view came from item_ad_mob.
    return (ItemAdMobBinding)bind(component, view, R.layout.item_ad_mob);
  }
}
