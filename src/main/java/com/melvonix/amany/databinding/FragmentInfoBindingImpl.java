/*
 * Concrete info-fragment binding that links a MainViewModel to the layout: the title shows
 * viewModel.label, the body shows viewModel.textInfo, and a back-image click calls
 * viewModel.onCallBackPressed. Both LiveData objects are registered as local fields 0 and 1, so a
 * change to either sets its own dirty bit through onFieldChange and only the matching text is
 * rebound. setViewModel sets 0x4, which refreshes both texts and re-registers both observers, and
 * invalidateAll sets 0x8, which also attaches the click listener. LiveData changes are observed
 * only once a lifecycle owner is set on the binding.
 */
package com.melvonix.amany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonix.amany.generated.callback.OnClickListener;

public class FragmentInfoBindingImpl extends FragmentInfoBinding implements com.melvonix.amany.generated.callback.OnClickListener.Listener {

  @Nullable
  public final OnClickListener mCallback1;

  public long mDirtyFlags = -1L;

  public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots with no id map, so all four views are found through binding tags, and their tags are
    // cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the local field count: the label and textInfo LiveData registrations.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.btnBack.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so that the scheduled full pass attaches a non-null listener.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside both masks 0xd and 0xe, so a full pass reads both texts and also
        // attaches the listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the variable id for viewModel. Other ids return false, and a value of another type
    // fails the cast.
    if (5 == variableId) {
      setViewModel((com.melvonix.amany.ui.activities.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.melvonix.amany.ui.activities.main.MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls inside both text masks, so a new view model refreshes both texts but leaves the
      // click listener as it is.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the label registration and 1 is textInfo; any other id is ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelTextInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
    // For LiveData, fieldId 0 signals a value change. Returning true sets the bit, and the library
    // then requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTextInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melvonix.amany.ui.activities.main.MainViewModel viewModel = mViewModel;
    java.lang.String viewModelLabelGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
    java.lang.String viewModelTextInfoGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTextInfo = null;

    // 0xf is any of the four bits.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1, 0x4 and 0x8: label changed, view model replaced, or full invalidation. For
        // example, a textInfo change sets only 0x2, and 0x2 & 0xd is 0, so the title is left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                // Called even with null, so a replaced or missing view model drops the old label
                // registration.
                updateLiveDataRegistration(0, viewModelLabel);

                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
        }
        // 0xe is 0x2, 0x4 and 0x8, the same idea as above applied to textInfo.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.textInfo
                    viewModelTextInfo = viewModel.getTextInfo();
                }
                updateLiveDataRegistration(1, viewModelTextInfo);

                if (viewModelTextInfo != null) {
                    // read viewModel.textInfo.getValue()
                    viewModelTextInfoGetValue = viewModelTextInfo.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on full invalidation. The callback reads mViewModel at click time, so
        // replacing the view model needs no re-attach.
        this.btnBack.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The value is null when there is no view model, no LiveData, or the LiveData holds no
        // value.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextInfoGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelLabelGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the current view model at click time. sourceId is not checked, because mCallback1 is
    // the only callback, and a click with no view model does nothing.
    com.melvonix.amany.ui.activities.main.MainViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onCallBackPressed();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.label
      flag 1 (0x2L): viewModel.textInfo
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
