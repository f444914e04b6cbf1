package payment.card;

import view.HelpView;

/**
 * Callbacks the card details presenter uses to close the screen, lock the form, show the name and
 * set loading.
 */
public interface CardDetailsView extends HelpView {

    void closeScreen();

    void setFormEnabled(boolean enabled);

    void setName(String name);

    void setLoading(boolean active);

}
