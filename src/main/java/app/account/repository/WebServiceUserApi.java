/*
 * Turns the two account requests on ApiService into Singles. Each request stream is narrowed with
 * singleOrError, and any failure is swapped for the Single that ErrorHelper.wrapError builds from
 * the ApiError schema and the WebServiceException type. The result is then observed on the Android
 * main thread. The two handle*Error statics are the bridges the resume lambdas call to reach
 * onError.
 */
package app.account.repository;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.error.WebServiceException;

import com.renrizo.app.data.webservice.error.ApiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

public final class WebServiceUserApi implements UserApi {

    private final ApiService webService;

    public WebServiceUserApi(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    /**
     * Hands the failure to ErrorHelper.wrapError with the web-service error schema and exception
     * types. The Single it returns takes the place of the failed request.
     */
    private Single<String> onError(Throwable throwable) {
        // singleOrError turns the wrapped stream into a Single. If that stream completes with no
        // item, the Single fails with NoSuchElementException; if it emits more than one item, it
        // fails with IllegalArgumentException.
        Single<String> wrapError = ErrorHelper.<ApiError, WebServiceException, String>wrapError(throwable, ApiError.class, WebServiceException.class).singleOrError();
        Intrinsics.checkNotNullExpressionValue(wrapError, "parseError(throwable, WebServiceErrorSchema::class.java, WebServiceException::class.java)");
        return wrapError;
    }

    /**
     * Called from the lambda in sendPersonalData2 with the captured instance. A null throwable
     * throws here at once instead of reaching ErrorHelper.
     */
    private static final SingleSource handleSendError(WebServiceUserApi userRepository, Throwable throwable) {
        Intrinsics.checkNotNullParameter(userRepository, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return userRepository.onError(throwable);
    }

    @Override
    public Single<String> sendPersonalData2() {
        WebServiceUserApi localUserRepository = this;
        // onErrorResumeNext sits before observeOn, so both the response and the replacement error
        // Single are delivered on the main thread.
        Single<String> single = this.webService.requestPersonalData().singleOrError().onErrorResumeNext((throwable) -> handleSendError(localUserRepository, throwable)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n            .sendPersonalData()\n            .onErrorResumeNext { throwable: Throwable -> onError(throwable) }\n            .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    private static final SingleSource handleDeleteError(WebServiceUserApi userRepository, Throwable throwable) {
        Intrinsics.checkNotNullParameter(userRepository, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return userRepository.onError(throwable);
    }

    @Override
    public Single<String> deleteUser2(String password) {
        // A null password throws here, before any request is built.
        Intrinsics.checkNotNullParameter(password, "password");
        WebServiceUserApi localUserRepository = this;
        Single<String> single = webService.deleteAccount(password).singleOrError()
                .onErrorResumeNext((throwable) -> handleDeleteError(localUserRepository, throwable))
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n            .deleteUser(password)\n            .onErrorResumeNext { throwable: Throwable -> onError(throwable) }\n            .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }
}
