/*
 * Contract a settings screen's presenter drives: empty, loading and retry states, option and
 * message display, content, and enabling or disabling input.
 */
package app.options;

import mvp.BaseListView;
import notification.NotificationParams;

public interface SettingsView extends BaseListView {

	public void showEmptyState();
	public void hideEmptyState();
	
	public void showOption(NotificationParams param);

	public void showLoading();
	public void hideLoading();

	public void showContent();

	public void showMessage(String message);
	
	public void showRetry();

	public void setEnabledState(boolean enabled);

}
