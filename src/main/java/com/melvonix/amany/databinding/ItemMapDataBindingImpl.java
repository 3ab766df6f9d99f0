/*
 * Holds the views of the map-data item and updates its image from the bound URL. The constructor
 * places three views from mapBindings into the superclass fields, then calls invalidateAll.
 * setImageUrl sets bit 0x1 and requests a rebind. executeBindings reads and clears the flags under
 * the instance lock and passes the URL to DataBinderKt.setImageUrl when bit 0x1 or 0x2 is set.
 */
package com.melvonix.amany.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;
import com.melvonix.amany.ui.viewmodel.DataBinderKt;

public class ItemMapDataBindingImpl extends ItemMapDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title is listed, at slot 2. The root and image fill slots 0 and 1.
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    /**
     * Bit 0x1 means the image URL changed and 0x2 means everything is invalid. The starting -1 is
     * overwritten with 2 by the constructor.
     */
    public long dirtyFlags = -1L;

    public ItemMapDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the constructor casts 0 to ConstraintLayout, 1 to AppCompatImageView and 2
        // to AppCompatTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 discards other pending bits. That is still enough, because 2 lies inside
            // the 0x3 mask used by executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ItemMapDataBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        this.image.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root0);
        // Runs after the fields are set, because the pass it schedules reads this.image.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout takes. Other ids return false, and a value that is
        // not a String throws ClassCastException.
        if (1 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property 1, the same id that setVariable uses for the image URL.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags while holding the lock lets a later setImageUrl set a new bit for
            // the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Mask 0x3 = 0x1 | 0x2. For example, flags 1 after setImageUrl give 1 & 3 = 1, so the
        // image is set. Flags 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBinderKt.setImageUrl(this.image, imageUrl);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
