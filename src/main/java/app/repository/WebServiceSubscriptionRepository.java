/*
 * Exposes the app's subscription, sign-up and payment operations as RxJava streams built on
 * ApiService. Each public method wraps one or more web calls, converts the returned entities into
 * app models and delivers results on the Android main thread; most also send failures through
 * ErrorHelper with an error schema, an exception class and, usually, an integer code specific to
 * that operation. The subscription-changing flows (reactivate, update, change plan, add, sign-up)
 * share one shape: wrap the request, call the service, pair the returned user with a follow-up
 * network lookup whose failure becomes an empty state string, then turn that string into a
 * subscription status. Sign-up adds a token step between registration and lookup. The token comes
 * from the registered user in SSO mode, or is requested with email, password and two keys from the
 * KeyDecoder otherwise. No mutable state is kept; the two fields are set once in the constructor.
 */
package app.repository;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.data.local.KeyDecoder;
import app.error.MultiFieldException;
import app.error.ValidationException;
import app.error.WebServiceException;
import app.model.User;
import app.model2.PromoCodeEntity;
import app.network.NetworkDetailsEntity;
import app.network.NetworkSubscriptionEntity;
import app.network.model.NetworkPaymentPlansPaymentPlanId;
import app.network.model.UserTokenSubscriptionState;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.network6.AllNetworksRepository;
import app.payment.CreditCardEntity;
import app.payment.CreditCardNewEntity;
import app.payment.PaymentType;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.paymentplan.PaymentPlanEntity;
import app.payment.PaymentPlan;
import promo.PromoCode;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import app.subscription.SubscriptionReactivate;
import app.subscription.SubscriptionSignUp;
import app.subscription.SubscriptionUpdate;
import app.util.Pair2;
import app.util.Triple2;
import auth.TokenEntity;
import com.renrizo.app.data.webservice.error.ApiError;
import com.renrizo.app.data.webservice.error.CardFormError;
import com.renrizo.app.data.webservice.error.PaymentError;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import payment.request.SubscriptionReactivateEntity;
import payment.request.SubscriptionSignUpEntity;
import payment.request.SubscriptionUpdateEntity;
import user.UserEntity;

import java.util.List;

/**
 * Abstract, so only a subclass can be instantiated; the methods here rely only on the two final
 * collaborators and keep nothing between calls.
 */
public abstract class WebServiceSubscriptionRepository implements AppRepository {

    /**
     * Every public method here starts its stream from one of this service's calls.
     */
    private final ApiService webService;
    /**
     * Read only in getToken2, where its two keys go into the token request together with the email
     * and password.
     */
    private final KeyDecoder dataClient;

    /**
     * Both collaborators are null-checked here, so a missing dependency fails at construction with
     * the parameter name instead of later inside a stream.
     */
    public WebServiceSubscriptionRepository(@NotNull ApiService webService, @NotNull KeyDecoder dataClient) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        Intrinsics.checkNotNullParameter(dataClient, "dataClient");
        this.webService = webService;
        this.dataClient = dataClient;
    }

    /**
     * Used by changePlan. It hands the failure to ErrorHelper with the payment error schema, the
     * multi-field exception type and code 14, and types the result to match the changePlan stream
     * so it can replace that stream inside onErrorResumeNext.
     */
    private final Observable<Pair2<UserEntity, String>> parseChangePlanError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 14);
        // If ErrorHelper returned null, this throws a NullPointerException whose message is the
        // quoted text; the text is only a message and is never evaluated.
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.CHANGE_PLAN_REQUEST_CODE)");
        return single;
    }


    /**
     * The three field checks use toResult rather than wrapErrorWithCode, typed as Object because
     * their success value is only a placeholder; codes 1, 3 and 2 tell the email, password and
     * phone checks apart.
     */
    private final Observable<Object> parseCheckEmailError(Throwable throwable) {
        Observable single = ErrorHelper.toResult(throwable, PaymentError.class, MultiFieldException.class, 1);
        Intrinsics.checkNotNullExpressionValue(single, "parseSignUpCheckError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.CHECK_EMAIL_REQUEST_CODE)");
        return single;
    }

    private final Observable<Object> parseCheckPasswordError(Throwable throwable) {
        Observable single = ErrorHelper.toResult(throwable, PaymentError.class, MultiFieldException.class, 3);
        Intrinsics.checkNotNullExpressionValue(single, "parseSignUpCheckError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.CHECK_PASSWORD_REQUEST_CODE)");
        return single;
    }

    private final Observable<Object> parseCheckPhoneNumberError(Throwable throwable) {
        Observable single = ErrorHelper.toResult(throwable, PaymentError.class, MultiFieldException.class, 2);
        Intrinsics.checkNotNullExpressionValue(single, "parseSignUpCheckError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.CHECK_PHONE_NUMBER_REQUEST_CODE)");
        return single;
    }

    /**
     * Used by checkPromoCode with code 4; typed to PromoCodeEntity because it replaces the stream
     * before the mapping to PromoCode.
     */
    private final Observable<PromoCodeEntity> parseCheckPromoCodeError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 4);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.CHECK_PROMO_CODE_REQUEST_CODE)");
        return single;
    }

    /**
     * Used by reactivateSubscription with code 15; its typing matches the user and state-string
     * pair that the stream carries before conversion.
     */
    private final Observable<Pair2<UserEntity, String>> parseReactivateError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 15);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.REACTIVATE_REQUEST_CODE)");
        return single;
    }

    /**
     * Used by updateSubscription with code 13.
     */
    private final Observable<Pair2<UserEntity, String>> parseResubscribeError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 13);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.RESUBSCRIBE_REQUEST_CODE)");
        return single;
    }

    /**
     * Used by both sign-up branches with code 11, typed to the user, token and state triple that
     * precedes the final conversion.
     */
    private final Observable<Triple2<UserEntity, TokenEntity, String>> parseSignUpError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 11);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.SIGN_UP_REQUEST_CODE)");
        return single;
    }

    /**
     * The reactivate flatMap combiner returns an Observable instead of a value, so the stream
     * carries Observables; flatMapping through this identity subscribes to each one and emits its
     * pair. Without it, the later cast to Pair2 would fail with a ClassCastException.
     */
    private static final ObservableSource passThroughReactivate(Observable single) {
        Intrinsics.checkNotNullParameter(single, "s");
        return single;
    }

    /**
     * Turns the user entity into a User and the state string into a SubscriptionStatus through
     * fromValue; when the lookup failed or had no state, fromValue receives "".
     */
    private static final Pair2 mapReactivateResult(Pair2 pair) {
        Intrinsics.checkNotNullParameter(pair, "$dstr$userEntity$subscriptionStateString");
        UserEntity userEntity = (UserEntity) pair.getFirst();
        String subscriptionState = (String) pair.getSecond();
        return new Pair2<>(userEntity.toUser(), NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(subscriptionState));
    }

    /**
     * Same flattening role as passThroughReactivate, for the Observable the updateSubscription
     * combiner returns.
     */
    private static final ObservableSource passThroughResubscribe(Observable single) {
        Intrinsics.checkNotNullParameter(single, "s");
        return single;
    }

    /**
     * Conversion for updateSubscription; same steps as mapReactivateResult.
     */
    private static final Pair2 mapResubscribeResult(Pair2 pair) {
        Intrinsics.checkNotNullParameter(pair, "$dstr$userEntity$subscriptionStateString");
        UserEntity userEntity = (UserEntity) pair.getFirst();
        String subscriptionState = (String) pair.getSecond();
        return new Pair2<>(userEntity.toUser(), NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(subscriptionState));
    }

    /**
     * Final step of the SSO sign-up branch: user to User, token entity to its token model, and the
     * state string to a SubscriptionStatus, all packed into one UserTokenSubscriptionState.
     */
    private static final UserTokenSubscriptionState mapSignUpTokenState(Triple2 triple) {
        Intrinsics.checkNotNullParameter(triple, "$dstr$userEntity$tokenEntity$subscriptionStateString");
        UserEntity userEntity = (UserEntity) triple.component1();
        TokenEntity tokenEntity = (TokenEntity) triple.component2();
        String subscriptionState = (String) triple.component3();
        return new UserTokenSubscriptionState(userEntity.toUser(), tokenEntity.toTokenModel(), NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(subscriptionState));
    }

    /**
     * Flattens the token-request Observable that getToken2 returns from the credential sign-up
     * combiner, so the next flatMap receives a Triple2 and not an Observable.
     */
    private static final ObservableSource passThroughSignUp(Observable single) {
        Intrinsics.checkNotNullParameter(single, "s");
        return single;
    }

    /**
     * Same conversion as mapSignUpTokenState, used at the end of the credential sign-up branch.
     */
    private static final UserTokenSubscriptionState mapSignUpTokenStateAlt(Triple2 triple) {
        Intrinsics.checkNotNullParameter(triple, "$dstr$userEntity$tokenEntity$subscriptionStateString");
        UserEntity userEntity = (UserEntity) triple.component1();
        TokenEntity tokenEntity = (TokenEntity) triple.component2();
        String subscriptionState = (String) triple.component3();
        return new UserTokenSubscriptionState(userEntity.toUser(), tokenEntity.toTokenModel(), NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(subscriptionState));
    }

    /**
     * Conversion applied by addNewSubscription.
     */
    private static final Pair2 mapChangePlanResult(Pair2 pair) {
        Intrinsics.checkNotNullParameter(pair, "$dstr$userEntity$subscriptionStateString");
        UserEntity userEntity = (UserEntity) pair.getFirst();
        String subscriptionState = (String) pair.getSecond();
        return new Pair2<>(userEntity.toUser(), NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(subscriptionState));
    }

    /**
     * Flattening step for addNewSubscription's combiner result.
     */
    private static final ObservableSource passThroughAddSubscription(Observable single) {
        Intrinsics.checkNotNullParameter(single, "s");
        return single;
    }

    /**
     * Flattening step for changePlan's combiner result.
     */
    private static final ObservableSource passThroughChangePlan(Observable single) {
        Intrinsics.checkNotNullParameter(single, "s");
        return single;
    }

    /**
     * Conversion applied by changePlan.
     */
    private static final Pair2 mapChangePlanResultAlt(Pair2 pair) {
        Intrinsics.checkNotNullParameter(pair, "$dstr$userEntity$subscriptionStateString");
        UserEntity userEntity = (UserEntity) pair.getFirst();
        String subscriptionState = (String) pair.getSecond();
        return new Pair2<>(userEntity.toUser(), NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(subscriptionState));
    }

    /**
     * The registered user entity is thrown away; a fresh Object is emitted only as a success
     * marker, so callers learn just that the check request succeeded.
     */
    private static final Object emptyEmailCheck(UserEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Object();
    }

    /**
     * Success marker for checkPassword; the user entity is not used.
     */
    private static final Object emptyPasswordCheck(UserEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Object();
    }

    /**
     * Success marker for checkPhoneNumber; the user entity is not used.
     */
    private static final Object emptyPhoneCheck(UserEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Object();
    }

    /**
     * Splits the single list emission into one emission per card so each can be mapped; toList
     * then collects them again in the same order.
     */
    private static final <T> ObservableSource<T> fromCreditCardList(List<T> creditCards) {
        Intrinsics.checkNotNullParameter(creditCards, "creditCards");
        return Observable.fromIterable(creditCards);
    }

    // Pairs the user with the network's subscription state; a failed lookup yields an empty state.
    private final Observable<Pair2<UserEntity, String>> getNetworkSubscriptionState(int networkId, UserEntity userEntity) {
        // zip emits only when every source has produced an item. Observable.just gives the user
        // once, so at most one pair comes out, and only if the lookup emits; the empty-string
        // fallback makes sure a failed lookup still supplies that item.
        Observable single = Observable.zip(Observable.just(userEntity), webService.getNetwork(networkId).map((details) -> {
            return extractSubscriptionStateAlt(details);
        }).onErrorResumeNext((throwable) -> {
            return emptyStateOnErrorAlt(throwable);
        }), Pair2::new);
        Intrinsics.checkNotNullExpressionValue(single, "zip(\n                    Observable.just(userEntity),\n                    webService.getNetworkDetails(networkId)\n                            .map { it.subscriptionState ?: \"\" }\n                            .onErrorResumeNext { _: Throwable -> Observable.just(\"\") },\n                    BiFunction(::Pair))");
        return single;
    }


    /**
     * Reactivation variant: the network to look up is the one named in the reactivate entity.
     */
    private final Observable<Pair2<UserEntity, String>> getReactivateNetworkData(SubscriptionReactivateEntity reactivate, UserEntity userEntity) {
        return getNetworkSubscriptionState(reactivate.getNetworkId(), userEntity);
    }

    /**
     * Shared by updateSubscription, changePlan and addNewSubscription; each passes its
     * SubscriptionUpdateEntity, whose network id selects the lookup.
     */
    private final Observable<Pair2<UserEntity, String>> getResubscribeNetworkData(SubscriptionUpdateEntity update, UserEntity userEntity) {
        return getNetworkSubscriptionState(update.getNetworkId(), userEntity);
    }


    /**
     * Sign-up step three keeps the user and token and adds the network's subscription state. The
     * lookup sends the token's getAccessToken() value as its auth argument. That value must be
     * non-null, and a null throws before the request is made.
     */
    private final Observable<Triple2<UserEntity, TokenEntity, String>> getSignUpNetworkData(Triple2<SubscriptionSignUpEntity, UserEntity, TokenEntity> triple) {
        // The sign-up entity is used only for its network id. The emitted triple keeps the user
        // and token and puts the state string in third place instead of the entity.
        Observable single = Observable.just(triple.getSecond());
        Observable result = Observable.just(triple.getThird());
        ApiService webService = this.webService;
        String accessToken = triple.getThird().getAccessToken();
        // This runs inside the flatMap that calls this method, so a thrown NullPointerException
        // becomes a stream error and reaches parseSignUpError.
        Intrinsics.checkNotNull(accessToken);
        // getNetworkWithAuth takes the token first and the network id second; its details are
        // reduced to the state string, or to "" on a missing state or any failure.
        Observable single3 = Observable.zip(single, result, webService.getNetworkWithAuth(accessToken, triple.getFirst().getNetworkId()).map((details) -> {
            return extractSubscriptionState(details);
        }).onErrorResumeNext((throwable) -> {
            return emptyStateOnError(throwable);
        }), Triple2::new);
        Intrinsics.checkNotNullExpressionValue(single3, "zip(\n                    Observable.just(subscriptionUserToken.second),\n                    Observable.just(subscriptionUserToken.third),\n                    webService\n                            .getNetworkDetails(subscriptionUserToken.third.accessToken!!, subscriptionUserToken.first.networkId)\n                            .map { it.subscriptionState ?: \"\" }\n                            .onErrorResumeNext { _: Throwable -> Observable.just(\"\") },\n                    Function3(::Triple))");
        return single3;
    }

    /**
     * A null state becomes "" so zip still receives a String: details whose state is "expired"
     * yield "expired", details with no state yield "".
     */
    private static final String extractSubscriptionState(NetworkDetailsEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String subscriptionState = it.getSubscriptionState();
        return subscriptionState == null ? "" : subscriptionState;
    }

    /**
     * Any lookup failure is replaced by a single "", whatever its cause, so sign-up still finishes
     * without a known state; the throwable is ignored.
     */
    private static final ObservableSource emptyStateOnError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "$noName_0");
        return Observable.just("");
    }

    /**
     * Same null-to-"" rule as extractSubscriptionState, used by the unauthenticated lookup in
     * getNetworkSubscriptionState.
     */
    private static final String extractSubscriptionStateAlt(NetworkDetailsEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String subscriptionState = it.getSubscriptionState();
        return subscriptionState == null ? "" : subscriptionState;
    }

    /**
     * Fallback for the unauthenticated lookup: the error is discarded and one "" is emitted in its
     * place.
     */
    private static final ObservableSource emptyStateOnErrorAlt(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "$noName_0");
        return Observable.just("");
    }

    /**
     * Splits the networks list into single items so getInvoices can filter and map each one.
     */
    private static final <T> ObservableSource<T> fromNetworkList(List<T> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Observable.fromIterable(it);
    }

    /**
     * Splits the payment plan list for getNetworkDetailsWithPaymentPlans; that method uses
     * concatMap, so plans keep the order in which they were returned.
     */
    private static final <T> ObservableSource<T> fromPaymentPlanList(List<T> source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return Observable.fromIterable(source);
    }

    /**
     * Credential sign-up token step. It requests a token with the user's email, the submitted
     * password and both dataClient keys, then zips the result with the sign-up entity and the user
     * into one triple. It is called from signUp's flatMap combiner and returns an Observable, so
     * passThroughSignUp still has to flatten it.
     */
    private final Observable<Triple2<SubscriptionSignUpEntity, UserEntity, TokenEntity>> getToken2(SubscriptionSignUpEntity signUp, UserEntity userEntity) {
        Observable single = Observable.just(signUp);
        Observable result = Observable.just(userEntity);
        ApiService webService = this.webService;
        String email = userEntity.getEmail();
        // Email and password must be non-null. A null throws from checkNotNull before requestToken
        // is called; the enclosing flatMap turns that into a stream error handled by
        // parseSignUpError.
        Intrinsics.checkNotNull(email);
        String password = signUp.getPassword();
        Intrinsics.checkNotNull(password);
        // Both keys are read on every call rather than stored, so whatever dataClient returns at
        // that moment is what the token request carries.
        String primaryKey = dataClient.getPrimaryKey();
        String secondaryKey = dataClient.getSecondaryKey();
        Observable single3 = Observable.zip(single, result, webService.requestToken(new TokenEntity.RequestData(email, password, primaryKey, secondaryKey)), Triple2::new);
        Intrinsics.checkNotNullExpressionValue(single3, "zip(\n                    Observable.just(signUpSubscriptionEntity),\n                    Observable.just(userEntity),\n                    webService\n                            .getToken(RequestData(userEntity.email!!,\n                                    signUpSubscriptionEntity.password!!,\n                                    dataClient.clientId,\n                                    dataClient.clientSecret)),\n                    Function3(::Triple))");
        return single3;
    }


    // SSO sign-up: the access token comes with the registered user.
    private final Triple2<SubscriptionSignUpEntity, UserEntity, TokenEntity> buildTokenSubscription(SubscriptionSignUpEntity signUp, UserEntity userEntity) {
        // The registered user must carry an OAuth access token. A null throws here, and because
        // this runs as the flatMap combiner, the failure becomes a stream error handled by
        // parseSignUpError.
        String oauthAccessToken = userEntity.getOauthAccessToken();
        Intrinsics.checkNotNull(oauthAccessToken);
        TokenEntity tokenEntity = new TokenEntity(oauthAccessToken);
        return new Triple2<SubscriptionSignUpEntity, UserEntity, TokenEntity>(signUp, userEntity, tokenEntity);
    }

    /**
     * Card errors use the card form schema and ValidationException instead of the payment schema,
     * with -1 in place of an operation-specific code.
     */
    private final Observable<CreditCardEntity> parseAddCreditCardError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, CardFormError.class, ValidationException.class, -1);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServicePaymentCreditCardErrorSchema::class.java, WebServicePaymentCreditCardException::class.java, WebServiceException.DEFAULT_REQUEST_CODE)");
        return single;
    }

    /**
     * Used by addFunds2 with code 21; typed to the subscription entity that precedes the mapping
     * to NetworkSubscription.
     */
    private final Observable<NetworkSubscriptionEntity> parseAddFundsError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 21);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.ADD_FUNDS_REQUEST_CODE)");
        return single;
    }

    /**
     * Used by addNewSubscription with code 12.
     */
    private final Observable<Pair2<UserEntity, String>> parseAddSubscriptionError(Throwable throwable) {
        Observable single = ErrorHelper.wrapErrorWithCode(throwable, PaymentError.class, MultiFieldException.class, 12);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceSignUpErrorSchema::class.java, WebServiceSignUpException::class.java, WebServiceSignUpException.ADD_SUBSCRIPTION_REQUEST_CODE)");
        return single;
    }

    /**
     * Auto-renewal failures use the general ApiError schema and WebServiceException and pass no
     * request code.
     */
    private final Observable<NetworkSubscriptionEntity> parseChangeAutoRenewalError(Throwable throwable) {
        Observable single = ErrorHelper.wrapError(throwable, ApiError.class, WebServiceException.class);
        Intrinsics.checkNotNullExpressionValue(single, "parseError(throwable, WebServiceErrorSchema::class.java, WebServiceException::class.java)");
        return single;
    }

    @NotNull
    @Override
    public Observable<List<Network>> getInvoices() {
        // Fetches all networks and flattens the list into single items so each can be tested on
        // its own.
        Observable<NetworkDetailsEntity> networks = webService.getNetworks().flatMap((list) -> fromNetworkList(list));

        AllNetworksRepository.Companion companion = AllNetworksRepository.companion2;
        // Only networks that AllNetworksRepository's companion accepts are kept, each turned into
        // a model and wrapped in a Network. toList waits for the source to complete, then emits
        // one list, which is empty if nothing passes the filter. There is no error parsing here.
        Observable single = networks.filter((Predicate<NetworkDetailsEntity>) (details) -> companion.accept(details)).map(NetworkDetailsEntity::toModel).map(Network::new).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .getNetworks()\n                    .flatMap { Observable.fromIterable(it) }\n                    .filter(::filterNetwork)\n                    .map(NetworkDetailsEntity::mapToDomain)\n                    .map(::Network)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<List<CreditCard>> getInvoiceHistory() {
        // Loads the stored credit cards and converts each to a CreditCard, emitting one list in
        // the order returned once the request completes; service errors pass through unparsed.
        Observable result = webService.getCreditCards().flatMap((creditCards) -> fromCreditCardList(creditCards)).map(CreditCardEntity::toCreditCard).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getCreditCards()\n                    .flatMap { creditCards: List<CreditCardEntity> -> Observable.fromIterable(creditCards) }\n                    .map(CreditCardEntity::mapToDomain)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @NotNull
    @Override
    public Completable removeCreditCard2(int subscriptionId) {
        // Deletes the credit card whose id arrives as subscriptionId. The Completable carries only
        // completion or the raw service error.
        Completable result = webService.deleteCreditCard(subscriptionId).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .removeCreditCard(subscriptionId)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @NotNull
    @Override
    public Observable<Pair2<User, NetworkSubscription.SubscriptionState>> reactivateSubscription(@NotNull SubscriptionReactivate subscriptionReactivate) {
        Intrinsics.checkNotNullParameter(subscriptionReactivate, "subscriptionReactivate");
        // Wrapping the argument in Observable.just moves the entity conversion to subscription
        // time, so a failure there becomes a stream error and not an exception thrown by this
        // method.
        Observable single = Observable.just(subscriptionReactivate).map(SubscriptionReactivateEntity::new);
        ApiService webService = this.webService;
        WebServiceSubscriptionRepository repository = this;

        // reactivateUser returns the user entity, and the combiner pairs it with the original
        // request to start the network lookup. onErrorResumeNext comes after both flatMaps, so a
        // failed reactivate call goes to parseReactivateError; a failed lookup never reaches it,
        // because it has already turned into "".
        Observable result = single.flatMap((Function<SubscriptionReactivateEntity, Observable>) (entity) -> webService.reactivateUser(entity), (BiFunction<SubscriptionReactivateEntity, UserEntity, Observable>) (reactivate, userEntity) -> repository.getReactivateNetworkData(reactivate, userEntity)).flatMap((source) -> passThroughReactivate((Observable) source)).onErrorResumeNext((Function<Throwable, Observable>) (throwable) -> repository.parseReactivateError(throwable)).map((pair) -> mapReactivateResult((Pair2) pair)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "just(subscriptionReactivate)\n                    .map(::SubscriptionReactivateEntity)\n                    .flatMap(webService::reactivate, ::getNetworkData)\n                    .flatMap { s: Observable<Pair<UserEntity, String>> -> s }\n                    .onErrorResumeNext(::onReactivateError)\n                    .map { (userEntity, subscriptionStateString) -> Pair(userEntity.mapToDomain(), mapToDomain(subscriptionStateString)) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @NotNull
    @Override
    public Observable<Pair2<User, NetworkSubscription.SubscriptionState>> updateSubscription(@NotNull SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        // Same shape as reactivateSubscription, with the update converted to a
        // SubscriptionUpdateEntity first.
        Observable single = Observable.just(subscriptionUpdate).map(SubscriptionUpdateEntity::new);
        ApiService webService = this.webService;
        WebServiceSubscriptionRepository repository = this;
        // Calls resubscribeUser, then looks up the network named in the update; failures of the
        // call are parsed with code 13.
        Observable result = single.flatMap((Function<SubscriptionUpdateEntity, Observable>) (entity) -> webService.resubscribeUser(entity), (BiFunction<SubscriptionUpdateEntity, UserEntity, Observable>) (update, userEntity) -> {
            return repository.getResubscribeNetworkData(update, userEntity);
        }).flatMap((source) -> passThroughResubscribe((Observable) source)).onErrorResumeNext((Function<Throwable, Observable>) (throwable) -> repository.parseResubscribeError(throwable)).map((pair) -> mapResubscribeResult((Pair2) pair)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "just(subscriptionUpdate)\n                    .map(::SubscriptionUpdateEntity)\n                    .flatMap(webService::resubscribe, ::getNetworkData)\n                    .flatMap { s: Observable<Pair<UserEntity, String>> -> s }\n                    .onErrorResumeNext(::onResubscribeError)\n                    .map { (userEntity, subscriptionStateString) -> Pair(userEntity.mapToDomain(), mapToDomain(subscriptionStateString)) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @NotNull
    @Override
    public Observable<Object> checkPhoneNumber(int paymentPlanId, @NotNull String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        WebServiceSubscriptionRepository repository = this;
        // The check sends a registration request built by createWithPhoneNumber from the plan id
        // and phone number. Any success emits a placeholder Object, and any failure goes through
        // parseCheckPhoneNumberError with code 2.
        Observable single = webService.registerAndSubscribe(SubscriptionSignUpEntity.Companion.createWithPhoneNumber(paymentPlanId, phoneNumber)).map((user) -> emptyPhoneCheck(user)).onErrorResumeNext((Throwable throwable) -> repository.parseCheckPhoneNumberError(throwable)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .registerUser(getCheckPhoneSubscription(paymentPlanId, phoneNumber))\n                    .map { Any() }\n                    .onErrorResumeNext(::onCheckPhoneNumberError)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<Object> checkEmail(int paymentPlanId, @NotNull String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        WebServiceSubscriptionRepository repository = this;
        // Email check by the same method as the phone check: a registration request from
        // createWithEmail, a placeholder on success, and code 1 errors through
        // parseCheckEmailError.
        Observable single = webService.registerAndSubscribe(SubscriptionSignUpEntity.Companion.createWithEmail(paymentPlanId, email)).map((user) -> emptyEmailCheck(user)).onErrorResumeNext((Throwable throwable) -> repository.parseCheckEmailError(throwable)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .registerUser(getCheckEmailSubscription(paymentPlanId, email))\n                    .map { Any() }\n                    .onErrorResumeNext(::onCheckEmailError)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<NetworkPaymentPlansPaymentPlanId> getNetworkDetailsWithPaymentPlans(int networkId, int initPaymentPlanId) {
        // Three sources are zipped into one result: the network, its payment plans gathered into a
        // list, and initPaymentPlanId passed through unchanged. zip emits once because just emits
        // once, and a failure of either request fails the whole result with no error parsing.
        Observable single = Observable.zip(webService.getNetwork(networkId).map(NetworkDetailsEntity::toModel).map(Network::new), webService.getPaymentPlans(networkId).concatMap((source) -> fromPaymentPlanList(source)).map(PaymentPlanEntity::toPaymentPlan).toList().toObservable(), Observable.just(initPaymentPlanId), NetworkPaymentPlansPaymentPlanId::new).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "zip(\n                    webService.getNetworkDetails(networkId)\n                            .map(NetworkDetailsEntity::mapToDomain)\n                            .map(::Network),\n                    webService.getNetworkPaymentPlans(networkId)\n                            .concatMap { source: List<PaymentPlanEntity> -> Observable.fromIterable(source) }\n                            .map(PaymentPlanEntity::mapToDomain)\n                            .toList()\n                            .toObservable(),\n                    Observable.just(initPaymentPlanId),\n                    Function3(::NetworkPaymentPlansPaymentPlanId))\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<Object> checkPassword(int paymentPlanId, @NotNull String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        WebServiceSubscriptionRepository repository = this;
        // Password check through a registration request from createWithPassword; success emits a
        // placeholder and failures are parsed with code 3.
        Observable single = webService.registerAndSubscribe(SubscriptionSignUpEntity.Companion.createWithPassword(paymentPlanId, password)).map((user) -> emptyPasswordCheck(user)).onErrorResumeNext((Throwable throwable) -> repository.parseCheckPasswordError(throwable)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .registerUser(getCheckPasswordSubscription(paymentPlanId, password))\n                    .map { Any() }\n                    .onErrorResumeNext(::onCheckPasswordError)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<NetworkSubscription> changeAutoRenewal(int networkId, boolean autoRenew) {
        Observable single;
        String message;
        // The flag only chooses between the enable and disable endpoints; both branches then share
        // the same error parsing, mapping and thread.
        if (autoRenew) {
            WebServiceSubscriptionRepository repository = this;
            // onErrorResumeNext sits before map, so only the service call's failure is parsed; an
            // exception while mapping the entity to NetworkSubscription passes on as it is.
            single = webService.enableAutoRenewal(networkId).onErrorResumeNext((Throwable throwable) -> repository.parseChangeAutoRenewalError(throwable)).map(NetworkSubscriptionEntity::toNetworkSubscription).observeOn(AndroidSchedulers.mainThread());
            message = "webService\n                        .enableAutoRenewalSubscription(networkId)\n                        .onErrorResumeNext(::onChangeAutoRenewalError)\n                        .map(NetworkSubscriptionEntity::mapToDomain)\n                        .observeOn(AndroidSchedulers.mainThread())";
        } else {
            WebServiceSubscriptionRepository repository = this;
            single = webService.disableAutoRenewal(networkId).onErrorResumeNext((Throwable throwable) -> repository.parseChangeAutoRenewalError(throwable)).map(NetworkSubscriptionEntity::toNetworkSubscription).observeOn(AndroidSchedulers.mainThread());
            message = "webService\n                        .disableAutoRenewalSubscription(networkId)\n                        .onErrorResumeNext(::onChangeAutoRenewalError)\n                        .map(NetworkSubscriptionEntity::mapToDomain)\n                        .observeOn(AndroidSchedulers.mainThread())";
        }

        // message holds the text of the branch that ran, so a null result is reported against the
        // chain that built it.
        Intrinsics.checkNotNullExpressionValue(single, message);
        return single;
    }

    @NotNull
    @Override
    public Observable<UserTokenSubscriptionState> signUp(@NotNull SubscriptionSignUp signUpSubscription) {
        Intrinsics.checkNotNullParameter(signUpSubscription, "signUpSubscription");
        // isSsoOnly decides only how the token is obtained. Both paths then go through
        // getSignUpNetworkData, parseSignUpError and the conversion to UserTokenSubscriptionState.
        boolean ssoOnly = signUpSubscription.isSsoOnly();
        Observable single = Observable.just(signUpSubscription);
        Observable result;
        String message;
        if (ssoOnly) {
            Observable mapped = single.map((Function<SubscriptionSignUp, SubscriptionSignUpEntity>) SubscriptionSignUpEntity::new);
            ApiService webService = this.webService;
            WebServiceSubscriptionRepository repository = this;
            // In SSO mode the combiner builds the triple synchronously from the registered user,
            // so a single flatMap to the network lookup follows with no flattening step.
            result = mapped.flatMap((Function<SubscriptionSignUpEntity, Observable>) (entity) -> webService.registerAndSubscribe(entity), (BiFunction<SubscriptionSignUpEntity, UserEntity, Triple2>) (signUp, userEntity) -> {
                return repository.buildTokenSubscription(signUp, userEntity);
            }).flatMap((triple) -> repository.getSignUpNetworkData((Triple2) triple)).onErrorResumeNext((Function<Throwable, Observable>) (throwable) -> repository.parseSignUpError(throwable)).map((triple) -> mapSignUpTokenState((Triple2) triple)).observeOn(AndroidSchedulers.mainThread());
            message = "{\n                Observable\n                        .just(signUpSubscription)\n                        .map(::SubscriptionSignUpEntity)\n                        .flatMap(webService::registerUser, ::getTokenSSO)\n                        .flatMap(::getNetworkData)\n                        .onErrorResumeNext(::onSignUpError)\n                        .map { (userEntity, tokenEntity, subscriptionStateString) -> UserTokenSubscriptionState(userEntity.mapToDomain(), tokenEntity.mapToDomain(), mapToDomain(subscriptionStateString)) }\n                        .observeOn(AndroidSchedulers.mainThread())\n            }";
        } else {
            Observable mapped = single.map((Function<SubscriptionSignUp, SubscriptionSignUpEntity>) SubscriptionSignUpEntity::new);
            ApiService webService = this.webService;
            WebServiceSubscriptionRepository repository = this;
            // Here the combiner returns the token request as an Observable, so passThroughSignUp
            // flattens it before the lookup. Registration, token and lookup run in that order
            // because the token needs the user's email and the lookup needs the token.
            result = mapped.flatMap((Function<SubscriptionSignUpEntity, Observable>) (entity) -> webService.registerAndSubscribe(entity), (BiFunction<SubscriptionSignUpEntity, UserEntity, Observable>) (signUp, userEntity) -> {
                return repository.getToken2(signUp, userEntity);
            }).flatMap((source) -> passThroughSignUp((Observable) source)).flatMap((triple) -> repository.getSignUpNetworkData((Triple2) triple)).onErrorResumeNext((Function<Throwable, Observable>) (throwable) -> repository.parseSignUpError(throwable)).map((triple) -> mapSignUpTokenStateAlt((Triple2) triple)).observeOn(AndroidSchedulers.mainThread());
            message = "{\n                Observable\n                        .just(signUpSubscription)\n                        .map(::SubscriptionSignUpEntity)\n                        .flatMap(webService::registerUser, ::getToken)\n                        .flatMap { s: Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> -> s }\n                        .flatMap(::getNetworkData)\n                        .onErrorResumeNext(::onSignUpError)\n                        .map { (userEntity, tokenEntity, subscriptionStateString) -> UserTokenSubscriptionState(userEntity.mapToDomain(), tokenEntity.mapToDomain(), mapToDomain(subscriptionStateString)) }\n                        .observeOn(AndroidSchedulers.mainThread())\n            }";
        }

        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    @NotNull
    @Override
    public Observable<CreditCard> addCreditCard2(@NotNull CreditCardNew creditCardNew) {
        Intrinsics.checkNotNullParameter(creditCardNew, "creditCardNew");
        WebServiceSubscriptionRepository repository = this;
        // The new card is converted with CreditCardNewEntity's companion before sending; failures
        // are parsed with the card form schema, and the returned entity becomes a CreditCard.
        Observable single = webService.addCreditCard(CreditCardNewEntity.Companion.fromCreditCardNew(creditCardNew)).onErrorResumeNext((Throwable throwable) -> repository.parseAddCreditCardError(throwable)).map(CreditCardEntity::toCreditCard).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .addCreditCard(mapToEntity(creditCardNew))\n                    .onErrorResumeNext(::onAddCreditCardError)\n                    .map(CreditCardEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<PromoCode> checkPromoCode(@NotNull PaymentPlan paymentPlan, @NotNull String promoCode) {
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        WebServiceSubscriptionRepository repository = this;
        // The promo code is checked against the plan's id; failures are parsed with code 4 before
        // the response is mapped to a PromoCode.
        Observable single = webService.getPromoCode(promoCode, paymentPlan.getId()).onErrorResumeNext((Throwable throwable) -> repository.parseCheckPromoCodeError(throwable)).map(PromoCodeEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .getPromoCode(promoCode, paymentPlan.id)\n                    .onErrorResumeNext(::onCheckPromoCodeError)\n                    .map(PromoCodeEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    @NotNull
    @Override
    public Observable<Pair2<User, NetworkSubscription.SubscriptionState>> changePlan(@NotNull SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        Observable single = Observable.just(subscriptionUpdate).map(SubscriptionUpdateEntity::new);
        ApiService webService = this.webService;
        WebServiceSubscriptionRepository repository = this;
        // Calls resubscribeUserWithData and reuses the update lookup; failures of the call are
        // parsed with code 14 and the pair is converted by mapChangePlanResultAlt.
        Observable result = single.flatMap((Function<SubscriptionUpdateEntity, Observable>) (entity) -> webService.resubscribeUserWithData(entity), (BiFunction<SubscriptionUpdateEntity, UserEntity, Observable>) (update, userEntity) -> {
            return repository.getResubscribeNetworkData(update, userEntity);
        }).flatMap((source) -> passThroughChangePlan((Observable) source)).onErrorResumeNext((Function<Throwable, Observable>) (throwable) -> repository.parseChangePlanError(throwable)).map((pair) -> mapChangePlanResultAlt((Pair2) pair)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "just(subscriptionUpdate)\n                    .map(::SubscriptionUpdateEntity)\n                    .flatMap(webService::changePlan, ::getNetworkData)\n                    .flatMap { s: Observable<Pair<UserEntity, String>> -> s }\n                    .onErrorResumeNext(::onChangePlanError)\n                    .map { (userEntity, subscriptionStateString) -> Pair(userEntity.mapToDomain(), mapToDomain(subscriptionStateString)) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @NotNull
    @Override
    public Observable<Pair2<User, NetworkSubscription.SubscriptionState>> addNewSubscription(@NotNull SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        Observable single = Observable.just(subscriptionUpdate).map(SubscriptionUpdateEntity::new);
        ApiService webService = this.webService;
        WebServiceSubscriptionRepository repository = this;
        // Calls subscribeUser, looks up the update's network, parses failures with code 12 and
        // converts the pair with mapChangePlanResult.
        Observable result = single.flatMap((Function<SubscriptionUpdateEntity, Observable>) (entity) -> webService.subscribeUser(entity), (BiFunction<SubscriptionUpdateEntity, UserEntity, Observable>) (update, userEntity) -> {
            return repository.getResubscribeNetworkData(update, userEntity);
        }).flatMap((source) -> passThroughAddSubscription((Observable) source)).onErrorResumeNext((Function<Throwable, Observable>) (throwable) -> repository.parseAddSubscriptionError(throwable)).map((pair) -> mapChangePlanResult((Pair2) pair)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "just(subscriptionUpdate)\n                    .map(::SubscriptionUpdateEntity)\n                    .flatMap(webService::addNewSubscription, ::getNetworkData)\n                    .flatMap { s: Observable<Pair<UserEntity, String>> -> s }\n                    .onErrorResumeNext(::onAddSubscriptionError)\n                    .map { (userEntity, subscriptionStateString) -> Pair(userEntity.mapToDomain(), mapToDomain(subscriptionStateString)) }\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @NotNull
    @Override
    public Observable<NetworkSubscription> addFunds2(int networkId, float amount, @NotNull PaymentMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        WebServiceSubscriptionRepository repository = this;
        // The payment method is converted through PaymentType.fromCode, and its value is sent with
        // the network id and amount. Failures are parsed with code 21, and the response becomes
        // the network's NetworkSubscription.
        Observable single = webService.addNetworkFunds(networkId, amount, PaymentType.Companion.fromCode(paymentMethod).getValue()).onErrorResumeNext((Throwable throwable) -> repository.parseAddFundsError(throwable)).map(NetworkSubscriptionEntity::toNetworkSubscription).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "webService\n                    .addFunds(networkId, amount, mapToEntity(paymentMethod).serviceValue)\n                    .onErrorResumeNext(::onAddFundsError)\n                    .map(NetworkSubscriptionEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return single;
    }
}
