/*
 * Declares the views and the bindable image URL and title of the small ad-item layout, and
 * provides the static ways to inflate R.layout.item_ad_mob_small or bind it to an existing view.
 * Each inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The setters
 * are left to the subclass, and the getters only return the stored fields.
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

public abstract class ItemAdMobSmallBinding extends ViewDataBinding {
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

  /**
   * Kept here so that getImageUrl can return it. The subclass setter writes this field and
   * schedules the view update.
   */
  @Bindable
  public String mImageUrl;

  @Bindable
  public String mTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0. The view arguments are stored once and never reassigned.
   */
  public ItemAdMobSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView container, AppCompatImageView image, ConstraintLayout parentLayout,
      AppCompatTextView textAd, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.parentLayout = parentLayout;
    this.textAd = textAd;
    this.tvTitle = tvTitle;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAdMobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdMobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and attachToRoot decides whether the inflated view is
    // added to it. The type argument fixes the return type as this binding.
    return ViewDataBinding.<ItemAdMobSmallBinding>inflateInternal(inflater, R.layout.item_ad_mob_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdMobSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so it always inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdMobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemAdMobSmallBinding>inflateInternal(inflater, R.layout.item_ad_mob_small, null, false, component);
  }

  public static ItemAdMobSmallBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdMobSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up a binding for the item_ad_mob_small layout id. The cast assumes the view was
    // built from that layout.
    return (ItemAdMobSmallBinding)bind(component, view, R.layout.item_ad_mob_small);
  }
}
