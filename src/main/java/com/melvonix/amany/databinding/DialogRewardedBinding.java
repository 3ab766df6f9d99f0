/*
 * Abstract binding for the rewarded dialog layout. It exposes seven views as final fields: two
 * LinearLayoutCompat containers, four image views and a text view. It also offers static inflate
 * and bind factories that build the concrete class through the data binding library. No bindable
 * variables are declared, so callers attach listeners and set content on the fields themselves.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;

public abstract class DialogRewardedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnByPremium;

  @NonNull
  public final LinearLayoutCompat btnByRewarded;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView icCrown;

  @NonNull
  public final AppCompatImageView icLook;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatTextView textInfo;

  /**
   * Receives views the subclass has already located, in this parameter order, and passes
   * _localFieldCount unchanged to ViewDataBinding.
   */
  public DialogRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnByPremium, LinearLayoutCompat btnByRewarded,
      AppCompatImageView btnClose, AppCompatImageView icCrown, AppCompatImageView icLook,
      AppCompatImageView icPlay, AppCompatTextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnByPremium = btnByPremium;
    this.btnByRewarded = btnByRewarded;
    this.btnClose = btnClose;
    this.icCrown = icCrown;
    this.icLook = icLook;
    this.icPlay = icPlay;
    this.textInfo = textInfo;
  }

  /**
   * Inflates dialog_rewarded under the given parent. attachToRoot decides whether the view is
   * added to that parent.
   */
  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies the binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardedBinding>inflateInternal(inflater, R.layout.dialog_rewarded, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardedBinding>inflateInternal(inflater, R.layout.dialog_rewarded, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_rewarded, using the default component.
   */
  public static DialogRewardedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardedBinding)bind(component, view, R.layout.dialog_rewarded);
  }
}
