package app.promocode;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.error.WebServiceException;

import bi.g_2;
import bi.h_2;

import com.renrizo.app.data.webservice.error.ApiError;

/**
 * Promo code repository backed by ApiService calls.
 */
public final class WebPromoCodeRepository implements PromoCodeRepository {
    private final ApiService webService;

    public WebPromoCodeRepository(ApiService webService) {
        this.webService = webService;
    }

    /**
     * Failures are handed to ErrorHelper.wrapError together with the ApiError and
     * WebServiceException classes.
     */
    private final g_2<String> onApplyPromoCodeError(Throwable throwable) {
        return ErrorHelper.wrapError(throwable, ApiError.class, WebServiceException.class);
    }

    @Override
    public g_2<String> applyPromoCode(String promoCode, int subscriptionId) {
        // Captured so the static mapper can reach the instance error handler.
        WebPromoCodeRepository repository = this;
        return webService
                .applyPromoCode(promoCode, subscriptionId)
                .X((Throwable errorIn) -> mapErrorToSingle(repository, errorIn))
                .V(di.a_2.a());
    }

    /**
     * Static bridge from the error lambda to onApplyPromoCodeError.
     */
    private static final h_2 mapErrorToSingle(WebPromoCodeRepository repository, Throwable throwable) {
        return repository.onApplyPromoCodeError(throwable);
    }
}
