/*
 * Fetches vehicles, hubs and special areas from the web service and maps them to domain models as
 * RxJava streams. Vehicles and hubs come in pages: a page method emits each page and recursively
 * appends the next page while the response says more exist. A list method then flattens the items
 * of every page, maps them and gathers them into one list. getNetworks fans out over distinct
 * network ids, zips the three lists for each network, and gathers all networks into one list
 * delivered on the Android main thread.
 */
package app.network7;

import app.api.ApiService;
import app.hub.HubDto;
import app.hub.HubResponseEntity;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network.NetworkSpecialAreaEntity;
import app.network.model.NetworkIdVehiclesHubsSpecialAreas;
import app.vehicle2.VehicleEntity;
import app.vehicle2.VehicleResponseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkRepositoryImpl implements NetworkRepository {
  /**
   * The only data source; every request in this class goes through it.
   */
  private final ApiService webService;

  public NetworkRepositoryImpl(ApiService webService) {
  	Intrinsics.checkNotNullParameter(webService, "webService");

  	this.webService = webService;
  }

  /**
   * Emits exactly one list: all hubs of the network across every page, mapped to domain hubs.
   * toList waits for the page stream to complete, so nothing is emitted until the last page
   * arrives, and a network with no hubs yields an empty list.
   */
  private final Observable<List<Hub>> getHubs3(final int networkId) {
  	final Observable hubs = this.getHubsPage(networkId, 1)
      .concatMap(response -> toHubItems(response))
      .map(HubDto::toHub).toList().toObservable();
  	Intrinsics.checkNotNullExpressionValue(hubs, "getHubs(networkId, FIRST_PAGE)\n                    .concatMap { (items) -> Observable.fromIterable(items) }\n                    .map(HubEntity::mapToDomain)\n                    .toList()\n                    .toObservable()");

  	return hubs;
  }

  /**
   * Turns one page into a stream of its items; used with concatMap so items keep page order, with
   * page 1 items before page 2 items.
   */
  private static final ObservableSource<HubDto> toHubItems(HubResponseEntity response) {
  	Intrinsics.checkNotNullParameter(response, "$dstr$items");

  	return Observable.fromIterable(response.getItems());
  }

  // Loads one page and, while more pages exist, appends the following ones.
  private final Observable<HubResponseEntity> getHubsPage(final int networkId, final int page) {
  	final Observable hubs = this.webService.getNetworkHubs(networkId, page, 999)
      .concatMap(response -> nextHubsPage(this, networkId, response));
  	Intrinsics.checkNotNullExpressionValue(hubs, "webService.getHubs(networkId, page, PER_PAGE)\n                    .concatMap { hubResponseEntity ->\n                        if (hubResponseEntity.hasNextPage) {\n                            Observable.just(hubResponseEntity).concatWith(getHubs(networkId, hubResponseEntity.nextPage))\n                        } else {\n                            Observable.just(hubResponseEntity)\n                        }\n                    }");
  	return hubs;
  }

  /**
   * Recursion step: when the response says another page exists, this response is emitted first and
   * the request for getNextPage() follows. concatWith subscribes to the next page only after the
   * current one completes. With page 1 pointing to page 2 and page 2 reporting no next page, the
   * result is page 1, then page 2, then completion.
   */
  private static final ObservableSource<HubResponseEntity> nextHubsPage(final NetworkRepositoryImpl this$0, final int networkId, final HubResponseEntity hubResponseEntity) {
  	Intrinsics.checkNotNullParameter(this$0, "this$0");
  	Intrinsics.checkNotNullParameter(hubResponseEntity, "hubResponseEntity");

  	return hubResponseEntity.isHasNextPage()
        ? Observable.just(hubResponseEntity).concatWith(this$0.getHubsPage(networkId, hubResponseEntity.getNextPage()))
        : Observable.just(hubResponseEntity);
  }

  /**
   * Returns the special areas as the service delivers them, unmapped; getVehiclesHubsSpecialAreas
   * maps them.
   */
  private final Observable<List<NetworkSpecialAreaEntity>> getSpecialAreas2(final int networkId) {
  	return this.webService.getSpecialAreas(networkId);
  }

  /**
   * Same shape as getHubs3: one list of every vehicle across all pages, mapped through
   * VehicleEntity.mapToDomain, and empty if the network has none.
   */
  private final Observable<List<Vehicle>> getVehicles2(final int networkId) {
  	final Observable vehicles = this.getVehiclesPage(networkId, 1).concatMap(response -> toVehicleItems(response))
      .map(VehicleEntity::mapToDomain)
      .toList()
      .toObservable();
  	Intrinsics.checkNotNullExpressionValue(vehicles, "getVehicles(networkId, FIRST_PAGE)\n                    .concatMap { (items) -> Observable.fromIterable(items) }\n                    .map(VehicleEntity::mapToDomain)\n                    .toList()\n                    .toObservable()");
  	return vehicles;
  }

  private static final ObservableSource<VehicleEntity> toVehicleItems(VehicleResponseEntity response) {
  	Intrinsics.checkNotNullParameter(response, "$dstr$items");

  	return Observable.fromIterable(response.getItems());
  }

  // Loads one page and, while more pages exist, appends the following ones.
  private final Observable<VehicleResponseEntity> getVehiclesPage(final int networkId, final int page) {
  	// Starts at the given page and follows next-page links through nextVehiclesPage, just as
  	// getHubsPage does for hubs.
  	final Observable vehicles = this.webService.getNetworkVehicles(networkId, page, 999).concatMap(response -> nextVehiclesPage(this, networkId, response));
  	Intrinsics.checkNotNullExpressionValue(vehicles, "webService.getVehicles(networkId, page, PER_PAGE)\n                    .concatMap { vehicleResponseEntity ->\n                        if (vehicleResponseEntity.hasNextPage) {\n                            Observable.just(vehicleResponseEntity)\n                                    .concatWith(getVehicles(networkId, vehicleResponseEntity.nextPage))\n                        } else {\n                            Observable.just(vehicleResponseEntity)\n                        }\n                    }");
  	return vehicles;
  }

  private static final ObservableSource<VehicleResponseEntity> nextVehiclesPage(final NetworkRepositoryImpl this$0, final int networkId, final VehicleResponseEntity vehicleResponseEntity) {
  	Intrinsics.checkNotNullParameter(this$0, "this$0");
  	Intrinsics.checkNotNullParameter(vehicleResponseEntity, "vehicleResponseEntity");

  	// Same branch as nextHubsPage with the test inverted: when no next page exists, the stream
  	// ends with this response alone.
  	return !vehicleResponseEntity.isHasNextPage() ? Observable.just(vehicleResponseEntity) : Observable.just(vehicleResponseEntity).concatWith(this$0.getVehiclesPage(networkId, vehicleResponseEntity.getNextPage()));
  }

  /**
   * Builds the bundle for one network from the id itself plus its vehicles, hubs and special
   * areas. Special areas are flattened, mapped with toModel and gathered again, so they arrive as
   * a single list like the other inputs.
   */
  private final Observable<NetworkIdVehiclesHubsSpecialAreas> getVehiclesHubsSpecialAreas(int networkId) {
      // zip pairs one value from each source. Each source emits exactly one value, so the result
      // is one NetworkIdVehiclesHubsSpecialAreas per network. retry(3) resubscribes the whole zip, so a failure in
      // any part refetches all four parts. After three more failed attempts the error passes on.
      Observable zip = Observable.zip(
          Observable.just(networkId),
          getVehicles2(networkId),
          getHubs3(networkId),
          getSpecialAreas2(networkId)
              .concatMap(list -> Observable.fromIterable(list))
        .map(NetworkSpecialAreaEntity::toModel)
        .toList()
        .toObservable(),
          NetworkIdVehiclesHubsSpecialAreas::new)
          .retry(3);
      Intrinsics.checkNotNullExpressionValue(zip, "zip(\n                    Observable.just(networkId),\n                    getVehicles(networkId),\n                    getHubs(networkId),\n                    getSpecialAreas(networkId)\n                            .concatMap { Observable.fromIterable(it) }\n                            .map(NetworkSpecialAreaEntity::mapToDomain)\n                            .toList()\n                            .toObservable(),\n                    Function4(::NetworkIdVehiclesHubsSpecialAreas))\n                    .retry(3)");
    return zip;
  }

  @Override
  public Observable<Vehicle> getVehicle(final int vehicleId) {
    // Maps the single vehicle response to the domain model; observeOn moves delivery of the result
    // and of any error to the main thread.
    final Observable vehicle = this.webService.getVehicle(vehicleId).map(VehicleEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
  	Intrinsics.checkNotNullExpressionValue(vehicle, "webService.getVehicle(vehicleId)\n                    .map(VehicleEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
  	return vehicle;
  }

  @Override
  public Observable<Hub> getHub(final int hubId) {
  	// Same as getVehicle, but mapped with HubDto.toHub.
  	Observable hub = this.webService.getHub(hubId).map(HubDto::toHub).observeOn(AndroidSchedulers.mainThread());
  	Intrinsics.checkNotNullExpressionValue(hub, "webService.getHub(hubId)\n                    .map(HubEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");

  	return hub;
  }

  @Override
  public Observable<List<NetworkIdVehiclesHubsSpecialAreas>> getNetworks(List<Integer> networkIds) {
  	Intrinsics.checkNotNullParameter(networkIds, "networkIds");

  	// distinct drops repeated ids, so [1, 1, 2] fetches networks 1 and 2 once each. flatMap merges
  	// the per-network streams, so the list follows the order in which networks finish rather than
  	// the input order. If any network still fails after its retries, the whole call errors. An
  	// empty id list emits an empty list.
  	Observable networks = Observable.fromIterable(networkIds).distinct().flatMap(networkId -> getVehiclesHubsSpecialAreas(networkId))
      .toList()
      .toObservable()
      .observeOn(AndroidSchedulers.mainThread());

  	Intrinsics.checkNotNullExpressionValue(networks, "fromIterable(networkIds)\n                    .distinct()\n                    .flatMap(::getVehiclesHubsSpecialAreas)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");

  	return networks;
  }
}
