package sponsorship;

import android.content.Intent;

import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Vehicle;
import app.network7.NetworkRepository;
import mvp.BasePresenter;

/**
 * Shows a sponsorship given in the intent ("Sponsorship"), or loads the vehicle given by
 * "VehicleId" and shows its sponsorship. The web page is shown only when the sponsorship has a URL.
 */
public class SponsorshipPresenter extends BasePresenter<SponsorshipView> {

    private NetworkRepository repository;

    /**
     * The vehicle whose sponsorship is loaded, or -1 when the sponsorship came in the intent.
     */
    private int vehicleId = -1;

    /**
     * Null until a sponsorship is shown.
     */
    private SponsorshipDetails sponsorship;

    /**
     * Set when the vehicle or the page failed to load, so a dismissal loads it again.
     */
    private boolean loadFailed;

    public SponsorshipPresenter(NetworkRepository repository) {
        this.repository = repository;
    }

    public void handleIntent(Intent intent) {
        view.setupWebView();
        if (intent.hasExtra("Sponsorship")) {
            SponsorshipDetails details = intent.getParcelableExtra("Sponsorship");
            showSponsorship(details);
        } else {
            loadVehicle(intent.getIntExtra("VehicleId", -1));
        }
    }

    private void loadVehicle(int vehicleId) {
        this.vehicleId = vehicleId;
        view.setProgressVisible(true);
        repository
                .getVehicle(vehicleId)
                .subscribe(this::onVehicleLoaded, this::onVehicleError);
    }

    /**
     * A vehicle without a sponsorship shows the message and closes the page.
     */
    private void onVehicleLoaded(Vehicle vehicle) {
        SponsorshipDetails details = vehicle.getSponsorshipDetails();
        if (details == null) {
            view.setProgressVisible(false);
            view.showMessage();
            view.finish();
            return;
        }
        showSponsorship(details);
    }

    /**
     * The retry notification carries the vehicle id, which onNotificationAction gets back.
     * Exceptions from the view are printed rather than propagated into the stream.
     */
    private void onVehicleError(Throwable error) {
        loadFailed = true;
        try {
            view.setProgressVisible(false);
            view.showErrorNotification(vehicleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSponsorship(SponsorshipDetails details) {
        sponsorship = details;
        view.setTitle(details.getDescription());
        view.loadImage(details.getImageUrl());
        boolean hasPage = !details.getUrl().isEmpty();
        view.setWebViewVisible(hasPage);
        if (hasPage) {
            view.loadUrl(details.getUrl());
        } else {
            view.setProgressVisible(false);
        }
    }

    public void onPageStarted() {
        view.setProgressVisible(true);
    }

    public void onPageFinished() {
        view.setProgressVisible(false);
    }

    /**
     * Hides the failed page and keeps the notification up until it is dismissed.
     */
    public void onPageError() {
        loadFailed = true;
        view.setProgressVisible(false);
        view.setWebViewVisible(false);
        view.showGenericError();
    }

    /**
     * Retry from the notification: parameter is the vehicle id it was shown with.
     */
    public void onNotificationAction(int parameter) {
        view.hideStatus();
        loadFailed = false;
        loadVehicle(parameter);
    }

    /**
     * Loads again what failed: the vehicle if no sponsorship is shown yet, otherwise the page.
     */
    public void onNotificationDismissed() {
        if (!loadFailed) {
            return;
        }
        loadFailed = false;
        if (sponsorship == null) {
            loadVehicle(vehicleId);
        } else {
            showSponsorship(sponsorship);
        }
    }

    public void onBackClicked() {
        view.finish();
    }
}
