/*
 * Abstract binding for the progress dialog layout. It holds a CircleProgress and a text view and
 * provides inflate and bind factories that build the concrete class through the data binding
 * library. It declares no bindable variables, so callers update progress and text through the
 * fields directly.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.melvonix.amany.R;

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgress progressBar;

  @NonNull
  public final AppCompatTextView textProgress;

  /**
   * Receives views the subclass has already located, and passes _localFieldCount unchanged to
   * ViewDataBinding.
   */
  public DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgress progressBar, AppCompatTextView textProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textProgress = textProgress;
  }

  /**
   * Inflates dialog_progress under the given parent. attachToRoot decides whether the view is
   * added to that parent.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies the binding component.
   */
  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_progress, using the default component.
   */
  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
