/*
 * Abstract binding for the options dialog layout: it exposes eight views from that layout as final
 * fields and holds a nullable isPurchased flag. The static inflate and bind factories return the
 * concrete class through the data binding library. Callers obtain an instance and then call
 * setIsPurchased; the subclass stores the value and applies it to the views on the next rebind.
 * The shorter overloads pass DataBindingUtil's default component, and the deprecated ones take an
 * explicit component.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;

public abstract class DialogOptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomBar;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatTextView btnHelp;

  @NonNull
  public final AppCompatTextView btnPrivacyPolicy;

  @NonNull
  public final AppCompatTextView btnSubscriptionInfo;

  @NonNull
  public final AppCompatTextView btnTermsOfUse;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final Space space;

  /**
   * Holds the last value passed to setIsPurchased. Null is allowed, and the implementation binds
   * null the same as false.
   */
  @Bindable
  public Boolean mIsPurchased;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the subclass tracks, and it is passed unchanged to ViewDataBinding.
   */
  public DialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomBar, AppCompatImageButton btnClose, AppCompatTextView btnHelp,
      AppCompatTextView btnPrivacyPolicy, AppCompatTextView btnSubscriptionInfo,
      AppCompatTextView btnTermsOfUse, ConstraintLayout parent, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscriptionInfo = btnSubscriptionInfo;
    this.btnTermsOfUse = btnTermsOfUse;
    this.parent = parent;
    this.space = space;
  }

  /**
   * The subclass must store the value in mIsPurchased and schedule a rebind so the views pick it
   * up.
   */
  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  /**
   * Returns whatever was last set, including null. It is not unboxed here.
   */
  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  /**
   * Inflates dialog_options under the given parent. attachToRoot decides whether the new view is
   * added to that parent.
   */
  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOptionsBinding>inflateInternal(inflater, R.layout.dialog_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOptionsBinding>inflateInternal(inflater, R.layout.dialog_options, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_options, using the default component.
   */
  public static DialogOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOptionsBinding)bind(component, view, R.layout.dialog_options);
  }
}
