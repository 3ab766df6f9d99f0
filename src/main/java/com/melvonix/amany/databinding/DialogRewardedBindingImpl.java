/*
 * Concrete rewarded-dialog binding: the constructor maps the layout's views into an eight-slot
 * array, passes seven of them to the superclass and schedules one bind pass. There is no data to
 * bind. The single dirty bit is set by invalidateAll and cleared by executeBindings, and
 * setVariable stores nothing.
 */
package com.melvonix.amany.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvonix.amany.R;

public class DialogRewardedBindingImpl extends DialogRewardedBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 1 to 7. Slot 0 is the root layout, whose tag the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.ic_look, 2);
    sViewsWithIds.put(R.id.text_info, 3);
    sViewsWithIds.put(R.id.btn_by_rewarded, 4);
    sViewsWithIds.put(R.id.ic_play, 5);
    sViewsWithIds.put(R.id.btn_by_premium, 6);
    sViewsWithIds.put(R.id.ic_crown, 7);
  }

  public long mDirtyFlags = -1L;

  public DialogRewardedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size, covering the root plus the seven listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private DialogRewardedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order; for example, btnByPremium
    // comes from slot 6 and btnClose from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The scheduled pass only clears the dirty bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is changed.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
