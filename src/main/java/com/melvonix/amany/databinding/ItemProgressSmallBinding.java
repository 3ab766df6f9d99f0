/*
 * Wraps the small progress-item layout: a FrameLayout root and a ProgressBar found by id. inflate
 * creates the view from R.layout.item_progress_small and hands it to bind. bind returns a binding
 * when the ProgressBar is found and otherwise throws NullPointerException naming the missing id.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.amany.R;

public final class ItemProgressSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ItemProgressSmallBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, but the view is added only through the explicit
    // addView below. A null parent with attachToParent true therefore fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_progress_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressSmallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.progressBar;
      // The search starts from the given root view. A null result means the layout lacks the view.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ItemProgressSmallBinding((FrameLayout) rootView, progressBar);
    }
    // getResourceName gives a readable name for the id in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
