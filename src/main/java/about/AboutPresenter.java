/*
 * Turns about-screen events into AboutView calls. Store links are made by appending the app id to
 * a fixed Play Store details URL, so app id a.b gives a link ending in ?id=a.b. Rating opens that
 * link as a URL, while the store action hands the same link to openStore.
 */
package about;

import mvp.BasePresenter;

public final class AboutPresenter extends BasePresenter<AboutView> {

    public void onUrlClicked(final String url) {
        view.openUrl(url);
    }

    public void onRateAppClicked(final String appId) {
        view.openUrl("https://play.google.com/store/apps/details?id=" + appId);
    }

    public void onAppStoreClicked(final String appId) {
        view.openStore("https://play.google.com/store/apps/details?id=" + appId);
    }

    public void onAboutLoaded() {
        view.showLicenses();
        view.showRateDialog();
    }

}
