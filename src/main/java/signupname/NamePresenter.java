package signupname;

import app.util.AccountProvider;

import mvp.BasePresenter;

/**
 * Fills the name step from the names kept in AccountProvider (entered earlier or taken from an SSO
 * login) and stores the names the user submits.
 */
public class NamePresenter extends BasePresenter<NameView> {

    private AccountProvider state;

    public NamePresenter(AccountProvider state) {
        this.state = state;
    }

    public void start() {
        view.setNames(state.getFirstName(), state.getLastName());
        view.focusNameField();
    }

    /**
     * The button shows only while both fields hold a valid name.
     */
    public void setNamesValid(boolean valid) {
        view.setButtonVisible(valid);
    }

    /**
     * Stores both names without surrounding spaces and moves on. A blank name is not stored and
     * hides the button again.
     */
    public void submit(String firstName, String lastName) {
        String first = firstName.trim();
        String last = lastName.trim();
        if (first.isEmpty() || last.isEmpty()) {
            view.setButtonVisible(false);
            return;
        }
        state.setUserName(first, last);
        view.showEmptyState();
    }
}
