/*
 * Screen operations CommentPresenter calls, on top of those inherited from SettingsView.
 */
package app.comment;

import app.options.SettingsView;

public interface CommentView extends SettingsView {
    void clearInput();

    void setSubmitEnabled(boolean enabled);

    void setLoading(boolean loading);

    void dismissProgress();

    void showError(String string);
}
