/*
 * Wraps the preview-item layout, whose single view is an ImageView that is both the root and the
 * pager image. inflate builds it from R.layout.preview_item and calls bind, which checks for null
 * and casts the root into both fields.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonix.amany.R;

public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView pagerItemImage;

  public PreviewItemBinding(@NonNull ImageView rootView, @NonNull ImageView pagerItemImage) {
    this.rootView = rootView;
    this.pagerItemImage = pagerItemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added on the next line when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // This is the only check here: a null view throws NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the image, so both fields refer to the same view. A root that is not an
    // ImageView throws ClassCastException.
    ImageView pagerItemImage = (ImageView) rootView;

    return new PreviewItemBinding((ImageView) rootView, pagerItemImage);
  }
}
