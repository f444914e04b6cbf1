/*
 * Drives the personal-data download screen through the view held by the base presenter.
 * startDownload shows a notification, calls sendPersonalData2 and subscribes to it. A result goes
 * to onDownloadReady, which confirms by snackbar and closes the screen, and a failure goes to
 * onDownloadError. Both handlers are reached only through that subscription.
 */
package app.download2;

import app.account.repository.UserApi;
import app.api.ErrorHelper;
import app.data.local.SessionRepository;
import app.error.WebServiceException;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

public class DownloadDataPresenter extends BasePresenter<DownloadDataView> {

  private UserApi downloadService;
  private SessionRepository session;

  public DownloadDataPresenter(UserApi downloadService, SessionRepository session) {
    this.downloadService = downloadService;
    this.session = session;
  }

  private void onDownloadReady(String request) {
    view.showSnackbar(R.string.you_ll_receive_an_email_when_its_ready);
    view.finishScreen();
    view.hideProgress();
  }

  /**
   * Server errors (WebServiceException) get a message from ErrorHelper plus notification type 13,
   * and any other throwable gets only type 22. An exception raised while updating the view is
   * caught and printed, so it does not escape the error callback.
   */
  private void onDownloadError(Throwable t) {
    try {
      view.setLoading(true);
      if (t instanceof WebServiceException) {
        String errorMessage = ErrorHelper.getErrorMessage(App.getAppContext(), (WebServiceException) t);
        view.showSnackbarMessage(errorMessage);
        view.showTopNotification(new TopNotification.Builder().setType(13).build());
      } else {
        view.showTopNotification(new TopNotification.Builder().setType(22).build());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void showConfirmation() {
    // Without a logged user or an email the dialog is skipped, but the toolbar title is still set.
    if (session.getLoggedUser() != null && session.getLoggedUser().getEmail() != null) {
      view.showDialog(R.string.depending_on_how_you_use_sobi, R.string.you_ll_get_a_notification_and_an_email_sent_to, session.getLoggedUser().getEmail());
    }
    view.setToolbarTitle(R.string.download_data);
  }

  public void startDownload() {
    view.setLoading(false);
    view.showTopNotification(new TopNotification.Builder().setType(11).build());
    downloadService.sendPersonalData2()
            .subscribe(
                    this::onDownloadReady,
                    this::onDownloadError);
  }

  public void onClose() {
    view.close();
  }
}
