/*
 * Holds the views of the small map-data item and keeps its image in step with the bound URL. Three
 * views from mapBindings are cast into the superclass fields, then invalidateAll schedules the
 * first pass. setImageUrl sets dirty bit 0x1, notifies property 1 and requests a rebind.
 * executeBindings reads and clears the flags under the instance lock and calls
 * DataBinderKt.setImageUrl when bit 0x1 or 0x2 is set.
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

public class ItemMapDataSmallBindingImpl extends ItemMapDataSmallBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title sits at slot 2. Slots 0 and 1 hold the root and the image.
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    /**
     * 0x1 means a new image URL and 0x2 means a full rebind. The initial -1 becomes 2 in the
     * constructor through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemMapDataSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed, matching the highest index 2 that the private constructor reads.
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
            // Replaces all bits with 2. That still passes the 0x3 mask, so the image is rebound on
            // the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ItemMapDataSmallBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        this.image.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root0);
        // Placed last so the scheduled pass sees the assigned views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, for the image URL. Any other id returns false.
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
        // Uses id 1, the same id that setVariable maps to the image URL.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under one lock keeps a concurrent setImageUrl from being lost;
            // its new bit drives another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // For example, invalidateAll leaves 2, and 2 & 3 = 2, so the image is bound. Flags 0 give
        // 0, and the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBinderKt.setImageUrl(this.image, imageUrl);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }
}
