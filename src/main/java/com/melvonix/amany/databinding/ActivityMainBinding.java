/*
 * Declares the main screen's binding: final references to the image view, banner container, ad
 * view, navigation host and progress bar, plus a bindable MainViewModel field that a subclass
 * fills through setViewModel. The static inflate and bind overloads all end in the binding
 * library's inflateInternal or bind, passing R.layout.activity_main. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;
import com.melvonix.amany.ui.activities.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    @NonNull
    public final FrameLayout bannerLayout;
    @NonNull
    public final com.google.android.gms.ads.AdView bannerView;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until
     * a view model is set.
     */
    @Bindable
    public MainViewModel mViewModel;

    /**
     * _localFieldCount is handed to the base class as the number of observable slots the subclass
     * will watch. The view references are stored unchanged.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView
        , FrameLayout bannerLayout
        , com.google.android.gms.ads.AdView bannerView
        , androidx.fragment.app.FragmentContainerView navHostFragment
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.bannerLayout = bannerLayout;
        this.bannerView = bannerView;
        this.navHostFragment = navHostFragment;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience overload that supplies the default binding component and delegates to the
     * four-argument form.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, through the two-argument overload.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Binds an already inflated view, using the default component. The view is expected to be the
     * root of an activity_main layout, since the result is cast to ActivityMainBinding.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
