package app.network6;

import app.api.ApiService;
import app.network.NetworkAreaEntity;
import app.network.NetworkDataEntity;
import app.network.NetworkSubscriptionEntity;
import app.network4.Network;
import app.network4.NetworkSubscription;

import android.util.SparseArray;

import bi.b_2;
import bi.g_2;
import bi.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kj.i_2;

import mk.j_2;

import pj.d_2;

import zi.l_2;

/**
 * Abstract base that builds domain networks from several web service calls. Its active-network
 * filter is decided by AllNetworksRepository.
 */
public abstract class NetworkRepository implements SubscriptionApi {

  public static final Companion Companion = new Companion(null);

  private final ApiService webService;

  public NetworkRepository( ApiService webService) {
    i_2.e(webService, "webService");
    this.webService = webService;
  }

  private final g_2<List<NetworkAreaEntity>> getNetworkAreas( List<NetworkDataEntity> networkDataEntityList) {
    return webService.getAreas(999);

  }

  private static final h_2 fetchNetworks(NetworkRepository this$0, boolean includeUserNetworks) {
    i_2.e(this$0, "this$0");

    // getNetworks is requested in both branches; getSubscribedNetworks is requested only when
    // includeUserNetworks is true.
    return includeUserNetworks
            ? this$0
                    .getWebService().getSubscribedNetworks(true)
                    .U(this$0.getWebService().getNetworks())
            : this$0.getWebService().getNetworks();
  }

  private static final h_2 flattenDetails(final List networkDetailsEntities) {
    i_2.e(networkDetailsEntities, "networkDetailsEntities");
    return g_2.N(networkDetailsEntities);
  }

  private static final Integer idOf(d_2 property,  NetworkDataEntity networkDataEntity) {
    i_2.e(property, "$tmp0");
    // The cast expects the property to yield a boxed int, as NetworkIdAccessor does through
    // getId().
    return (Integer) property.d(networkDataEntity);
  }

  private static final h_2 chainSubscriptions(NetworkRepository this$0, boolean includeAllSubscribedNetworks, List it) {
    i_2.e(this$0, "this$0");
    i_2.e(it, "it");
    return this$0.fetchSubscriptions(includeAllSubscribedNetworks);
  }

  private static final h_2 flattenEntities(final List networkDataEntities) {
    i_2.e(networkDataEntities, "networkDataEntities");
    return g_2.N(networkDataEntities);
  }

  /**
   * With forUser false the web service is not called; with true, failures go through
   * handleSubscriptionError.
   */
  private final g_2<List<NetworkSubscriptionEntity>> fetchSubscriptions(boolean forUser) {
    g_2 result;
    if (!forUser) {
      result = g_2.R(l_2.f());
    } else {
      result = webService.getSubscriptions().X(error -> handleSubscriptionError(error));
    }
    return result;

  }

  private static final h_2 flattenSources( List source) {
    i_2.e(source, "source");
    return g_2.N(source);
  }

  // HTTP 401 and 403 yield an empty subscription list; other errors are passed on.
  private static final h_2 handleSubscriptionError(Throwable throwable) {
    i_2.e(throwable, "throwable");
    if (throwable instanceof j_2) {
      return (((j_2)throwable).a() == 401 || ((j_2)throwable).a() == 403) ?
              g_2.R(l_2.f())
              : g_2.A(throwable);
    } else {
      return g_2.A(throwable);
    }
  }

  /**
   * Groups areas by network id, keeping their input order, then sets each network's custom fields.
   * The given list is changed and returned. E.g. areas for networks 5, 5 and 7: network 5 gets
   * two, network 7 gets one, and every other network gets l_2.f().
   */
  private final List<NetworkDataEntity> setNetworkAreas( List<NetworkDataEntity> networks,  List<NetworkAreaEntity> areas) {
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
      List customFields = networkAreas;
      if (networkAreas == null) {
        customFields = l_2.f();
      }

      network.setCustomFields(customFields);
    }

    return networks;
  }

  /**
   * At most one subscription is kept per network id; when two share an id, the later one wins.
   * Networks with no subscription get a null gateway. The given list is changed and returned.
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
  public b_2 unsubscribeWithReason(int networkId,  String reason) {
    i_2.e(reason, "reason");
    b_2 observable = this.webService.unsubscribeFromNetworkWithReason(networkId, reason).j(di.a_2.a());
    i_2.d(observable, "webService\n                    .unsubscribe(networkId, reason)\n                    .observeOn(AndroidSchedulers.mainThread())");
    return observable;
  }

  /**
   * Returns the network subscriptions for a given user.
   *
   * @return Subscriptions for a given user.
   */
  @Override
  public g_2<List<NetworkSubscription>> getSubscriptions2() {
    g_2 observable = this.webService.getSubscriptions()
            .D( source -> flattenSources((List) source))
            .S( NetworkSubscriptionEntity::toNetworkSubscription)
            .m0()
            .j()
            .V(di.a_2.a());

    i_2.d(observable, "webService\n                    .getSubscriptions()\n                    .flatMap { source: List<NetworkSubscriptionEntity> -> Observable.fromIterable(source) }\n                    .map(NetworkSubscriptionEntity::mapToDomain)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");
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
  public b_2 unsubscribe2(int networkId) {
    b_2 observable = this.webService.unsubscribeFromNetwork(networkId).j(di.a_2.a());
    i_2.d(observable, "webService\n                    .unsubscribe(networkId)\n                    .observeOn(AndroidSchedulers.mainThread())");
    return observable;
  }

  /** Reloads the details of a network whose subscription state is active. */
  protected g_2<NetworkDataEntity> addDetailsToActiveNetwork( NetworkDataEntity networkDataEntity) {
    i_2.e(networkDataEntity, "networkDataEntity");

    // Only when the subscription state equals the ACTIVE label is the network fetched again by id
    // and wrapped in a new entity. Otherwise the same entity passes through.
    return i_2.a(NetworkSubscriptionEntity.SubscriptionStatus.ACTIVE.getLabel(), networkDataEntity.getNetworkDetails().getSubscriptionState())
            ? this.webService.getNetwork(networkDataEntity.getId()).S(NetworkDataEntity::new)
            : g_2.R(networkDataEntity);
  }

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
  public g_2<List<Network>> getNetworks2(boolean includeAllSubscribedNetworks) {
    NetworkRepository this_ = this;
    // Order: fetch networks, apply the NetworkIdAccessor step, filter with isActive, reload active
    // networks, collect, attach subscriptions, then areas, and map to the model. isActive returns
    // true for any details, so the filter keeps every network. Each set method returns the list it
    // received, so subscriptions and areas land on the same entities.
    return g_2.R(Boolean.valueOf(includeAllSubscribedNetworks))
            .D( includeUserNetworks -> fetchNetworks(this_, (boolean) includeUserNetworks))
            .D( networkDetailsEntities -> flattenDetails((List) networkDetailsEntities))
            .S( NetworkDataEntity::new)
            .s((gi.f_2<NetworkDataEntity, Integer>) networkDataEntity -> idOf(NetworkIdAccessor.INSTANCE, networkDataEntity))
            .C((gi.g_2<NetworkDataEntity>) networkDataEntity -> Companion.isActive(networkDataEntity))
            .D(this::addDetailsToActiveNetwork)
            .m0()
            .j()
              .E(

                      networkDataEntities -> chainSubscriptions(this_, includeAllSubscribedNetworks, (List) networkDataEntities),
                      (networkDataEntities, subscriptions) -> this_.setNetworkSubscriptions((List) networkDataEntities, (List) subscriptions))
              .E(networkDataEntities -> getNetworkAreas((List) networkDataEntities), (networkDataEntities, customFields) -> this_.setNetworkAreas((List) networkDataEntities, (List) customFields))
              .D(networkDataEntities -> (NetworkRepository.flattenEntities((List) networkDataEntities))).S(NetworkDataEntity::toModel)
            .m0().j().V(di.a_2.a());
  }

  public final static class Companion {
    private Companion() {
    }

    public Companion(kj.g_2 marker) {
      this();
    }

    public final boolean isActive( NetworkDataEntity networkDataEntity) {
      i_2.e(networkDataEntity, "networkDataEntity");
      // The decision rests with AllNetworksRepository, whose accept returns true for every
      // network.
      return AllNetworksRepository.companion2.accept(networkDataEntity.getNetworkDetails());

    }
  }
}
