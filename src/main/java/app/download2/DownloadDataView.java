/*
 * Screen contract for the download presenter, adding a dialog, loading and close calls to
 * ProfileView.
 */
package app.download2;

import app.profile.ProfileView;

public interface DownloadDataView extends ProfileView {
  void showDialog(int title, int message, String s);

  void setLoading(boolean isLoading);

  void close();
}
