/*
 * Presenter contract for a prompt: sets description and button text, shows errors, and toggles the
 * button.
 */
package prompt;

import mvp.MvpPresenter;

public interface PromptPresenter extends MvpPresenter<PromptView> {
    void restoreDescription();
    void showError(String error);
    void configure(String description, String buttonText);
    void setButtonEnabled(boolean enabled);
    void setButtonVisible(boolean visible);
}
