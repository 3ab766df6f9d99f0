/*
 * Connects the fragment_maps views to MainViewModel. It watches anyData in slot 0 and feeds it to
 * the recycler view through setAnyList, and watches showGifs in slot 1 and feeds it to gifView
 * through setPlayGifs. setViewModel and onFieldChange only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and refreshes just the matching
 * views. The close button's single callback forwards clicks to onClickSettings.
 */
package com.melvonix.amany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.amany.R;

public class FragmentMapsBindingImpl extends FragmentMapsBinding implements com.melvonix.amany.generated.callback.OnClickListener.Listener {

    /**
     * Ids of views this class never updates, placed in slots 4 to 6 so mapBindings can fill them
     * by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gif_shadow, 4);
        sViewsWithIds.put(R.id.gif_foreground, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots. Index 0 is the root ConstraintLayout, which has no field of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots. For example, bindings[3] is btnClose and
        // bindings[1] is gifView.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnClose.setTag(null);
        this.gifView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvonix.amany.generated.callback.OnClickListener(this, 1);
        // Flag 0x8 is in both masks, 0xd and 0xe, and also attaches the close listener, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // 0x4 is in both masks, so a new view model rereads anyData and showGifs, while the
            // close listener is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1, which refreshes only the recycler view through mask 0xd. Slot 1 sets
        // 0x2, which refreshes only gifView through mask 0xe.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnyData((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowGifs((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnyData(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelAnyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGifs(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelShowGifs, int fieldId) {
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
            // Snapshot and clear happen in one locked step, so later changes are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.showGifs.getValue()
        java.util.List<java.lang.String> viewModelShowGifsValue = null;
        // viewModel.anyData
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelAnyData = null;
        // viewModel.anyData.getValue()
        java.util.List<java.lang.Object> viewModelAnyDataValue = null;
        // viewModel
        com.melvonix.amany.ui.activities.main.MainViewModel viewModel1 = mViewModel;
        // viewModel.showGifs
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelShowGifs = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.anyData
                        viewModelAnyData = ((viewModel1 != null) ? viewModel1.getAnyData() : null);
                    updateLiveDataRegistration(0, viewModelAnyData);


                    if (viewModelAnyData != null) {
                        // read viewModel.anyData.getValue()
                        viewModelAnyDataValue = viewModelAnyData.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.showGifs
                        viewModelShowGifs = ((viewModel1 != null) ? viewModel1.getShowGifs() : null);
                    updateLiveDataRegistration(1, viewModelShowGifs);


                    if (viewModelShowGifs != null) {
                        // read viewModel.showGifs.getValue()
                        viewModelShowGifsValue = viewModelShowGifs.getValue();
                    }
                }
        }
        // The listener is set only on full invalidation (0x8), not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.melvonix.amany.ui.viewmodel.DataBinderKt.setPlayGifs(this.gifView, viewModelShowGifsValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.melvonix.amany.ui.viewmodel.DataBinderKt.setAnyList(this.recyclerView, viewModelAnyDataValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melvonix.amany.ui.activities.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set is ignored. sourceId is unused, since mCallback1 is
        // the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickSettings();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.anyData
        flag 1 (0x2L): viewModel.showGifs
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
