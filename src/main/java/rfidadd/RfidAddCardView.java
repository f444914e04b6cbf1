package rfidadd;

import view.HelpView;

/**
 * Screen contract for adding an RFID card read by NFC, on top of HelpView.
 */
public interface RfidAddCardView extends HelpView {

    void setSubtitle(int stringId);

    void setIconResource(int iconResource);

    /**
     * Shows or hides the name field and the add button.
     */
    void setProgressVisible(boolean visible);

    void setInputHint(int stringId);

    void setInputEnabled(boolean enabled);

    void clearCardInput();

    /**
     * errorCode comes back in onSnackbarAction or onSnackbarDismissed of the presenter.
     */
    void showErrorSnackbar(int errorStringId, int actionButtonString, int duration, int errorCode);

    void showCardAddedMessage(String cardId, int duration);
}
