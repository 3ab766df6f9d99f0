/*
 * Concrete options-dialog binding: on construction it walks the inflated tree once, fills an array
 * of views by slot, hands them to the superclass and schedules a first full bind. Setters and
 * executeBindings share mDirtyFlags, which is guarded by the instance lock. Setters set bits and
 * request a rebind, and executeBindings takes and clears the bits, then sets the space view's
 * visibility from isPurchased. No other view here is changed by data.
 */
package com.melvonix.amany.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.amany.R;

public class DialogOptionsBindingImpl extends DialogOptionsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slots 0 (the root layout) and 1 (the space
    // view) are not listed, and the constructor clears their tags after lookup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent, 2);
    sViewsWithIds.put(R.id.btn_privacy_policy, 3);
    sViewsWithIds.put(R.id.btn_help, 4);
    sViewsWithIds.put(R.id.btn_terms_of_use, 5);
    sViewsWithIds.put(R.id.btn_subscription_info, 6);
    sViewsWithIds.put(R.id.bottom_bar, 7);
    sViewsWithIds.put(R.id.btn_close, 8);
  }

  // 0x1: isPurchased changed, 0x2: everything invalidated
  public long mDirtyFlags = -1L;

  public DialogOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size, covering slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private DialogOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the superclass constructor's parameter order, not slot order; for
    // example, bottomBar comes from slot 7 and space from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.Space) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tags used to locate the root layout and the space view are cleared once they have been
    // found.
    this.space.setTag(null);
    setRootTag(root);
    // Forces the first pass to apply isPurchased even if setIsPurchased is never called. With the
    // value still null, space ends up VISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 is dropped; the mask 0x3 in
        // executeBindings covers both bits anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero value means a setter or invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the variable id for isPurchased. Any other id returns false so the caller knows it was
    // not accepted. A non-Boolean value fails the cast.
    if (3 == variableId) {
      setIsPurchased((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPurchased(@Nullable Boolean IsPurchased) {
    // The field is written before the lock is taken, and the dirty bit is set under the lock.
    // notifyPropertyChanged(3) informs listeners of the bindable property, and requestRebind
    // schedules executeBindings.
    this.mIsPurchased = IsPurchased;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the local field count is 0 and nothing is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshotting and clearing under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isPurchased = mIsPurchased;
    int isPurchasedViewGONEViewVISIBLE = 0;
    boolean isPurchasedSafeUnbox = false;

    // Runs when either bit is set. safeUnbox turns null into false; for example, TRUE gives GONE,
    // while FALSE or null gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
                    // read safeUnbox(isPurchased)
                    isPurchasedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isPurchased);
            if((dirtyFlags & 0x3L) != 0) {
                if(isPurchasedSafeUnbox) {
                        // These bits record which branch was taken on the local copy only;
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read isPurchased ? View.GONE : View.VISIBLE
        isPurchasedViewGONEViewVISIBLE = ((isPurchasedSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only the space view reacts to isPurchased, so a purchase hides it and leaves every other
      // view as laid out.
      this.space.setVisibility(isPurchasedViewGONEViewVISIBLE);
    }
  }
}
