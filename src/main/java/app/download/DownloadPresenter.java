/*
 * Drives the download screen through the view: sets the toolbar title, shows a type 11 top
 * notification, then opens a page whose locale parameter is the given language; dismissing hides
 * progress.
 */
package app.download;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

import notification.NotificationParams;

public class DownloadPresenter extends BasePresenter<DownloadView> {

	public void showDownloadPage(String appLanguage) {

		view.setToolbarTitle(R.string.data_collection);
		NotificationParams notification = new TopNotification.Builder().setType(11).build();
		view.showTopNotification(notification);

		view.openUrl("https://www.ridefleet.example/download?locale=" + appLanguage);

	}


	public void onDismiss() {
		view.hideProgress();
	}
}
