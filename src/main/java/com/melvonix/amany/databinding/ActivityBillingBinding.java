/*
 * Abstract binding for the activity_billing layout, holding final references to thirteen of its
 * views and two bindable variables, an InfoType and a BillingViewModel. The setters for those
 * variables are abstract and are implemented by ActivityBillingBindingImpl, which the mapper
 * constructs, while the getters only read the fields. The non-deprecated inflate and bind
 * factories pass DataBindingUtil's default component on to the deprecated overloads. These call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_billing, so the mapper's tag
 * check applies to any view passed to bind.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;
import com.melvonix.amany.model.entities.InfoType;
import com.melvonix.amany.ui.activities.billing.BillingViewModel;

public abstract class ActivityBillingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final CardView btnPremium;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView gifView;

  @NonNull
  public final AppCompatImageView imgGlare;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView textPremium;

  @NonNull
  public final AppCompatTextView textSubBtnPremium;

  @NonNull
  public final AppCompatTextView textSubPremium;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Read by getInfoType; only the subclass's setInfoType writes it, so the getter returns whatever
   * that setter last stored, or null before any call.
   */
  @Bindable
  public InfoType mInfoType;

  @Bindable
  public BillingViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, while each view reference is stored as
   * given and never reassigned afterwards.
   */
  public ActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, CardView btnPremium, View divider,
      AppCompatImageView gifView, AppCompatImageView imgGlare, LinearLayoutCompat linearLayoutCompat,
      AppCompatTextView textPremium, AppCompatTextView textSubBtnPremium,
      AppCompatTextView textSubPremium, AppCompatTextView textView,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvSubscriptionInfo,
      AppCompatTextView tvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPremium = btnPremium;
    this.divider = divider;
    this.gifView = gifView;
    this.imgGlare = imgGlare;
    this.linearLayoutCompat = linearLayoutCompat;
    this.textPremium = textPremium;
    this.textSubBtnPremium = textSubBtnPremium;
    this.textSubPremium = textSubPremium;
    this.textView = textView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Declared abstract so the subclass can store the value and schedule the views that depend on it
   * for rebinding.
   */
  public abstract void setInfoType(@Nullable InfoType infoType);

  @Nullable
  public InfoType getInfoType() {
    return mInfoType;
  }

  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result comes from the mapper via ViewDataBinding.bind and is cast to this type; a view
   * whose tag is not "layout/activity_billing_0" makes the mapper throw.
   */
  public static ActivityBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers cannot inflate a different layout into this binding
    // type.
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is passed as null and attachToRoot as false, so the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, null, false, component);
  }

  @Deprecated
  public static ActivityBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityBillingBindingImpl, a subclass of this
    // type, for this layout id.
    return (ActivityBillingBinding)bind(component, view, R.layout.activity_billing);
  }
}
