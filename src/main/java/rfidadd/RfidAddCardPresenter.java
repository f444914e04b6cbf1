package rfidadd;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.data.rfid.RfidRepository;

import mvp.BasePresenter;

import rfid.RfidCard;

/**
 * Presenter for the add-card screen. It waits for an NFC tag, then adds the card under the typed
 * name through RfidRepository.
 */
public class RfidAddCardPresenter extends BasePresenter<RfidAddCardView> {

    /** errorCode of the snackbar shown when the tag read is not a supported card. */
    static final int ERROR_NO_TAG = 1;

    /** errorCode of the snackbar shown when the card could not be added. */
    static final int ERROR_ADD_CARD = 2;

    private RfidRepository cardRepository;

    /**
     * Hex id of the last supported tag read; null while waiting for a card.
     */
    private String tagId;

    public RfidAddCardPresenter(RfidRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    public void start() {
        showToolbar();
        showScanPrompt();
    }

    /**
     * The screen is shown again after the one above it closed.
     */
    public void onClose() {
        showToolbar();
    }

    public void onStop() {
        view.dismiss();
    }

    /**
     * Keeps the tag id and opens the name field.
     */
    public void onTagScanned(String uid) {
        tagId = uid;
        view.setIconResource(R.drawable.ic_check_circle_16dp);
        view.setInputHint(R.string.access_card);
        view.setProgressVisible(true);
        view.setInputEnabled(true);
    }

    public void onNoTagScanned() {
        showScanPrompt();
        view.setIconResource(R.drawable.ic_cancel_16dp);
        view.showErrorSnackbar(R.string.an_error_has_occurred, R.string.ok,
                Snackbar.LENGTH_LONG, ERROR_NO_TAG);
    }

    /**
     * Adds the card read last under the given name. Does nothing before a tag has been read.
     */
    public void submit(String cardName) {
        if (tagId == null) {
            return;
        }
        view.setInputEnabled(false);
        view.showItems(new TopNotification.Builder().setType(11).build());
        cardRepository.addCard(tagId, cardName)
                .subscribe(this::onCardAdded, this::onAddError);
    }

    /**
     * Reloading the cards shows the list, new card included, in place of this screen.
     */
    private void onCardAdded(RfidCard card) {
        view.showCardAddedMessage(card.getCardName(), Snackbar.LENGTH_LONG);
        view.hideKeyboard();
    }

    /**
     * The name field stays disabled until the snackbar is acted on or dismissed.
     */
    private void onAddError(Throwable throwable) {
        try {
            view.dismiss();
            view.showErrorSnackbar(R.string.an_error_has_occurred, R.string.ok,
                    Snackbar.LENGTH_LONG, ERROR_ADD_CARD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSnackbarAction(int errorCode) {
        restoreAfterError(errorCode);
    }

    public void onSnackbarDismissed(int errorCode) {
        restoreAfterError(errorCode);
    }

    /**
     * The snackbar can outlive the screen, so a detached view is skipped.
     */
    private void restoreAfterError(int errorCode) {
        if (view == null) {
            return;
        }
        switch (errorCode) {
            case ERROR_NO_TAG:
                view.setIconResource(R.drawable.ic_card);
                break;
            case ERROR_ADD_CARD:
                view.setInputEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Title on the activity's toolbar, without the toolbar action.
     */
    private void showToolbar() {
        view.setSelectedTab(R.string.add_new_card);
        view.showTitle(0);
    }

    private void showScanPrompt() {
        tagId = null;
        view.setSubtitle(R.string.add_a_card);
        view.setIconResource(R.drawable.ic_card);
        view.setProgressVisible(false);
        view.setInputEnabled(false);
        view.clearCardInput();
    }
}
