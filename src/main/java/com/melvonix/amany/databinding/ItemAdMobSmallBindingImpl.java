/*
 * Holds the views of the small ad-item layout and keeps its image view in step with the bound
 * image URL. The constructor takes five views collected by mapBindings, passes them up, and calls
 * invalidateAll to schedule a first pass. setImageUrl stores the URL, sets bit 0x2, notifies
 * property 1 and requests a rebind. executeBindings then takes and clears the dirty bits under the
 * instance lock and calls DataBinderKt.setImageUrl when bit 0x2 or 0x4 is set. setTitle only
 * stores its value.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvonix.amany.R;
import com.melvonix.amany.ui.viewmodel.DataBinderKt;

public class ItemAdMobSmallBindingImpl extends ItemAdMobSmallBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        // Maps the container, title and ad-label ids to slots 2, 3 and 4 of the bindings array.
        sViewsWithIds.put(R.id.text_ad, 4);
    }

    /**
     * Bits: 0x2 means the image URL is pending and 0x4 means a full rebind is needed. The initial
     * -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemAdMobSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views. The private constructor reads slot 0 as the root and slot 1 as the
        // image, besides the three slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any set bit, including the invalidate-all bit 4, counts as a pending binding.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 4, dropping other bits. That is enough, because
            // executeBindings tests with the mask 0x6, which includes bit 4.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private ItemAdMobSmallBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
                , (NativeAdView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.image.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root0);
        // Must come after the fields are assigned, because the rebind it requests reads
        // this.image.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the title and id 1 is the image URL. For any other id the method returns false
        // and stores nothing.
        if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (1 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // The OR keeps any invalidate-all bit already pending.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the flags together under the lock keeps an update made on
            // another thread from being wiped out after it was read.
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // For example, flags of 4 from invalidateAll give 4 & 0x6 = 4, so the image is bound.
        // Flags of 0 give 0, so nothing happens.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBinderKt.setImageUrl(this.image, imageUrl);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so this always returns false.
        return false;
    }
}
