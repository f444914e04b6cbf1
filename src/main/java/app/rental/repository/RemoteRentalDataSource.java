/*
 * Fetches the current user and the current rentals from ApiService. It maps each response to its
 * domain type and combines the two into one pair, which is delivered on the Android main thread.
 */
package app.rental.repository;

import app.api.ApiService;
import app.model.User;
import app.rental.entity.CurrentRentalsEntity;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import rentals.CurrentRentals;

import user.UserEntity;

/**
 * Remote rental data source
 */
public final class RemoteRentalDataSource implements RentalDataSource {

    private final ApiService webService;

    public RemoteRentalDataSource(ApiService webService) {
        // A null web service fails here, at construction, rather than on the first request.
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    @Override
    public Observable<Pair<User, CurrentRentals>> getUserAndRentals() {
        // zip emits one pair for each matching pair of emissions from the two sources, so nothing
        // is emitted until both have produced a value; an error from either source ends the
        // combined stream.
        Observable<Pair<User, CurrentRentals>> userAndRentals = Observable.zip(
                webService.getCurrentUser().map(UserEntity::toUser),
                ((Observable<CurrentRentalsEntity>) ApiService.ApiServiceKt.getCurrentRentals(webService, null, 1, null)).map(CurrentRentalsEntity::toCurrentRentals),
                Pair::new
        ).observeOn(AndroidSchedulers.mainThread());
        // Throws if the chain is null; the long text is only the message used in that case.
        Intrinsics.checkNotNullExpressionValue(userAndRentals, "zip(\n                    webService\n                            .getUser()\n                            .map(UserEntity::mapToDomain),\n                    webService\n                            .getCurrentRentals()\n                            .map(CurrentRentalsEntity::mapToDomain),\n                    BiFunction<User, CurrentRentals, Pair<User, CurrentRentals>>(::Pair))\n                    .observeOn(AndroidSchedulers.mainThread())");
        return userAndRentals;
    }
}
