/*
 * Keeps the configured description so the prompt can return to it after an error: showError swaps
 * in error text and colour and hides the button, while restoreDescription puts the saved text back
 * in the normal colour.
 */
package prompt;

import com.renrizo.app.R;

import mvp.BasePresenter;

public class PromptPresenterImpl extends BasePresenter<PromptView> implements PromptPresenter {

    /**
     * Set only by configure; null until then, in which case restoreDescription does nothing.
     */
    private String description;

    @Override
    public void restoreDescription() {
        if(description != null) {
            view.setDescription(description);
            view.setDescriptionColor(R.color.sign_up_description_text);
        }
    }

    @Override
    public void showError(String error) {
        view.setButtonVisible(false);
        view.setDescription(error);
        view.setDescriptionColor(R.color.default_error);
    }

    @Override
    public void configure(String description, String buttonText) {
        this.description = description;

        if(buttonText != null) {
            view.setButton(buttonText);
        }

        restoreDescription();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        view.setButtonEnabled(enabled);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        view.setButtonVisible(visible);
    }
}
