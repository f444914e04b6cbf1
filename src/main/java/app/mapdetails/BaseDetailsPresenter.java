/*
 * Drives a station details panel: it picks the rent button label and the rent outcome to show from
 * the login state and the network's subscription state, and pushes hub and network data into a
 * DetailsView. Subclasses call bindHub, bindNetwork and updateHub to fill the panel, and the view
 * calls the DetailsPresenter methods when the user acts. The view field must be set before any
 * method here runs. The network field must be set before onRentClicked runs while the user is
 * logged in.
 */
package app.mapdetails;

import com.renrizo.app.R;

import app.data.local.SessionRepository;
import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Station;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.util.DistanceFormatter;

public abstract class BaseDetailsPresenter implements DetailsPresenter {
    protected SessionRepository config;
    /**
     * Current station. onDetach clears it, after which onInfoClicked and updateHub do nothing.
     */
    protected Station hub;
    protected Network network;
    protected DetailsView view;
    protected DistanceFormatter resources;

    public BaseDetailsPresenter(SessionRepository config, DistanceFormatter resources) {
        this.config = config;
        this.resources = resources;
    }

    /**
     * Returns the given label unless the user is logged in with a network whose state is UNKNOWN,
     * which gives the subscribe label, or DELETED or EXPIRED, which gives the resubscribe label.
     * Example: logged in with EXPIRED gives R.string.resubscribe, while a logged-out user always
     * keeps text.
     */
    private int resolveRentButtonText(Network network, int text) {
        int result = text;
        if (config.isLoggedIn()) {
            if (network == null) {
                result = text;
            } else if (network.getDetails().getSubscriptionState() == NetworkSubscription.SubscriptionState.ACTIVE) {
                result = text;
            } else {
                NetworkSubscription.SubscriptionState subscriptionState = network.getDetails().getSubscriptionState();
                if (subscriptionState == NetworkSubscription.SubscriptionState.UNKNOWN) {
                    result = R.string.subscribe;
                } else if (subscriptionState != NetworkSubscription.SubscriptionState.DELETED && subscriptionState != NetworkSubscription.SubscriptionState.EXPIRED) {
                    result = text;
                } else {
                    result = R.string.resubscribe;
                }
            }
        }

        return result;
    }

    /**
     * Maps the argument's subscription state to one view outcome. ACTIVE, FROZEN, PENDING and
     * SUSPENDED return right after their call, so only UNKNOWN, DELETED and EXPIRED go on to
     * view.hide(). The state is read from the argument, but showRoute and showConfirmInfo receive
     * the field this.network.
     */
    private void updateRentState(Network network) {
        if (network == null) {
            return;
        }

        NetworkSubscription.SubscriptionState subscriptionState = network.getDetails().getSubscriptionState();
        if (subscriptionState != NetworkSubscription.SubscriptionState.UNKNOWN) {
            switch (subscriptionState) {
                case ACTIVE:
                    view.showActive();
                    return;
                case DELETED:
                case EXPIRED:
                    view.showRoute(this.network);
                    break;
                case FROZEN:
                    view.showMessage(R.string.your_subscription_is_frozen);
                    return;
                case PENDING:
                    view.showMessage(R.string.your_subscription_is_pending);
                    return;
                case SUSPENDED:
                    view.showMessage(R.string.your_subscription_is_suspended);
                    return;
                default:
                    return;
            }
        } else {
            view.showConfirmInfo(this.network);
        }

        view.hide();
    }

    @Override
    public void onDetach() {
        hub = null;
    }

    @Override
    public void showRentState() {
        view.hideConfirmInfo();
        view.setLearnMoreButtonVisible(false);
        view.setRentButtonBackground(R.color.map_bike_hub_rent_button_background);
    }

    @Override
    public void onViewHeightChanged(int viewHeight, int offset) {
        view.setViewHeight(viewHeight - offset);
    }

    @Override
    public void onInfoClicked() {
        if (hub != null) {
            if (hub.getSponsorshipDetails() != null) {
                view.showRouteDetails(hub.getSponsorshipDetails());
            }
        }
    }

    @Override
    public void onRentClicked() {
        if (config.isLoggedIn()) {
            if (network.getDetails().getSubscriptionState() == NetworkSubscription.SubscriptionState.ACTIVE) {
                view.showActive();
            } else {
                updateRentState(network);
            }
        } else {
            view.showRentDialog();
        }
    }

    protected void updateRentDetails(boolean visible) {
        if (visible)
            view.showRentDetails();
    }

    protected void resetDetails() {
        view.setLearnMoreButtonVisible(false);
        view.showDetailsContent();
    }

    protected void bindHub(Station hub, Network network, int text) {
        // The label is resolved before any view call, from the login and subscription state.
        int buttonText = resolveRentButtonText(network, text);

        view.setName(hub.getName());
        // An empty address falls back to the network's city, or to an empty string when there is
        // no network. Example: address "" with city "X" shows "X".
        String address = !hub.getAddress().isEmpty() ? hub.getAddress() : (network != null ? network.getDetails().getCity() : "");
        view.setAddress(address);
        view.setRentButtonText(buttonText);
    }

    protected void bindNetwork(Network network) {
        // With a null network, the avatar, network name and confirm info keep their previous
        // values.
        if (network != null) {
            view.setAvatar(network.getDetails().getIconUrl());
            view.setNetworkName(network.getDetails().getName());
            view.setConfirmInfo(network);
        }
    }

    protected void updateHub(Station updated) {
        // Replaces the hub only when the update has the same id and carries sponsorship details;
        // any other update is dropped. An empty avatar URL keeps the current avatar. The
        // learn-more button shows only when the sponsorship has any content.
        if (updated != null && hub != null) {
            if (updated.getId() == hub.getId()) {
                if (updated.getSponsorshipDetails() != null) {
                    hub = updated;
                    SponsorshipDetails sponsorship = updated.getSponsorshipDetails();
                    if (!sponsorship.getAvatarUrl().isEmpty()) {
                        view.setAvatar(sponsorship.getAvatarUrl());
                    }

                    view.setLearnMoreButtonVisible(sponsorship.hasAnyContent());
                }
            }
        }
    }
}
