/*
 * Implements DetailsView on top of AnimatedTopView. The setters write straight to the widgets
 * passed to bindViews, and several show methods forward to a TopViewListener instead of drawing
 * anything. Button clicks go to the presenter, and hiding the panel tells the presenter to detach
 * and then reset its rent state. bindViews, setCallback and the presenter must all be in place
 * before use, because the methods here dereference them without checks.
 */
package app.mapdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrizo.app.ui.mainmap.view.AnimatedTopView;
import com.renrizo.app.ui.mainmap.view.details.MapDetailsConfirmInfoView;

import app.mobility.model.SponsorshipDetails;
import app.network4.Network;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class MapDetailsView extends AnimatedTopView implements DetailsView {

    protected DetailsPresenter presenter;
    private TextView networkName;
    private ImageView avatarView;
    private TextView nameView;
    private TextView addressView;
    private FrameLayout rentButtonFrame;
    private FrameLayout learnMoreFrame;
    private Button infoButton;
    private Button rentButton;
    private MapDetailsConfirmInfoView confirmInfoView;
    protected AnimatedTopView.TopViewListener callback;

    public MapDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onRentButtonClick(View view) {
        onRentAction();
    }

    private void onInfoButtonClick(View view) {
        presenter.onInfoClicked();
    }

    /**
     * One rent button has two roles: while the confirm info is visible, a click confirms;
     * otherwise it starts the rent flow in the presenter.
     */
    private void onRentAction() {
        if (confirmInfoView.isInfoVisible()) {
            presenter.onConfirmClicked();
        } else {
            presenter.onRentClicked();
        }
    }

    @Override
    public void showMessage(int message) {
        callback.showMessage(message);
    }

    /**
     * After the animated hide, the presenter clears its hub, so later info clicks and hub updates
     * are ignored.
     */
    @Override
    public void hide() {
        super.hide();
        presenter.onDetach();
    }

    /**
     * Runs once the panel is hidden and returns the rent button, confirm info and learn-more frame
     * to their defaults through the presenter.
     */
    @Override
    protected void onHidden() {
        presenter.showRentState();
    }

    /**
     * Stores the widgets and attaches both click listeners. Until this runs, every setter here
     * would hit a null field.
     */
    public void bindViews(TextView networkName, ImageView avatarView, TextView nameView, TextView addressView, FrameLayout rentButtonFrame, FrameLayout learnMoreFrame, Button infoButton, Button rentButton, MapDetailsConfirmInfoView confirmInfoView) {
        this.networkName = networkName;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.rentButtonFrame = rentButtonFrame;
        this.learnMoreFrame = learnMoreFrame;
        this.infoButton = infoButton;
        this.rentButton = rentButton;
        this.confirmInfoView = confirmInfoView;
        MapDetailsView self = this;
        rentButton.setOnClickListener(view -> self.onRentButtonClick(view));
        this.infoButton.setOnClickListener(view -> self.onInfoButtonClick(view));
    }

    @Override
    public void showDetailsContent() {
        show();
    }

    @Override
    public void showRentDialog() {
        callback.onCancel();
    }

    @Override
    public void hideConfirmInfo() {
        confirmInfoView.setVisibility(View.GONE);
    }

    @Override
    public void showActive() {
        confirmInfoView.show();
    }

    @Override
    public void showRoute(Network network) {
        if (network == null) {
            return;
        }
        callback.onStateChanged(network.getNetworkId());
    }

    @Override
    public void showRentDetails() {
        confirmInfoView.hide();
    }

    @Override
    public void showRouteDetails(SponsorshipDetails details) {
        callback.onDataReady(details);
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public void setAvatar(String avatar) {
        // Loads the image at the given URL into the avatar through the shared ImageLoader
        // instance.
        ImageLoader.getInstance().displayImage(avatar, avatarView);
    }

    public void setCallback(AnimatedTopView.TopViewListener callback) {
        this.callback = callback;
    }

    @Override
    public void setConfirmInfo(Network network) {
        confirmInfoView.bindInfo(network);
    }

    public abstract void setDistance(double distance);

    @Override
    public void setLearnMoreButtonVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the frame takes no layout space while hidden.
        learnMoreFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setNetworkName(String name) {
        networkName.setText(name);
    }

    @Override
    public void setRentButtonBackground(int background) {
        rentButtonFrame.setBackgroundResource(background);
    }

    @Override
    public void setRentButtonText(int message) {
        rentButton.setText(message);
    }

    @Override
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    public void showConfirmInfo(Network network) {
        if (network == null) {
            return;
        }
        this.callback.onOffsetChanged(network.getNetworkId());
    }
}
