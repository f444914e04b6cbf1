/*
 * Fragment that shows legal terms text and acts as the view for a presenter. onCreateView injects
 * dependencies through a component built from the app and navigation locators, then attaches
 * itself to the presenter. It then inflates the terms layout, hands the top-notification callback
 * to it and asks the presenter to load, using the bundle arguments. The presenter answers through
 * the LegalView methods: showTerms, showTopNotification and hideLoading. The notification is
 * registered in onStart and unregistered in onStop, and the presenter is detached in
 * onDestroyView.
 */
package com.renrizo.app.uilegal.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import appdi.AppComponentLocator;

import com.renrizo.app.uitopnotification.TopNotification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import legal.LegalPresenter;
import legal.LegalView;

import app.binding.FragmentTermsBinding;

import legaldi.LegalComponent;

import navigation.NavigationComponentLocator;

import notification.NotificationParams;

public final class LegalDetailsFragment extends Fragment implements LegalView {
    /**
     * Filled by the component's inject call. getPresenter throws an uninitialized-property
     * exception if it is read before then.
     */
    public LegalPresenter presenter;
    /**
     * Assigned in onCreateView. Every method that reads it throws an uninitialized-property
     * exception when called before that.
     */
    private FragmentTermsBinding binding;

    /**
     * Built in the constructor, so it already exists when onCreateView passes it to the
     * notification view.
     */
    private final TopNotification.Callback notificationListener;

    /**
     * Both values default to -1. For example, with no arguments bundle the presenter gets
     * setSelection(-1, -1). setSelection is always called before loadLegal.
     */
    private void loadLegalArguments() {
        Bundle args = this.getArguments();
        int legalType = -1;
        int networkId = -1;
        if (args != null) {
           // A bundle that lacks either key also yields -1 for that value.
           legalType = this.requireArguments().getInt("LegalType", -1);
           networkId = this.requireArguments().getInt("NetworkId", -1);
        }
        LegalPresenter presenter = getPresenter();
        presenter.setSelection(legalType, networkId);
        presenter.loadLegal();
    }

    /**
     * Must run before any getPresenter call. inject fills the presenter field, and attachView lets
     * the presenter call back into this fragment.
     */
    private void injectDependencies() {
        LegalComponent.Builder legal = LegalComponent.builder();
        AppComponentLocator appComponent2 = AppComponentLocator.instance;
        Context applicationContext = this.requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        LegalComponent.Builder builder = legal.appComponent(AppComponentLocator.from(applicationContext));
        NavigationComponentLocator navComponent = NavigationComponentLocator.instance;
        Context context2 = this.requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireActivity().applicationContext");
        builder.navigationComponent(NavigationComponentLocator.from(context2)).build().inject(this);
        getPresenter().attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Injection comes first so that loadLegalArguments below finds a presenter.
        injectDependencies();
        FragmentTermsBinding binding = FragmentTermsBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), container, false)");
        this.binding = binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // The callback is attached before loading starts, so any notification shown during the
            // load already reports dismissals and actions.
            binding.notification.setCallback(notificationListener);
            loadLegalArguments();
            ViewDataBinding dataBinding = this.binding;
            if(dataBinding == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                return dataBinding.getRoot();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView done in onCreateView, so each view lifecycle has one attach
        // and one detach.
        getPresenter().detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentTermsBinding currentBinding = this.binding;
        if (currentBinding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        } else {
           // Registration is paired with unregister in onStop, so the notification view is
           // registered only while the fragment is started.
           currentBinding.notification.register();
        }
     }

    @Override
    public void showTopNotification(NotificationParams notificationParams) {
        Intrinsics.checkNotNullParameter(notificationParams, "notificationParams");
        FragmentTermsBinding currentBinding = this.binding;
        if (currentBinding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        } else {
           currentBinding.notification.show(notificationParams);
        }
     }

    @Override
    public void onStop() {
        super.onStop();
        FragmentTermsBinding currentBinding = this.binding;
        if (currentBinding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        } else {
           currentBinding.notification.unregister();
        }
     }

    @Override
    public void hideLoading() {
        FragmentTermsBinding currentBinding = this.binding;
        if (currentBinding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        } else {
           // Loading is hidden by hiding the top notification view.
           currentBinding.notification.hide();
        }
     }

    public final LegalPresenter getPresenter() {
        LegalPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
           Intrinsics.throwUninitializedPropertyAccessException("presenter");
           throw null;
        } else {
           return currentPresenter;
        }
     }

    @Override
    public void showTerms(String terms) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        FragmentTermsBinding currentBinding = this.binding;
        if (currentBinding == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
        } else {
           currentBinding.terms.setText(terms);
        }
     }

    static {
        new Companion(null);
    }

    public LegalDetailsFragment() {
        // onDismissed asks the presenter to load if needed. onAction reloads only for action id 1;
        // it ignores dataId and every other action id.
        notificationListener = new TopNotification.Callback() {
            @Override
            public void onDismissed() {
                LegalDetailsFragment.this.getPresenter().loadIfNeeded();
            }

            @Override
            public void onAction(int actionId, int dataId) {
                if (actionId == 1) {
                    LegalDetailsFragment.this.getPresenter().loadLegal();
                }
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
