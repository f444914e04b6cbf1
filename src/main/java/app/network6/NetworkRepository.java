/*
 * Builds the user's network list and the subscription calls on top of ApiService, returning RxJava
 * streams that deliver on the Android main thread. getNetworks2 drives the main path: it fetches
 * network details, drops repeated ids and reloads active networks. It then collects them, joins
 * subscriptions through setNetworkSubscriptions and areas through setNetworkAreas, and maps each
 * entry to a Network. The private static helpers hold the bodies of that chain's lambdas.
 * AllNetworksRepository extends this abstract class and its companion supplies the filter used
 * through Companion.isActive.
 */
package app.network6;

import app.api.ApiService;
import app.network.NetworkAreaEntity;
import app.network.NetworkDataEntity;
import app.network.NetworkDetailsEntity;
import app.network.NetworkSubscriptionEntity;
import app.network4.Network;
import app.network4.NetworkSubscription;

import android.util.SparseArray;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import kotlin.reflect.KProperty1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public abstract class NetworkRepository implements SubscriptionApi {

  public static final Companion Companion = new Companion(null);

  /**
   * Source of every remote call in this class; subclasses reach it through getWebService.
   */
  private final ApiService webService;

  public NetworkRepository( ApiService webService) {
    Intrinsics.checkNotNullParameter(webService, "webService");
    this.webService = webService;
  }

  /**
   * Supplies the area list that the second result selector in getNetworks2 hands to
   * setNetworkAreas together with the collected networks.
   */
  private final Observable<List<NetworkAreaEntity>> getNetworkAreas( List<NetworkDataEntity> networkDataEntityList) {
    return webService.getAreas(999);

  }

  /**
   * With the flag set, the subscribed networks and the full network list are merged, so both
   * sources' lists flow downstream as they arrive. A network present in both is emitted twice
   * until distinct removes the repeat. Without the flag only the full list is fetched.
   */
  private static final ObservableSource fetchNetworks(NetworkRepository this$0, boolean includeUserNetworks) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    return includeUserNetworks
            ? this$0
                    .getWebService().getSubscribedNetworks(true)
                    .mergeWith(this$0.getWebService().getNetworks())
            : this$0.getWebService().getNetworks();
  }

  /**
   * Turns one emitted list into a stream of its elements so each details entity is mapped on its
   * own.
   */
  private static final ObservableSource flattenDetails(final List networkDetailsEntities) {
    Intrinsics.checkNotNullParameter(networkDetailsEntities, "networkDetailsEntities");
    return Observable.fromIterable(networkDetailsEntities);
  }

  /**
   * With NetworkIdAccessor this yields the entity's id, boxed, which distinct uses as its key.
   */
  private static final Integer idOf(KProperty1 property,  NetworkDataEntity networkDataEntity) {
    Intrinsics.checkNotNullParameter(property, "$tmp0");
    return (Integer) property.get(networkDataEntity);
  }

  /**
   * First half of a flatMap with a result selector: the emitted list only triggers the call, and
   * the combiner later receives that same list paired with each subscription list emitted.
   */
  private static final ObservableSource chainSubscriptions(NetworkRepository this$0, boolean includeAllSubscribedNetworks, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.fetchSubscriptions(includeAllSubscribedNetworks);
  }

  /**
   * Splits the joined list back into single entities so each can be converted with toModel.
   */
  private static final ObservableSource flattenEntities(final List networkDataEntities) {
    Intrinsics.checkNotNullParameter(networkDataEntities, "networkDataEntities");
    return Observable.fromIterable(networkDataEntities);
  }

  /**
   * Without the flag a single empty list is emitted, so the combiner in getNetworks2 still runs
   * once and every network gets a null gateway. With the flag the remote list is fetched, and 401
   * or 403 fall back to an empty list.
   */
  private final Observable<List<NetworkSubscriptionEntity>> fetchSubscriptions(boolean forUser) {
    Observable result;
    if (!forUser) {
      result = Observable.just(CollectionsKt.emptyList());
    } else {
      result = webService.getSubscriptions().onErrorResumeNext((Throwable error) -> handleSubscriptionError(error));
    }
    return result;

  }

  private static final ObservableSource flattenSources( List source) {
    Intrinsics.checkNotNullParameter(source, "source");
    return Observable.fromIterable(source);
  }

  // HTTP 401 and 403 yield an empty subscription list; other errors are passed on.
  private static final ObservableSource handleSubscriptionError(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    // Only Retrofit's HttpException carries a status code to check.
    if (throwable instanceof HttpException) {
      return (((HttpException)throwable).code() == 401 || ((HttpException)throwable).code() == 403) ?
              Observable.just(CollectionsKt.emptyList())
              : Observable.error(throwable);
    } else {
      return Observable.error(throwable);
    }
  }

  /**
   * Groups areas by network id, keeping their input order, then sets each network's areas.
   * The given list is changed and returned. E.g. areas for networks 5, 5 and 7: network 5 gets
   * two, network 7 gets one, and every other network gets CollectionsKt.emptyList().
   */
  private final List<NetworkDataEntity> setNetworkAreas( List<NetworkDataEntity> networks,  List<NetworkAreaEntity> areas) {
    // Keyed by int network id; SparseArray.get returns null for an id never put, which marks the
    // first area seen for a network.
    SparseArray areasByNetwork = new SparseArray();
    Iterator iterator = areas.iterator();

    while(iterator.hasNext()) {
      NetworkAreaEntity area = (NetworkAreaEntity)iterator.next();
      int networkId = area.getNetworkId();
      if (areasByNetwork.get(networkId) == null) {
        areasByNetwork.put(networkId, new ArrayList());
      }

      ((List)areasByNetwork.get(networkId)).add(area);
    }

    iterator = networks .iterator();

    while(iterator.hasNext()) {
      NetworkDataEntity network = (NetworkDataEntity)iterator.next();
      List networkAreas = (List)areasByNetwork.get(network.getId());
      List areasOrEmpty = networkAreas;
      if (networkAreas == null) {
        areasOrEmpty = CollectionsKt.emptyList();
      }

      network.setAreas(areasOrEmpty);
    }

    return networks;
  }

  /**
   * Indexes subscriptions by network id, then sets each network's gateway to its match, changing
   * and returning the given list. put replaces an earlier entry, so with two subscriptions for one
   * network the later one wins. A network with none gets null from SparseArray.get. E.g.
   * subscriptions for 4 and 9, networks 4 and 6: network 4 gets its subscription, network 6 gets
   * null.
   */
  private final List<NetworkDataEntity> setNetworkSubscriptions( List<NetworkDataEntity> networkDataEntities,  List<NetworkSubscriptionEntity> subscriptions) {
    SparseArray subscriptionsByNetwork = new SparseArray();
    Iterator iterator = subscriptions.iterator();

    while(iterator.hasNext()) {
      NetworkSubscriptionEntity subscription = (NetworkSubscriptionEntity)iterator.next();
      subscriptionsByNetwork.put(subscription.getNetworkId(), subscription);
    }

    iterator = networkDataEntities .iterator();

    while(iterator.hasNext()) {
      NetworkDataEntity network = (NetworkDataEntity)iterator.next();
      network.setGateway((NetworkSubscriptionEntity)subscriptionsByNetwork.get(network.getId()));
    }

    return networkDataEntities;
  }

  /**
   * Unsubscribe from a network and further specifics reasons why.
   *
   * @param networkId The ID of the network, from which the user should be unsubscribed.
   * @param reason    Reason for unsubscribing.
   *
   * @return Rx Object to observe.
   */
  @Override
  public Completable unsubscribeWithReason(int networkId,  String reason) {
    Intrinsics.checkNotNullParameter(reason, "reason");
    // observeOn only moves delivery of completion or error to the main thread.
    Completable observable = this.webService.unsubscribeFromNetworkWithReason(networkId, reason).observeOn(AndroidSchedulers.mainThread());
    // The string is only the message of the exception thrown if the chain returned null.
    Intrinsics.checkNotNullExpressionValue(observable, "webService\n                    .unsubscribe(networkId, reason)\n                    .observeOn(AndroidSchedulers.mainThread())");
    return observable;
  }

  /**
   * Returns the network subscriptions for a given user.
   *
   * @return Subscriptions for a given user.
   */
  @Override
  public Observable<List<NetworkSubscription>> getSubscriptions2() {
    // Every emitted subscription list is flattened, mapped to NetworkSubscription and gathered by
    // toList, which emits once getSubscriptions completes. Unlike fetchSubscriptions, a 401 or 403
    // here reaches the subscriber as an error.
    Observable observable = this.webService.getSubscriptions()
            .flatMap( source -> flattenSources((List) source))
            .map( entity -> ((NetworkSubscriptionEntity) entity).toNetworkSubscription())
            .toList()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread());

    Intrinsics.checkNotNullExpressionValue(observable, "webService\n                    .getSubscriptions()\n                    .flatMap { source: List<NetworkSubscriptionEntity> -> Observable.fromIterable(source) }\n                    .map(NetworkSubscriptionEntity::mapToDomain)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");
    return observable;
  }

  /**
   * Unsubscribe from a network.
   *
   * @param networkId The ID of the network, from which the user should be unsubscribed.
   *
   * @return Rx Object to observe.
   */
  @Override
  public Completable unsubscribe2(int networkId) {
    // Same shape as unsubscribeWithReason without a reason.
    Completable observable = this.webService.unsubscribeFromNetwork(networkId).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkNotNullExpressionValue(observable, "webService\n                    .unsubscribe(networkId)\n                    .observeOn(AndroidSchedulers.mainThread())");
    return observable;
  }

  /** Reloads the details of a network whose subscription state is active. */
  protected Observable<NetworkDataEntity> addDetailsToActiveNetwork( NetworkDataEntity networkDataEntity) {
    Intrinsics.checkNotNullParameter(networkDataEntity, "networkDataEntity");

    // areEqual is null-safe, so a null subscription state counts as not active. Active networks
    // are replaced by a fresh NetworkDataEntity built from each getNetwork result; others are
    // emitted unchanged.
    return Intrinsics.areEqual(NetworkSubscriptionEntity.SubscriptionStatus.ACTIVE.getLabel(), networkDataEntity.getNetworkDetails().getSubscriptionState())
            ? this.webService.getNetwork(networkDataEntity.getId()).map(NetworkDataEntity::new)
            : Observable.just(networkDataEntity);
  }

  /**
   * Protected accessor for subclasses; the static helpers also call it on the repository passed
   * in.
   */
  protected final ApiService getWebService() {
    return this.webService;
  }

  /**
   * Returns the list of networks for a given user and adds areas, connected networks details and subscriptions to the given networks.
   *
   * @param includeAllSubscribedNetworks True if we need to return the list of all networks to which the user has subscribed, otherwise false.
   *
   * @return The network list for a given user.
   */
  @Override
  public Observable<List<Network>> getNetworks2(boolean includeAllSubscribedNetworks) {
    NetworkRepository this_ = this;
    // Trace for networks 3 and 8 listed by both sources: the merged lists yield each id twice, and
    // distinct keeps the first 3 and 8. isActive keeps both, and active ones are refetched; since
    // flatMap merges inner streams, the order may change. toList waits for completion and emits
    // one list. The subscription join then sets gateways and the area join sets areas. Each entity
    // becomes a Network, and the Networks are collected again and delivered on the main thread.
    // Any stage's error ends the stream, except 401 or 403 on subscriptions.
    return Observable.just(Boolean.valueOf(includeAllSubscribedNetworks))
            .flatMap( includeUserNetworks -> fetchNetworks(this_, (boolean) includeUserNetworks))
            .flatMap( networkDetailsEntities -> flattenDetails((List) networkDetailsEntities))
            .map( details -> new NetworkDataEntity((NetworkDetailsEntity) details))
            .distinct((Function<NetworkDataEntity, Integer>) networkDataEntity -> idOf(NetworkIdAccessor.INSTANCE, networkDataEntity))
            .filter((Predicate<NetworkDataEntity>) networkDataEntity -> Companion.isActive(networkDataEntity))
            .flatMap(entity -> addDetailsToActiveNetwork((NetworkDataEntity) entity))
            .toList()
            .toObservable()
              .flatMap(

                      networkDataEntities -> chainSubscriptions(this_, includeAllSubscribedNetworks, (List) networkDataEntities),
                      (networkDataEntities, subscriptions) -> this_.setNetworkSubscriptions((List) networkDataEntities, (List) subscriptions))
              .flatMap(networkDataEntities -> getNetworkAreas((List) networkDataEntities), (networkDataEntities, customFields) -> this_.setNetworkAreas((List) networkDataEntities, (List) customFields))
              .flatMap(networkDataEntities -> (NetworkRepository.flattenEntities((List) networkDataEntities))).map(entity -> ((NetworkDataEntity) entity).toModel())
            .toList().toObservable().observeOn(AndroidSchedulers.mainThread());
  }

  public final static class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Delegates to AllNetworksRepository's accept, which returns true for any non-null details, so
     * the filter in getNetworks2 keeps every network; null details fail accept's not-null check.
     */
    public final boolean isActive( NetworkDataEntity networkDataEntity) {
      Intrinsics.checkNotNullParameter(networkDataEntity, "networkDataEntity");
      return AllNetworksRepository.companion2.accept(networkDataEntity.getNetworkDetails());

    }
  }
}
