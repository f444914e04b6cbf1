/*
 * Sets an activity's package-private presenter field from within the same package.
 */
package app.sso;

public final class SsoPresenterInjector {

    public static void injectPresenter(SsoBaseActivity activity, SsoPresenterImpl presenter){
        activity.presenter = presenter;
    }
}
