/*
 * Profile view contract plus one call that opens a URL.
 */
package app.download;

import app.profile.ProfileView;

public interface DownloadView extends ProfileView {

	void openUrl(String url);
}
