/*
 * Applies promo codes through the web service, replaces any failure with the stream produced by
 * ErrorHelper.wrapError, and delivers results on the Android main thread.
 */
package app.promocode;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.error.WebServiceException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.renrizo.app.data.webservice.error.ApiError;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WebPromoCodeRepository implements PromoCodeRepository {
    private final ApiService webService;

    public WebPromoCodeRepository(ApiService webService) {
        this.webService = webService;
    }

    /**
     * Passes the failure to ErrorHelper.wrapError together with the ApiError and
     * WebServiceException class tokens; the returned stream takes over from the failed call.
     */
    private final Observable<String> onApplyPromoCodeError(Throwable throwable) {
        return ErrorHelper.wrapError(throwable, ApiError.class, WebServiceException.class);
    }

    @Override
    public Observable<String> applyPromoCode(String promoCode, int subscriptionId) {
        WebPromoCodeRepository repository = this;
        // onErrorResumeNext comes before observeOn, so the signals of the substitute error stream
        // are also moved to the main thread.
        return webService
                .applyPromoCode(promoCode, subscriptionId)
                .onErrorResumeNext((Throwable errorIn) -> mapErrorToSingle(repository, errorIn))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static final ObservableSource mapErrorToSingle(WebPromoCodeRepository repository, Throwable throwable) {
        return repository.onApplyPromoCodeError(throwable);
    }
}
