package app.network6;

import app.network4.Network;
import app.network4.NetworkSubscription;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Network listing and subscription operations. NetworkRepository implements all four against
 * ApiService. unsubscribeWithReason and unsubscribe2 differ only in which ApiService call they
 * make and whether a reason is sent.
 */
public interface SubscriptionApi {

  /**
   * Unsubscribe from a network and further specifics reasons why.
   *
   * @param networkId      The ID of the network, from which the user should be unsubscribed.
   * @param reason         Reason for unsubscribing.
   *
   * @return Rx Object to observe.
   */
  Completable unsubscribeWithReason(int networkId, String reason);


  /**
   * Returns the network subscriptions for a given user.
   *
   * @return Subscriptions for a given user.
   */
  Observable<List<NetworkSubscription>> getSubscriptions2();

  /**
   * Unsubscribe from a network.
   *
   * @param networkId The ID of the network, from which the user should be unsubscribed.
   *
   * @return Rx Object to observe.
   */
  Completable unsubscribe2(int networkId);

  /**
   * Returns the list of networks for a given user and adds areas, connected networks details and subscriptions to the given networks.
   *
   * @param includeAllSubscribedNetworks True if we need to return the list of all networks to which the user has subscribed, otherwise false.
   *
   * @return The network list for a given user.
   */
  Observable<List<Network>> getNetworks2(boolean includeAllSubscribedNetworks);
}
