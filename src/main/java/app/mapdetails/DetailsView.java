/*
 * Display contract that a DetailsPresenter drives for the station details panel. The setters fill
 * the name, address, avatar, network and rent button, and the show methods present one rent
 * outcome or message. Implementations decide how each outcome appears, or whether to hand it on
 * elsewhere.
 */
package app.mapdetails;

import app.mobility.model.SponsorshipDetails;
import app.network4.Network;

public interface DetailsView {

    void hide();

    void hideConfirmInfo();

    void showDetailsContent();

    void setAddress(String address);

    void setAvatar(String avatar);

    void setConfirmInfo(Network network);

    void setLearnMoreButtonVisible(boolean visible);

    void setName(String name);

    void setNetworkName(String name);

    void setRentButtonBackground(int background);

    void setRentButtonText(int text);

    void setViewHeight(int height);

    void show();

    void showActive();

    void showLoading();

    void showConfirmInfo(Network network);

    void showMessage(int message);

    void showRentDetails();

    void showRentDialog();

    void showRoute(Network network);

    void showRouteDetails(SponsorshipDetails details);

    void showStatus(String sponsorText);
}
