/*
 * Implements the user account operations on top of ApiService with RxJava, where each public
 * method builds a stream that sends a request, converts entity results to app models and delivers
 * them on the Android main thread. login and getUserWithRentals chain three requests: obtaining or
 * wrapping a token, fetching the current user with its access token, then fetching current
 * rentals. The results build up from a Pair into a Triple before becoming a
 * TokenUserCurrentRentals. The update and login streams replace request failures through
 * ErrorHelper.wrapErrorWithCode, each with its own integer request code. removeStoredFcmToken
 * reads both tokens from DataPreferences and delegates to removeFcmToken2.
 */
package app.user;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.data.local.DataPreferences;
import app.data.local.KeyDecoder;
import app.error.ResponseCodeException;
import app.model.User;
import app.model.UserUpdate;
import app.network.model.TokenUserCurrentRentals;
import app.rental.entity.CurrentRentalsEntity;

import auth.TokenEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.renrizo.app.data.webservice.error.AccountError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import user.UserEntity;
import user.UserUpdateEntity;

import kotlin.Pair;
import kotlin.Triple;

public final class UserRepositoryImpl implements UserRepository {
    private final ApiService webService;
    private final DataPreferences dataPreferences;
    /**
     * Supplies the primary and secondary keys that login sends with the email and password in the
     * token request.
     */
    private final KeyDecoder dataClient;

    public UserRepositoryImpl(ApiService webService, DataPreferences dataPreferences,
                               KeyDecoder dataClient) {
        this.webService = webService;
        this.dataPreferences = dataPreferences;
        this.dataClient = dataClient;
    }

    /**
     * First flatMap stage of login. A null access token makes requireNonNull throw inside the
     * flatMap mapper, so the stream fails and that failure goes to handleLoginError like a failed
     * request.
     */
    private final ObservableSource<UserEntity> fetchUserForLogin(final TokenEntity tokenEntity) {
        final String accessToken = tokenEntity.getAccessToken();
        final ApiService apiService = webService;
        Objects.requireNonNull(accessToken);
        return apiService.getCurrentUserWithAuth(accessToken);
    }

    /**
     * Result selector for the first flatMap, so the issued token travels alongside the fetched
     * user to the later stages.
     */
    private final Pair<TokenEntity, UserEntity> pairTokenWithUser(TokenEntity tokenEntity,
                                   UserEntity userEntity) {
        return new Pair<>(tokenEntity, userEntity);
    }

    /**
     * Used only by getUserWithRentals, which reuses the login request code 1, so callers cannot
     * tell its failures from login failures by code.
     */
    private final ObservableSource<Triple<TokenEntity, UserEntity, CurrentRentalsEntity>> handleTokenLoginError(Throwable throwable) {
        return parseLoginError(throwable);
    }

    /**
     * Converts each of the three entities to its model in one step; the body matches
     * mapLoginResult.
     */
    private final TokenUserCurrentRentals mapTokenResult(Triple<TokenEntity, UserEntity, CurrentRentalsEntity> tokenUserRentals) {
        TokenEntity token = tokenUserRentals.component1();
        UserEntity user = tokenUserRentals.component2();
        CurrentRentalsEntity currentRentals = tokenUserRentals.component3();
        return new TokenUserCurrentRentals(token.toTokenModel(),
                user.toUser(), currentRentals.toCurrentRentals());
    }

    /**
     * The rentals request is authorised with the same access token taken from the pair, not with
     * anything from the user entity.
     */
    private final ObservableSource<CurrentRentalsEntity> fetchRentalsForLogin(Pair<TokenEntity, UserEntity> tokenUserPair) {
        TokenEntity token = tokenUserPair.component1();
        final ApiService apiService = webService;
        // A missing access token throws NullPointerException instead of sending a request.
        final String tokenType = token.getAccessToken();
        Objects.requireNonNull(tokenType);
        return apiService.getCurrentRental(tokenType);
    }

    /**
     * Result selector for the second flatMap, which widens the pair into a triple once the rentals
     * arrive.
     */
    private final Triple<TokenEntity, UserEntity, CurrentRentalsEntity> combineLoginRentals(
            Pair<TokenEntity, UserEntity> tokenUserPair, CurrentRentalsEntity currentRentals) {
        return new Triple<>(tokenUserPair.getFirst(), tokenUserPair.getSecond(), currentRentals);
    }

    // Request code 3: pin update
    private final Observable<UserEntity> parsePinError(final Throwable throwable) {
        // The raw Observable from the helper is returned under the typed signature, so the element
        // type is not checked here. The helper receives AccountError, ResponseCodeException and
        // the code 3, and its result replaces the failed updatePin stream.
        Observable result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 3);
        return result;
    }

    // Request code 2: user data update
    private final Observable<UserEntity> parseUserDataError(final Throwable throwable) {
        Observable result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 2);
        return result;
    }

    /**
     * The handle methods narrow the parse results to ObservableSource so they fit
     * onErrorResumeNext in the public methods.
     */
    private final ObservableSource<UserEntity> handleLanguageError(Throwable throwable) {
        return parseLanguageError(throwable);
    }

    private final ObservableSource<UserEntity> handlePasswordError(Throwable throwable) {
        return parsePasswordError(throwable);
    }

    private final ObservableSource<UserEntity> handlePinError(Throwable throwable) {
        return parsePinError(throwable);
    }

    private final ObservableSource<UserEntity> handleUserDataError(Throwable throwable) {
        return parseUserDataError(throwable);
    }

    private final ObservableSource<Triple<TokenEntity, UserEntity, CurrentRentalsEntity>> handleLoginError(final Throwable throwable) {
        return parseLoginError(throwable);
    }

    /**
     * Final mapping for login, applied after error handling, so a failure inside toTokenModel,
     * toUser or toCurrentRentals is not wrapped with code 1.
     */
    private final TokenUserCurrentRentals mapLoginResult(final Triple<TokenEntity, UserEntity, CurrentRentalsEntity> tokenUserRentals) {
        TokenEntity token = tokenUserRentals.component1();
        UserEntity user = tokenUserRentals.component2();
        CurrentRentalsEntity currentRentals = tokenUserRentals.component3();
        return new TokenUserCurrentRentals(token.toTokenModel(),
                user.toUser(), currentRentals.toCurrentRentals());
    }

    // Request code 5: password update
    private final Observable<UserEntity> parsePasswordError(Throwable throwable) {
        Observable result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 5);
        return result;
    }

    // Request code 4: language update
    private final Observable<UserEntity> parseLanguageError(Throwable throwable) {
        Observable result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 4);
        return result;
    }

    // Request code 1: login
    private final Observable<Triple<TokenEntity, UserEntity, CurrentRentalsEntity>> parseLoginError(Throwable throwable) {
        Observable result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 1);
        return result;
    }


    /**
     * Same lookup as fetchUserForLogin, but for getUserWithRentals, whose token comes from the
     * caller rather than from requestToken.
     */
    private final ObservableSource<UserEntity> fetchUserForToken(final TokenEntity tokenEntity) {
        final String accessToken = tokenEntity.getAccessToken();
        final ApiService apiService = webService;
        Objects.requireNonNull(accessToken);
        return apiService.getCurrentUserWithAuth(accessToken);
    }

    private final Pair<TokenEntity, UserEntity> pairTokenUser(TokenEntity token, UserEntity userEntity) {
        return new Pair<>(token, userEntity);
    }

    private final ObservableSource<CurrentRentalsEntity> fetchRentalsForToken(final Pair<TokenEntity, UserEntity> tokenUserPair) {
        final TokenEntity token = tokenUserPair.component1();
        final ApiService apiService = webService;
        final String tokenType = token.getAccessToken();
        Objects.requireNonNull(tokenType);
        return apiService.getCurrentRental(tokenType);
    }

    private final Triple<TokenEntity, UserEntity, CurrentRentalsEntity> combineTokenRentals(
            Pair<TokenEntity, UserEntity> tokenUserPair, CurrentRentalsEntity currentRentals) {
        return new Triple<>(tokenUserPair.getFirst(), tokenUserPair.getSecond(), currentRentals);
    }

    @Override
    public Observable<User> updatePassword2(String currentPassword, String newPassword) {
        // onErrorResumeNext comes before map, so only failures of the request itself are wrapped
        // with code 5. observeOn comes last, so subscribers receive both results and errors on the
        // main thread.
        Observable<User> result = webService.updatePassword(currentPassword, newPassword)
                .onErrorResumeNext((Throwable error) -> handlePasswordError(error))
                .map(UserEntity::toUser)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public final Observable<TokenUserCurrentRentals> login(final String email, final String password) {
        // Trace: requestToken emits token t, the first flatMap produces Pair(t, u) and the second
        // produces Triple(t, u, r). A failure at any of the three requests, or a null access
        // token, reaches handleLoginError.
        Observable<Triple<TokenEntity, UserEntity, CurrentRentalsEntity>> tokenUserRental = webService.requestToken(new TokenEntity.RequestData(email,
                        password, dataClient.getPrimaryKey(), dataClient.getSecondaryKey()))
                .flatMap(this::fetchUserForLogin, this::pairTokenWithUser)
                .flatMap(this::fetchRentalsForLogin, this::combineLoginRentals)
                .onErrorResumeNext(this::handleLoginError);
        Observable<TokenUserCurrentRentals> result = tokenUserRental
                .map(this::mapLoginResult)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<User> getUser2() {
        // This stream has no onErrorResumeNext, so request errors reach the caller without a
        // request code.
        Observable<User> result = webService.getCurrentUser()
                .map(UserEntity::toUser)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<User> updateLanguage(final String language) {
        // Only the locale is set on the builder, so the update carries no other user field that
        // this code sets.
        Observable<User> result = webService.updateUserInfo(new UserUpdateEntity(new UserUpdate
                .UserUpdateBuilder().withLocale(language).build()))
                .onErrorResumeNext((Throwable error) -> handleLanguageError(error))
                .map(UserEntity::toUser)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<User> updatePin(final String pin) {
        // Same shape as updateLanguage, except that only the pin code is set and failures carry
        // code 4's neighbour, code 3.
        Observable<User> result = webService.updateUserInfo(new UserUpdateEntity(new UserUpdate
            .UserUpdateBuilder().withPinCode(pin).build()))
                .onErrorResumeNext((Throwable err) -> handlePinError(err))
                .map(UserEntity::toUser)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Completable removeFcmToken2(String oAuthToken, String fcmToken) {
        // The platform argument is fixed to "android", and errors pass through without a request
        // code.
        Completable result = webService.deleteNotificationToken(
                    oAuthToken, fcmToken, "android").observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public final Observable<TokenUserCurrentRentals> getUserWithRentals(String oAuthToken) {
        // Observable.just starts the chain with the caller's token, so the user and rentals stages
        // run as in login but without a token request.
        Observable<Triple<TokenEntity, UserEntity, CurrentRentalsEntity>> tokenUserRental = Observable.just(new TokenEntity(oAuthToken))
                .flatMap(this::fetchUserForToken, this::pairTokenUser)
                .flatMap(this::fetchRentalsForToken, this::combineTokenRentals)
                .onErrorResumeNext(this::handleTokenLoginError);
        Observable<TokenUserCurrentRentals> result = tokenUserRental
                .map(this::mapTokenResult)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<User> updateUser2(String firstName, String lastName, String email,
    String phoneNumber, String unitsOfMeasurement) {
        // First name, last name, email and units are always set, including when a value is null or
        // empty.
        UserUpdate.UserUpdateBuilder updateUserBuilder = (new UserUpdate.UserUpdateBuilder())
                .withFirstName(firstName).withLastName(lastName)
                .withEmail(email).withUnitsOfMeasurement(unitsOfMeasurement);
        // Example: "" and "5" are left out, while "55" is included. A null phoneNumber throws
        // NullPointerException here, before any request is built.
        if (phoneNumber.length() > 1) updateUserBuilder.withPhoneNumber(phoneNumber);
        UserUpdate updateUser = updateUserBuilder.build();
        // Failures of this request are wrapped with code 2, which no other method uses.
        Observable<User> result = webService.updateUserInfo(new UserUpdateEntity(updateUser))
                .onErrorResumeNext((Throwable thr) -> handleUserDataError(thr))
                .map(UserEntity::toUser)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Completable removeStoredFcmToken() {
        // Both stored tokens are read when this method is called, not when the returned
        // Completable is subscribed.
        return this.removeFcmToken2(dataPreferences.getUserToken(), dataPreferences.getGcmToken());
    }

}
