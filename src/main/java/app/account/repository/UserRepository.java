package app.account.repository;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.error.WebServiceException;

import com.renrizo.app.data.webservice.error.WebServiceErrorSchema;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepository implements UserApi {

    private final ApiService webService;

    public UserRepository(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    /**
     * Hands the failure to ErrorHelper.parseError with the web-service error schema and exception
     * types. The Single it returns takes the place of the failed request.
     */
    private Single<String> onError(Throwable throwable) {
        Single<String> wrapError = ErrorHelper.parseError(throwable, WebServiceErrorSchema.class, WebServiceException.class);
        Intrinsics.checkNotNullExpressionValue(wrapError, "parseError(throwable, WebServiceErrorSchema::class.java, WebServiceException::class.java)");
        return wrapError;
    }

    /**
     * Takes the repository explicitly so the error lambda in sendPersonalData2 can reach the
     * private onError.
     */
    private static final SingleSource handleSendError(UserRepository userRepository, Throwable throwable) {
        Intrinsics.checkNotNullParameter(userRepository, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return userRepository.onError(throwable);
    }

    @Override
    public Single<String> sendPersonalData2() {
        UserRepository localUserRepository = this;
        // Errors are mapped before observeOn, so both results and mapped errors reach subscribers
        // on the Android main thread.
        Single<String> single = this.webService.sendPersonalData().onErrorResumeNext((throwable) -> handleSendError(localUserRepository, throwable)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n            .sendPersonalData()\n            .onErrorResumeNext { throwable: Throwable -> onError(throwable) }\n            .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    private static final SingleSource handleDeleteError(UserRepository userRepository, Throwable throwable) {
        Intrinsics.checkNotNullParameter(userRepository, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return userRepository.onError(throwable);
    }

    @Override
    public Single<String> deleteUser2(String password) {
        // Rejected before any request is built if null.
        Intrinsics.checkNotNullParameter(password, "password");
        UserRepository localUserRepository = this;
        // Same chain as sendPersonalData2: map errors, then switch to the main thread.
        Single<String> single = webService.deleteUser(password)
                .onErrorResumeNext((throwable) -> handleDeleteError(localUserRepository, throwable))
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n            .deleteUser(password)\n            .onErrorResumeNext { throwable: Throwable -> onError(throwable) }\n            .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }
}
