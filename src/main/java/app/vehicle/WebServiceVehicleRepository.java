/*
 * Turns the vehicle repository calls into ApiService requests and reshapes the answers for the UI.
 * Booking, renting and unlocking each follow one pipeline: call the service, replace any upstream
 * error with the observable from ErrorHelper.wrapError, map the entity to its domain model, then
 * deliver on the Android main thread. Each pipeline has a static lambda helper that null-checks
 * its arguments and delegates to a private error method. The network lookup maps results without
 * error wrapping, and getRentalStatus returns the service's Completable as it is.
 */
package app.vehicle;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.error.WebServiceException;
import app.location.UserPosition;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.mobility.model.IdentifierType;
import app.model2.ServiceTypeMapper;
import app.network.NetworkDetailsEntity;
import app.network4.Network;
import rentals.Rental;
import app.rental.entity.RentalEntity;
import app.vehicle2.VehicleEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.renrizo.app.data.webservice.error.ApiError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Backs VehicleRepository with ApiService. The handler lambdas turn each Throwable into the result
 * of ErrorHelper.wrapError with ApiError and WebServiceException.
 */
public final class WebServiceVehicleRepository implements VehicleRepository {
   /**
    * The only state; it is set once in the constructor and shared by every call.
    */
   private final ApiService webService;

    public WebServiceVehicleRepository(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    private final Observable<VehicleEntity> onBookVehicleError(Throwable throwable) {
        // Whatever Observable wrapError returns replaces the failed stream; the raw type lets it
        // stand in for an Observable of VehicleEntity.
        Observable result = ErrorHelper.wrapError((Throwable)throwable, ApiError.class, WebServiceException.class);
        Intrinsics.checkNotNullExpressionValue(result, "parseError(throwable, WebServiceErrorSchema::class.java, WebServiceException::class.java)");
        return result;
    }

    /**
     * Wraps with the same error classes as onBookVehicleError; the two differ only in which
     * pipeline uses them.
     */
    private final Observable<VehicleEntity> onRentVehicleError(Throwable throwable) {
        Observable result =  ErrorHelper.wrapError((Throwable)throwable, ApiError.class, WebServiceException.class);
        Intrinsics.checkNotNullExpressionValue(result, "parseError(throwable, WebServiceErrorSchema::class.java, WebServiceException::class.java)");
        return result;
    }



    private final Observable<RentalEntity> onUnlockVehicleError(  Throwable throwable) {
        Observable result =  ErrorHelper.wrapError((Throwable)throwable, ApiError.class, WebServiceException.class);
        Intrinsics.checkNotNullExpressionValue(result, "parseError(throwable, WebServiceErrorSchema::class.java, WebServiceException::class.java)");
        return result;
    }

    private final String serializeUserPosition(  UserPosition userPosition) {
        try {
            // Runs eagerly while the repository method builds its request, not on subscription, so
            // a serialization failure is thrown straight to the caller instead of arriving through
            // onError.
            return userPosition.toJSON().toString();
        } catch (Throwable throwable) {
            // sneakyThrow lets a checked exception from toJSON escape a method that declares none;
            // the outer throw never runs because sneakyThrow throws first.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Observable<Vehicle> bookVehicle(Hub hub) {
        Intrinsics.checkNotNullParameter(hub, "hub");
        // Order matters: onErrorResumeNext comes before map, so only service errors are wrapped
        // and any entity from the replacement stream is mapped as well, while a failure inside
        // mapToDomain reaches the subscriber unwrapped; observeOn comes last, so both items and
        // errors arrive on the main thread.
        Observable result = this.webService.bookVehicle(hub.getId()).onErrorResumeNext((Throwable throwable) -> bookVehicle$lambda_0(this, throwable)).map(VehicleEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .bookVehicleByHubId(hub.id)\n                    .onErrorResumeNext { throwable: Throwable -> onBookVehicleError(throwable) }\n                    .map(VehicleEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @Override
    public Observable<Vehicle> rentVehicle2(Vehicle vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        // Rents by the ID identifier type's query value and the vehicle's id, with false and a
        // null string as further request arguments; errors go through rentVehicle$lambda_2.
        Observable result = ((Observable<VehicleEntity>) ApiService.ApiServiceKt.rentVehicle(this.webService, ServiceTypeMapper.INSTANCE.toQueryValue(IdentifierType.ID), vehicle.getId(), false, (String) null, 8, (Object)null)).onErrorResumeNext((Throwable throwable) -> rentVehicle$lambda_2(this, throwable)).map(VehicleEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .rentVehicle(VehicleMapper.mapVehicleIdentifierTypeToServiceValue(VehicleIdentifierType.ID), vehicle.id, false)\n                    .onErrorResumeNext { throwable: Throwable -> onBookVehicleError(throwable) }\n                    .map(VehicleEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @Override
    public Completable getRentalStatus(int rentalId) {
        // No error wrapping or main-thread switch is applied, so callers receive completion and
        // errors on whatever scheduler the service uses.
        return this.webService.finishRental(rentalId);
    }

    @Override
    public Observable<Rental> unlockVehicle2(int rentalId, IdentifierType vehicleIdentifierType, String vehicleIdentifier, UserPosition userPosition) {
        Intrinsics.checkNotNullParameter(vehicleIdentifierType, "vehicleIdentifierType");
        Intrinsics.checkNotNullParameter(vehicleIdentifier, "vehicleIdentifier");
        ApiService service = this.webService;
        ServiceTypeMapper mapper = ServiceTypeMapper.INSTANCE;

        // A null userPosition is sent as null rather than serialized, and the RentalEntity result
        // is turned into a Rental by toRentalModel.
        Observable result = service.unlockRental(rentalId, mapper.toQueryValue(vehicleIdentifierType), vehicleIdentifier, userPosition == null ? null : serializeUserPosition(userPosition)).onErrorResumeNext((Throwable throwable) -> unlockVehicle$lambda_4(this, throwable)).map(RentalEntity::toRentalModel).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .unlockVehicle(rentalId, VehicleMapper.mapVehicleIdentifierTypeToServiceValue(vehicleIdentifierType), vehicleIdentifier, userPosition?.toServiceValue())\n                    .onErrorResumeNext { throwable: Throwable -> onUnlockVehicleError(throwable) }\n                    .map (RentalEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @Override
    public Observable<Vehicle> rentVehicleWithAutoUnlock(IdentifierType vehicleIdentifierType, String vehicleIdentifier, boolean autoUnlock, UserPosition userPosition) {
        Intrinsics.checkNotNullParameter(vehicleIdentifierType, "vehicleIdentifierType");
        Intrinsics.checkNotNullParameter(vehicleIdentifier, "vehicleIdentifier");
        ApiService service = this.webService;
        ServiceTypeMapper mapper = ServiceTypeMapper.INSTANCE;

        // autoUnlock is forwarded unchanged, and ServiceTypeMapper converts the identifier type to
        // its query form before the request is made.
        Observable result = service.rentVehicleById(mapper.toQueryValue(vehicleIdentifierType), vehicleIdentifier, autoUnlock, userPosition == null ? null : serializeUserPosition(userPosition)).onErrorResumeNext((Throwable throwable) -> rentVehicleWithAutoUnlock$lambda_5(this, throwable)).map(VehicleEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .rentVehicle(VehicleMapper.mapVehicleIdentifierTypeToServiceValue(vehicleIdentifierType), vehicleIdentifier, autoUnlock, userPosition?.toServiceValue())\n                    .onErrorResumeNext { throwable: Throwable -> onRentVehicleError(throwable) }\n                    .map(VehicleEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @Override
    public Observable<Network> getNetworkDetails2(int networkId) {
        // Two maps run in sequence: the entity becomes a model, which the Network constructor then
        // wraps; errors do not go through ErrorHelper here.
        Observable result = this.webService.getNetwork(networkId).map(NetworkDetailsEntity::toModel).map(Network::new).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getNetworkDetails(networkId)\n                    .map(NetworkDetailsEntity::mapToDomain)\n                    .map(::Network)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    /**
     * Static target of the bookVehicle error lambda; it receives the repository explicitly and
     * throws on null arguments before delegating.
     */
    private static final ObservableSource<VehicleEntity> bookVehicle$lambda_0(WebServiceVehicleRepository this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return this$0.onBookVehicleError(throwable);
    }

    /**
     * Delegates to onBookVehicleError; all three error methods wrap with the same classes, so the
     * result matches onRentVehicleError.
     */
    private static final ObservableSource<VehicleEntity> rentVehicle$lambda_2(WebServiceVehicleRepository this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return this$0.onBookVehicleError(throwable);
    }

    private static final ObservableSource<RentalEntity> unlockVehicle$lambda_4(WebServiceVehicleRepository this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return this$0.onUnlockVehicleError(throwable);
    }

    private static final ObservableSource<VehicleEntity> rentVehicleWithAutoUnlock$lambda_5(WebServiceVehicleRepository this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return this$0.onRentVehicleError(throwable);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time, so the
        // original throwable propagates with its own type; T is inferred as RuntimeException at
        // the call site, so the compiler asks for no throws clause.
        throw (T) thrown;
    }

}
