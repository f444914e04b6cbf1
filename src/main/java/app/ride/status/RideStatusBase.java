/*
 * Abstract presenter base tied to RideStatusView; it adds no members.
 */
package app.ride.status;

import mvp.BasePresenter;

public abstract class RideStatusBase extends BasePresenter<RideStatusView> {
}
