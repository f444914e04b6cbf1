/*
 * Drives the promo code form. initWithId records the id a code is applied against, prefills a code
 * from the pending deep link and validates it; validateCode enables the button only when the whole
 * text matches a pattern compiled from a string resource. applyPromoCode disables the button,
 * sends code and id through PromoCodeRepository and routes the outcome: success posts a
 * ProfileRequestEvent on the default EventBus and closes the view, a WebServiceException shows its
 * message through showError, and any other error shows a generic top notification.
 */
package promocode;

import app.network2.ProfileRequestEvent;

import app.error.WebServiceException;

import app.promocode.PromoCodeRepository;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import deeplink.DeepLinkHandler;

import java.util.regex.Pattern;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class PromoCodePresenter extends BasePresenter<PromoCodeView> {

    /**
     * Stays 0 until initWithId runs; applyPromoCode sends it along with the code.
     */
    private int selectedId;

    private PromoCodeRepository promoRepository;
    private DeepLinkHandler deepLinkHandler;
    private Pattern codePattern;

    public PromoCodePresenter(PromoCodeRepository promoRepository, DeepLinkHandler deepLinkHandler) {
        super();
        this.promoRepository = promoRepository;
        this.deepLinkHandler = deepLinkHandler;

        codePattern = Pattern.compile(App.getAppContext().getResources().getString(R.string.promo_code_reg_ex));
    }

    private void onPromoApplied(String msg) {
        EventBus.getDefault().post(new ProfileRequestEvent());

        view.hideProgress();
        view.close();
    }

    private void showPromoError(String errorMessage) {
        view.showTopNotification(new TopNotification.Builder().setType(13).build());
        view.setErrorVisible(true);
        view.showError(errorMessage, R.color.default_error);
        view.setProgressVisible(true);
    }

    private void handleError(Throwable throwable) {
        // An exception thrown while showing the error is caught and only printed, so it does not
        // escape the error callback.
        try {
            if (throwable instanceof WebServiceException) {
                showPromoError(((WebServiceException) throwable).getErrorMessage());
            } else {
                showGenericError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGenericError() {
        view.showTopNotification(new TopNotification.Builder().setType(22).build());
        view.setButtonEnabled(true);
        view.setProgressVisible(true);
    }

    // initialize presenter
    public void initWithId(int id) {
        selectedId = id;
        view.setProgressVisible(true);

        String code = deepLinkHandler.getPromoCode();
        if (code != null) {
            view.showPromoCode(code);
        } else {
            code = "";
        }
        // Without a deep-link code the empty text is validated, so the button starts enabled only
        // if the pattern accepts empty text.
        validateCode(code);
    }

    public void applyPromoCode(String code) {
        view.showTopNotification(new TopNotification.Builder().setType(11).build());

        view.setButtonEnabled(false);
        view.setProgressVisible(false);
        view.setErrorVisible(false);

            promoRepository.applyPromoCode(code, selectedId).subscribe(s -> onPromoApplied(s), e -> handleError(e)

        );
    }

    public void showAddPromoTitle() {
        view.setToolbarTitle(R.string.add_promo_code);
    }

    public void validateCode(String code) {
        // A null code returns before any view change, leaving error and button state as they were.
        if (code == null || codePattern == null) {
            return;
        }

        view.setErrorVisible(false);

        boolean isValid = codePattern.matcher(code).matches();
        view.setButtonEnabled(isValid);
    }
}
