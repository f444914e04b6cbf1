/*
 * Base fragment of the About screen: it wires the screen's buttons and links to an AboutPresenter
 * and carries out the view actions the presenter asks for. onCreateView reads the app's package
 * name and version, inflates the binding and attaches click handlers. It then fills in the version
 * text, injects and attaches the presenter, and registers a one-shot layout listener that calls
 * onAboutLoaded once the content is measured. The presenter answers through openStore, openUrl and
 * showRateDialog here, and through showLicenses, which the subclass supplies. onDestroyView
 * detaches the presenter.
 */
package com.renrizo.app.uiabout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import about.AboutAnimIds;
import about.AboutModule;
import about.AboutPresenter;
import about.AboutStringIds;
import about.AboutView;

import aboutbinding.AboutBinding;

import app.util.Pair2;

public abstract class AboutCoreFragment extends Fragment implements AboutView, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Filled by AboutModule's inject call, so it is null until injectDependencies runs inside
     * onCreateView.
     */
    public AboutPresenter presenter;

    protected AboutBinding binding;

    /**
     * Because of the cast, injection works only when the runtime object is an AboutFragment; any
     * other subclass fails here with a ClassCastException.
     */
    private void injectDependencies() {
        AboutModule.create().inject((AboutFragment) this);
        getPresenter().attachView(this);
    }

    private void registerLayoutListener() {
        getBinding().contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflating so the click lambdas below can capture the package name. Both
        // values are empty strings when packageInfo found no activity or package manager.
        Pair2<String, String> info = packageInfo();
        final String appPackageName = info.first();
        final String versionName = info.second();

        binding = AboutBinding.inflate(inflater, container, false);

        AboutBinding binding = getBinding();
        binding.rateButton.setOnClickListener(v -> getPresenter().onRateAppClicked(appPackageName));
        binding.shareButton.setOnClickListener(v -> getPresenter().onAppStoreClicked(appPackageName));
        // Each handler passes either the captured package name or a fixed address, and what
        // happens next is decided by the presenter.
        binding.websiteButton.setOnClickListener(v -> getPresenter().onUrlClicked("http://renrizo.com/"));

        binding.socialLinks.facebookView.setOnClickListener(v ->
                getPresenter().onUrlClicked("https://www.facebook.com/RenriZo"));
        binding.socialLinks.instagramView.setOnClickListener(v ->
                getPresenter().onUrlClicked("https://instagram.com/RenriZo"));
        binding.socialLinks.twitterView.setOnClickListener(v ->
                getPresenter().onUrlClicked("https://twitter.com/RenriZo"));

        // The version name is formatted into a string resource, so the empty fallback leaves the
        // resource text without a version.
        binding.versionInfo.versionText.setText(getString(AboutStringIds.aboutMarginId, versionName));

        // The click lambdas read the presenter only when clicked, so injecting after wiring them
        // is enough. It must still happen before the layout listener fires onAboutLoaded.
        injectDependencies();
        registerLayoutListener();

        return getBinding().getRoot();
    }

    /**
     * Returns the package name first and the version name second, looked up through the package
     * manager with no extra flags. A missing activity or package manager leaves both as empty
     * strings instead of failing.
     */
    private Pair2<String, String> packageInfo() {
        String appPackageName = "";
        String versionName = "";
        final Activity activity = getActivity();
        final Context applicationContext = (activity != null
                ? activity.getApplicationContext() : null);
        final PackageManager packageManager = (applicationContext != null
                ? applicationContext.getPackageManager() : null);
        if (packageManager != null) {
            final PackageInfo info;
            try {
                info = packageManager.getPackageInfo(
                        requireActivity().getApplicationContext().getPackageName(), 0);
                if (info != null) {
                    appPackageName = info.packageName;
                    versionName = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // rethrow never returns. The throw keyword only tells the compiler that this path
                // ends, so the lookup failure propagates unchanged without a throws clause.
                throw rethrow(e);
            }
        }
        return new Pair2<>(appPackageName, versionName);
    }

    @Override
    public void onDestroyView() {
        // Detaching first means the presenter no longer holds this fragment as its view once the
        // view hierarchy is destroyed.
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public void onGlobalLayout() {
        // A global layout callback fires on every layout pass. Removing it on the first one makes
        // onAboutLoaded run once, after the views have real sizes.
        getBinding().contentView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        getPresenter().onAboutLoaded();
    }

    @Override
    public void openStore(String url) {
        try {
            // Shares the address as plain text through a send intent. Any failure to start it,
            // such as no app handling the intent, is printed and ignored.
            startActivity(new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, url)
                    .setType("text/plain"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openUrl(String url) {
        try {
            // Opens the address with whichever app handles a view intent for it. Failures are
            // printed and ignored, as in openStore.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRateDialog() {
        // The three link icons play the same slide-in animation, staggered by 0, 150 and 300 ms,
        // so they enter one after another.
        getBinding().socialLinks.facebookView.startAnimation(
                AnimationUtils.loadAnimation(getActivity(), AboutAnimIds.slide_in_bottom_left));

        Animation instagramAnimation = AnimationUtils.loadAnimation(getActivity(),
                AboutAnimIds.slide_in_bottom_left);
        instagramAnimation.setStartOffset(150L);
        getBinding().socialLinks.instagramView.startAnimation(instagramAnimation);

        Animation twitterAnimation = AnimationUtils.loadAnimation(getActivity(),
                AboutAnimIds.slide_in_bottom_left);
        twitterAnimation.setStartOffset(300L);
        getBinding().socialLinks.twitterView.startAnimation(twitterAnimation);
    }

    protected final AboutBinding getBinding() {
        return binding;
    }

    public final AboutPresenter getPresenter() {
        return presenter;
    }

    protected final void setBinding(AboutBinding aboutBinding) {
        binding = aboutBinding;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
