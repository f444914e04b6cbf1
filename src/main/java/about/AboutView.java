/*
 * Lists the callbacks AboutPresenter drives: showing licenses and the rate dialog, and opening
 * URLs or store pages.
 */
package about;

import mvp.BaseListView;

public interface AboutView extends BaseListView {

    void showLicenses();

    void showRateDialog();

    void openStore(String urlId);

    void openUrl(String url);

}
