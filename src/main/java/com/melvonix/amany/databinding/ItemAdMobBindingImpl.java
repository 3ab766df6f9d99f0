/*
 * Holds the views of an ad-item layout and pushes the bound image URL into the image view. The
 * constructor collects the layout's views into a five-slot array, gives them to the superclass,
 * and calls invalidateAll so that the first binding pass runs. setImageUrl sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later reads and clears dirtyFlags under the
 * instance lock, and when the image bit or the invalidate-all bit is set it passes the URL to
 * DataBinderKt.setImageUrl. The title is only stored.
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

public class ItemAdMobBindingImpl extends ItemAdMobBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers 2, 3 and 4 stored here are the array positions that the private
        // constructor reads for container, tvTitle and textAd.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.text_ad, 4);
    }

    /**
     * Bit 0x2 means the image URL changed and bit 0x4 means everything is invalid. The field
     * starts at -1 (all bits set), and the constructor's invalidateAll then replaces that with 4.
     */
    public long dirtyFlags = -1L;

    public ItemAdMobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. Slots 2 to 4 come from sViewsWithIds; the constructor
        // casts slot 0 as the root ConstraintLayout and slot 1 as the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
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
            // Assigning 4 overwrites any bits already pending, but 4 still passes the 0x6 mask in
            // executeBindings, so the image is rebound anyway.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private ItemAdMobBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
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
        // Schedules the first binding pass, so the image view receives whatever URL has been set
        // before that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 routes to the title and id 1 to the image URL. Any other id returns false so the
        // caller can tell the variable was not handled. A value that is not a String throws
        // ClassCastException.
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
            dirtyFlags |= 0x2L;
        }
        // Id 1 is the same id that setVariable maps to the image URL, so listeners on that
        // property are told of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setImageUrl that
            // arrives during this pass sets a fresh bit and causes another rebind rather than
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // The mask is 0x2 | 0x4. After invalidateAll the flags are 4, and 4 & 6 = 4, so the image
        // is set. After setImageUrl alone, 2 & 6 = 2, so it is also set. With flags at 0 the call
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBinderKt.setImageUrl(this.image, imageUrl);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields and a field change never
        // forces a rebind.
        return false;
    }
}
