/*
 * Keeps the billing screen's views in step with a BillingViewModel whose six LiveData are watched
 * in local slots 0–5. A LiveData change, a new view model or invalidateAll sets bits in
 * dirtyFlags, and executeBindings then reads only the values whose bits are set. It writes them
 * into the text views, the GIF view and the underline state of the three info links. Five click
 * listeners share one callback that dispatches on a source id to the view model. Setters and
 * callbacks change dirtyFlags only inside synchronized(this), so bits set while a pass runs
 * survive for the next pass.
 */
package com.melvonix.amany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melvonix.amany.R;
import com.melvonix.amany.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of the five OnClickListener fields can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityBillingBindingImpl extends ActivityBillingBinding implements OnClickListener.Listener {

    /**
     * Maps ids of views that carry no binding expression to their slot in the array filled by
     * mapBindings. Slots 11 to 14 sit after the bound views at 0 to 10, and they must match the
     * casts in the private constructor: 11 is read as the CardView, 12 as an image view, 13 as a
     * LinearLayoutCompat and 14 as a plain View.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_premium, 11);
        sViewsWithIds.put(R.id.img_glare, 12);
        sViewsWithIds.put(R.id.linearLayoutCompat, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    /**
     * Bound view from slot 3, the only one held on this class rather than passed to the base
     * constructor; it receives premiumListener, not btnPremium.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100
     * before any pass runs. Bit meanings are listed in the mapping at the end of the class.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Each listener carries a source id (close 1, premium 2, terms 3, subscription info 4, privacy
     * 5), and the switch in _internalCallbackOnClick must use the same numbers to reach the right
     * view model method.
     */
    @Nullable public final OnClickListener subscriptionInfoListener;
    @Nullable public final OnClickListener premiumListener;
    @Nullable public final OnClickListener privacyPolicyListener;
    @Nullable public final OnClickListener termsOfUseListener;
    @Nullable public final OnClickListener closeListener;

    public ActivityBillingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array (indices 0 to 14), which
        // the private constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityBillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange
        // and the six updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.btnClose.setTag(null);
        this.gifView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.linearLayout.setTag(null);
        this.textPremium.setTag(null);
        this.textSubBtnPremium.setTag(null);
        this.textSubPremium.setTag(null);
        this.textView.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSubscriptionInfo.setTag(null);
        this.tvTermsOfUse.setTag(null);
        // Attaches this binding to the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        subscriptionInfoListener = new OnClickListener(this, 4);
        premiumListener = new OnClickListener(this, 2);
        privacyPolicyListener = new OnClickListener(this, 5);
        termsOfUseListener = new OnClickListener(this, 3);
        closeListener = new OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the first pass it schedules is what
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped. 0x100 is in every mask executeBindings
     * tests, so one pass re-reads all six values, rewrites every view and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending until executeBindings swaps the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable ids 2 (infoType) and 5 (viewModel) are held here. Any other id returns false
     * and the value is ignored, so the caller can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setInfoType((com.melvonix.amany.model.entities.InfoType) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melvonix.amany.ui.activities.billing.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set and the rebind requested, so a pass started by
     * that request sees the new value.
     */
    @Override
    public void setInfoType(@Nullable com.melvonix.amany.model.entities.InfoType InfoType) {
        this.mInfoType = InfoType;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of all six per-LiveData masks (0x181 through 0x1a0). A new view model
     * therefore makes the next pass re-read every LiveData from it and move slots 0 to 5 onto the
     * new instances.
     */
    @Override
    public void setViewModel(@Nullable com.melvonix.amany.ui.activities.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 textInfo,
     * 1 selectedInfoType, 2 gifUrl, 3 textSubPremium, 4 textSubButtonPremium, 5 textPremium. An
     * unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedInfoType((androidx.lifecycle.LiveData<com.melvonix.amany.model.entities.InfoType>) object, fieldId);
            case 2 :
                return onChangeViewModelGifUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTextSubPremium((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTextSubButtonPremium((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTextPremium((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed; any other fieldId leaves the flags
     * alone and returns false. The same pattern repeats below, with slot n setting bit 1 << n
     * (here slot 2 sets 0x4).
     */
    private boolean onChangeViewModelGifUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelGifUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedInfoType(androidx.lifecycle.LiveData<com.melvonix.amany.model.entities.InfoType> ViewModelSelectedInfoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextPremium(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSubButtonPremium(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextSubButtonPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSubPremium(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextSubPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked case: after textPremium posts a value, the flags are 0x20. That passes the 0x1bf
     * gate, but among the inner masks only 0x1a0 overlaps, so only textPremium is read and only
     * textPremium's view is written. The other locals stay null, and their setText guards are
     * false, so they are not applied.
     */
    @Override
    public void executeBindings() {
        // The flags are copied into a local and cleared under the lock. A change that arrives
        // during the pass therefore sets a fresh bit for the next pass instead of being wiped by a
        // clear at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelGifUrl = null;
        androidx.lifecycle.LiveData<com.melvonix.amany.model.entities.InfoType> viewModelSelectedInfoType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextInfo = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextPremium = null;
        com.melvonix.amany.ui.activities.billing.BillingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextSubButtonPremium = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextSubPremium = null;
        com.melvonix.amany.model.entities.InfoType viewModelSelectedInfoTypeGetValue = null;

        boolean viewModelSelectedInfoTypeInfoTypeTermsOfUse = false;
        boolean viewModelSelectedInfoTypeInfoTypePrivacyPolicy = false;
        java.lang.String viewModelGifUrlGetValue = null;
        java.lang.String viewModelTextInfoGetValue = null;
        java.lang.String viewModelTextSubPremiumGetValue = null;
        java.lang.String viewModelTextSubButtonPremiumGetValue = null;
        boolean viewModelSelectedInfoTypeInfoTypeSubscriptionInfo = false;
        java.lang.String viewModelTextPremiumGetValue = null;

        // 0x1bf covers the six LiveData bits, 0x80 and 0x100. Only 0x40 is outside it, so the view
        // model is read only when at least one of these is set.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // Each inner mask is that LiveData's own bit plus 0x80 and 0x100. For example,
                // 0x181 re-reads textInfo when it changes, when the view model is replaced, or on
                // a full invalidate.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textInfo
                            viewModelTextInfo = viewModel.getTextInfo();
                        }
                        // Ties slot 0 to whatever LiveData was just read, so later changes to it
                        // reach onFieldChange with localFieldId 0. It runs even when viewModel is
                        // null, with a null value.
                        updateLiveDataRegistration(0, viewModelTextInfo);

                        // read viewModel.textInfo.getValue()
                        if (viewModelTextInfo != null) {
                            viewModelTextInfoGetValue = viewModelTextInfo.getValue();
                        }
                }


                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedInfoType
                            viewModelSelectedInfoType = viewModel.getSelectedInfoType();
                        }
                        updateLiveDataRegistration(1, viewModelSelectedInfoType);

                        // read viewModel.selectedInfoType.getValue()
                        if (viewModelSelectedInfoType != null) {
                            viewModelSelectedInfoTypeGetValue = viewModelSelectedInfoType.getValue();
                        }

                        // Identity comparison on the enum value: with no view model or no value
                        // yet, all three flags are false, and at most one can ever be true.
                        viewModelSelectedInfoTypeInfoTypeTermsOfUse = viewModelSelectedInfoTypeGetValue == com.melvonix.amany.model.entities.InfoType.TERMS_OF_USE;
                        viewModelSelectedInfoTypeInfoTypePrivacyPolicy = viewModelSelectedInfoTypeGetValue == com.melvonix.amany.model.entities.InfoType.PRIVACY_POLICY;
                        viewModelSelectedInfoTypeInfoTypeSubscriptionInfo = viewModelSelectedInfoTypeGetValue == com.melvonix.amany.model.entities.InfoType.SUBSCRIPTION_INFO;
                }


                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gifUrl
                            viewModelGifUrl = viewModel.getGifUrl();
                        }
                        updateLiveDataRegistration(2, viewModelGifUrl);

                        // read viewModel.gifUrl.getValue()
                        if (viewModelGifUrl != null) {
                            viewModelGifUrlGetValue = viewModelGifUrl.getValue();
                        }
                }


                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textSubPremium
                            viewModelTextSubPremium = viewModel.getTextSubPremium();
                        }
                        updateLiveDataRegistration(3, viewModelTextSubPremium);

                        // read viewModel.textSubPremium.getValue()
                        if (viewModelTextSubPremium != null) {
                            viewModelTextSubPremiumGetValue = viewModelTextSubPremium.getValue();
                        }
                }


                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textSubButtonPremium
                            viewModelTextSubButtonPremium = viewModel.getTextSubButtonPremium();
                        }
                        updateLiveDataRegistration(4, viewModelTextSubButtonPremium);

                        // read viewModel.textSubButtonPremium.getValue()
                        if (viewModelTextSubButtonPremium != null) {
                            viewModelTextSubButtonPremiumGetValue = viewModelTextSubButtonPremium.getValue();
                        }
                }


                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textPremium
                            viewModelTextPremium = viewModel.getTextPremium();
                        }
                        updateLiveDataRegistration(5, viewModelTextPremium);

                        // read viewModel.textPremium.getValue()
                        if (viewModelTextPremium != null) {
                            viewModelTextPremiumGetValue = viewModelTextPremium.getValue();
                        }
                }
        }
        // 0x100 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidate, not on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnClose.setOnClickListener(closeListener);
            this.linearLayout.setOnClickListener(premiumListener);
            this.tvPrivacyPolicy.setOnClickListener(privacyPolicyListener);
            this.tvSubscriptionInfo.setOnClickListener(subscriptionInfoListener);
            this.tvTermsOfUse.setOnClickListener(termsOfUseListener);
        }
        // The GIF URL is passed on even when it is null, which happens when there is no view model
        // or the LiveData has no value.
        if ((dirtyFlags & 0x184L) != 0) {

            com.melvonix.amany.ui.viewmodel.DataBinderKt.setPlayGif(this.gifView, viewModelGifUrlGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPremium, viewModelTextPremiumGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubBtnPremium, viewModelTextSubButtonPremiumGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubPremium, viewModelTextSubPremiumGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextInfoGetValue);
        }
        // All three links depend on selectedInfoType alone, so one mask check covers them. The
        // view whose type matches the selection gets true, and the other two get false.
        if ((dirtyFlags & 0x182L) != 0) {

            com.melvonix.amany.ui.viewmodel.DataBinderKt.underlineText(this.tvPrivacyPolicy, viewModelSelectedInfoTypeInfoTypePrivacyPolicy);
            com.melvonix.amany.ui.viewmodel.DataBinderKt.underlineText(this.tvSubscriptionInfo, viewModelSelectedInfoTypeInfoTypeSubscriptionInfo);
            com.melvonix.amany.ui.viewmodel.DataBinderKt.underlineText(this.tvTermsOfUse, viewModelSelectedInfoTypeInfoTypeTermsOfUse);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads mViewModel at click time rather than a value captured when the listener was built.
        // Each case re-reads it and skips the call when it is null, so clicks before setViewModel
        // do nothing. An unknown sourceId also does nothing.
        com.melvonix.amany.ui.activities.billing.BillingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Case numbers match the source ids given to the listener fields: 4 subscription info, 3
        // terms of use, 5 privacy policy, 1 close, 2 premium.
        switch(sourceId) {
            case 4: {
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickInfoType(com.melvonix.amany.model.entities.InfoType.SUBSCRIPTION_INFO);
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickInfoType(com.melvonix.amany.model.entities.InfoType.TERMS_OF_USE);
                }
                break;
            }
            case 5: {
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickInfoType(com.melvonix.amany.model.entities.InfoType.PRIVACY_POLICY);
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickBtnClose();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickBtnPremium();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.textInfo
        flag 1 (0x2L): viewModel.selectedInfoType
        flag 2 (0x4L): viewModel.gifUrl
        flag 3 (0x8L): viewModel.textSubPremium
        flag 4 (0x10L): viewModel.textSubButtonPremium
        flag 5 (0x20L): viewModel.textPremium
        flag 6 (0x40L): infoType
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
