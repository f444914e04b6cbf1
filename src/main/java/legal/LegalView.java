/*
 * View contract for legal text: it takes rendered HTML, hides loading and shows top notifications.
 */
package legal;

import mvp.BaseListView;
import notification.NotificationParams;

public interface LegalView extends BaseListView {
    void hideLoading();

    void showTerms(String content);

    void showTopNotification(NotificationParams notification);
}
