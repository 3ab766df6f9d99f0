/*
 * Declares the splash screen's binding, which holds final references to four image views and a
 * FrameLayout and declares no bindable variables. The inflate and bind overloads pass
 * R.layout.activity_splash to the binding library. Those without a component argument use
 * DataBindingUtil's default component.
 */
package com.melvonix.amany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView batBackLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView batBackRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView batLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView batRight;
    @NonNull
    public final FrameLayout tvAppName;

    /**
     * Stores the five view references unchanged and passes _localFieldCount to the base class as
     * the number of observable slots.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView batBackLeft
        , androidx.appcompat.widget.AppCompatImageView batBackRight
        , androidx.appcompat.widget.AppCompatImageView batLeft
        , androidx.appcompat.widget.AppCompatImageView batRight
        , FrameLayout tvAppName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batBackLeft = batBackLeft;
        this.batBackRight = batBackRight;
        this.batLeft = batLeft;
        this.batRight = batRight;
        this.tvAppName = tvAppName;
    }

    /**
     * Convenience overload that supplies the default component and delegates to the four-argument
     * form.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Binds an existing view with the default component. The view should be the root of an
     * activity_splash layout, since the result is cast to ActivitySplashBinding.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
