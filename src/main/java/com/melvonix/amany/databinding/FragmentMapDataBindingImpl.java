/*
 * Connects the fragment_map_data views to MainViewModel. It watches three LiveData values
 * (currentMapData, label and suggestions) and pushes their current values into the description
 * text, the image pager, the title, the suggestions list and the progress bar. setViewModel and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. The back
 * button gets one shared click callback, which forwards to the view model through
 * _internalCallbackOnClick.
 */
package com.melvonix.amany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.amany.R;

public class FragmentMapDataBindingImpl extends FragmentMapDataBinding implements com.melvonix.amany.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views this class never updates to slots 7 to 12 of the bindings array, so
     * mapBindings can find them by id. Slots 0 to 6 hold the tagged views whose tags the
     * constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.nested_scroll, 9);
        sViewsWithIds.put(R.id.divider_one, 10);
        sViewsWithIds.put(R.id.divider_two, 11);
        sViewsWithIds.put(R.id.btn_install, 12);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FragmentMapDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 13-slot array, one slot for each index 0 to 12 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentMapDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three LiveData slots, 0, 1 and 2, used by updateLiveDataRegistration
        // and onFieldChange. The array indexes pick views in the base constructor's order; for
        // example, slot 1 is btnBack and slot 12 is btnInstall.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the binding tags left on the mapped views. setRootTag then links the root view
        // back to this binding.
        this.activityMapLayoutParent.setTag(null);
        this.btnBack.setTag(null);
        this.recyclerView.setTag(null);
        this.suggestionsProgress.setTag(null);
        this.textView.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melvonix.amany.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first executeBindings sees flag 0x10 and performs the full initial
        // bind, including attaching the back button listener. It also overwrites the all-ones
        // value from the mDirtyFlags initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is in every section mask (0x19, 0x1a and
                // 0x1c), so all values are reread.
                mDirtyFlags = 0x10L;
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
        // 5 is the id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not applied here.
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
            // 0x8 is in all three section masks, so a new view model rereads and re-registers
            // every LiveData. The back button listener, which is guarded by 0x10 alone, is left as
            // it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is currentMapData, 1 is
        // label and 2 is suggestions. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentMapData((androidx.lifecycle.LiveData<com.melvonix.amany.model.entities.MapData>) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSuggestions((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMapData(androidx.lifecycle.LiveData<com.melvonix.amany.model.entities.MapData> ViewModelCurrentMapData, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Here that sets 0x1, which mask 0x19 catches to
        // refresh the description and the pager.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // Sets 0x2, which mask 0x1a catches; that mask updates only tvTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestions(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelSuggestions, int fieldId) {
        // Sets 0x4, which mask 0x1c catches; that mask reloads the list and the progress bar
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change that lands while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelLabel = null;
        int viewModelSuggestionsSizeInt0 = 0;
        boolean viewModelSuggestionsNotEmpty = false;
        int viewModelSuggestionsSizeInt0Int8 = 0;
        java.lang.String viewModelCurrentMapDataDescription = null;
        androidx.lifecycle.LiveData<com.melvonix.amany.model.entities.MapData> viewModelCurrentMapData1 = null;
        com.melvonix.amany.model.entities.MapData viewModelCurrentMapDataValue = null;
        // The view model is read once into a local variable, so every section works from the same
        // instance.
        com.melvonix.amany.ui.activities.main.MainViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelCurrentMapDataPreview1 = null;
        java.util.List<java.lang.Object> viewModelSuggestionsValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel1 = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelSuggestions1 = null;

        // 0x1f is the union of flags 0 to 4, so this block runs whenever any watched value, the
        // view model or the full invalidation is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentMapData
                        viewModelCurrentMapData1 = viewModel.getCurrentMapData();
                    }
                    updateLiveDataRegistration(0, viewModelCurrentMapData1);


                    // Each step is null-guarded, so a missing view model, LiveData value or
                    // MapData leaves preview null, and null is passed on to the pager.
                    if (viewModelCurrentMapData1 != null) {
                        // read viewModel.currentMapData.getValue()
                        viewModelCurrentMapDataValue = viewModelCurrentMapData1.getValue();
                    }


                    if (viewModelCurrentMapDataValue != null) {
                        // read viewModel.currentMapData.getValue().preview
                        viewModelCurrentMapDataPreview1 = viewModelCurrentMapDataValue.getPreview();
                    }
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel1 = viewModel.getLabel();
                    }
                updateLiveDataRegistration(1, viewModelLabel1);


                if (viewModelLabel1 != null) {
                    // read viewModel.label.getValue()
                    viewModelLabel = viewModelLabel1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.suggestions
                        viewModelSuggestions1 = viewModel.getSuggestions();
                    }
                updateLiveDataRegistration(2, viewModelSuggestions1);


                if (viewModelSuggestions1 != null) {
                    // read viewModel.suggestions.getValue()
                    viewModelSuggestionsValue = viewModelSuggestions1.getValue();
                }


                // A null list counts as size 0. For example, three suggestions give notEmpty true
                // and View.GONE, while null or an empty list gives View.VISIBLE, so the progress
                // bar shows while there are no suggestions.
                if (viewModelSuggestionsValue != null) {
                    // read viewModel.suggestions.getValue().size()
                    viewModelSuggestionsSizeInt0 = viewModelSuggestionsValue.size();
                }


                // read viewModel.suggestions.getValue().size() > 0
                viewModelSuggestionsNotEmpty = (viewModelSuggestionsSizeInt0) > (0);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSuggestionsNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.suggestions.getValue().size() > 0 ? View.GONE : View.VISIBLE
                viewModelSuggestionsSizeInt0Int8 = (viewModelSuggestionsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }

        // The description comes from the same MapData snapshot as the preview, so the text and the
        // pager images always match one value.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelCurrentMapDataValue != null) {
                    // read viewModel.currentMapData.getValue().description
                    viewModelCurrentMapDataDescription = viewModelCurrentMapDataValue.getDescription();
                }
        }
        // Only 0x10 sets the listener, so it is attached on the initial bind and after
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.melvonix.amany.ui.viewmodel.DataBinderKt.setAnyList(this.recyclerView, viewModelSuggestionsValue);
            this.suggestionsProgress.setVisibility(viewModelSuggestionsSizeInt0Int8);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelCurrentMapDataDescription);
            com.melvonix.amany.ui.viewmodel.DataBinderKt.setPagerImages(this.viewPager, viewModelCurrentMapDataPreview1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelLabel);
        }
    }
    /**
     * sourceId is not checked, since mCallback5 is the only click callback. A click while no view
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melvonix.amany.ui.activities.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCallBackPressed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentMapData
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel.suggestions
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.suggestions.getValue().size() > 0 is false
        flag 6 (0x40L): viewModel.suggestions.getValue().size() > 0 is true
    flag mapping end*/
}
