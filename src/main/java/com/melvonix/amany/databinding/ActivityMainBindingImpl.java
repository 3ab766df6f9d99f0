/*
 * Drives the visibility of the main screen's progress bar and banner container from two Boolean
 * LiveData on MainViewModel, watched in slots 0 and 1. A change to either LiveData, a new view
 * model or invalidateAll sets a bit in dirtyFlags. executeBindings then re-reads only the dirty
 * values, turns a null Boolean into false, and sets VISIBLE for true or GONE otherwise. Bit 0x8 is
 * set only by invalidateAll and is included in both masks, so a full invalidate refreshes both
 * views.
 */
package com.melvonix.amany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melvonix.amany.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3, 4 and 5 must match the casts in the private constructor: image view, navigation
        // host and ad view. Slots 0 to 2 hold the root, the progress bar and the banner layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 3);
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
    }

    /**
     * Starts fully set, but invalidateAll in the constructor replaces it with 0x8. Bit meanings
     * are in the mapping at the end of the class.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, are filled from the inflated tree before the private
        // constructor unpacks them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isVisibleProgress and 1 for showBanner.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags used to locate the bound views, then attaches this binding to the root.
        this.bannerLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xd and 0xe, so the pass this schedules recomputes both
                // visibilities.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 5 (viewModel) is accepted; any other id returns false without storing the
     * value.
     */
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

    /**
     * 0x4 is in both 0xd and 0xe, so a new view model makes the next pass read both LiveData from
     * it and move both slots onto them.
     */
    @Override
    public void setViewModel(@Nullable com.melvonix.amany.ui.activities.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot 0 maps to isVisibleProgress (bit 0x1) and slot 1 to showBanner (bit 0x2); an unknown
     * slot marks nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBanner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's value, sets a bit; other field ids return false.
     */
    private boolean onChangeViewModelIsVisibleProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisibleProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBanner(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so bits set while this pass runs are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsVisibleProgressViewAndroidVisibleViewGONE = 0;
        int boxingViewModelShowBannerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBanner = null;
        java.lang.Boolean viewModelIsVisibleProgressGetValue = null;
        com.melvonix.amany.ui.activities.main.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowBannerGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsVisibleProgressGetValue = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelShowBannerGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 (isVisibleProgress) plus 0x4 (viewModel) plus 0x8 (full invalidate).
                // Worked case: isVisibleProgress posts true, the flags are 0x1, this block reads
                // true and yields VISIBLE. Because 0xe & 0x1 is 0, the banner is neither read nor
                // written.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVisibleProgress
                            viewModelIsVisibleProgress = viewModel.isVisibleProgress();
                        }
                        // Ties slot 0 to the LiveData just read, even when it is null because no
                        // view model is set.
                        updateLiveDataRegistration(0, viewModelIsVisibleProgress);

                        // read viewModel.isVisibleProgress.getValue()
                        if (viewModelIsVisibleProgress != null) {
                            viewModelIsVisibleProgressGetValue = viewModelIsVisibleProgress.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleProgress.getValue())
                        androidXDatabindingViewDataBindingSafeUnboxViewModelIsVisibleProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleProgressGetValue);

                        if((dirtyFlags & 0xdL) != 0) {
                            if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsVisibleProgressGetValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsVisibleProgressViewAndroidVisibleViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsVisibleProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2 (showBanner) plus 0x4 and 0x8. safeUnbox turns a null value into
                // false, which gives GONE.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showBanner
                            viewModelShowBanner = viewModel.getShowBanner();
                        }
                        updateLiveDataRegistration(1, viewModelShowBanner);

                        // read viewModel.showBanner.getValue()
                        if (viewModelShowBanner != null) {
                            viewModelShowBannerGetValue = viewModelShowBanner.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBanner.getValue())
                        androidXDatabindingViewDataBindingSafeUnboxViewModelShowBannerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBannerGetValue);

                        if((dirtyFlags & 0xeL) != 0) {
                            if(androidXDatabindingViewDataBindingSafeUnboxViewModelShowBannerGetValue) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBanner.getValue()) ? View.VISIBLE : View.GONE
                    boxingViewModelShowBannerViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelShowBannerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is written only when its own mask matched, so a progress change leaves the
        // banner's visibility untouched, and the reverse holds too.
        if ((dirtyFlags & 0xeL) != 0) {

            this.bannerLayout.setVisibility(boxingViewModelShowBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelIsVisibleProgressViewAndroidVisibleViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleProgress
        flag 1 (0x2L): viewModel.showBanner
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBanner.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBanner.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
