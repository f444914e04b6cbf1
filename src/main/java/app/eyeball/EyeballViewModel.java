/*
 * Sends one location report through the repository and tracks its progress in a three-value state.
 * submit builds the request and subscribes, the success and error callbacks then set the state,
 * and clear drops any live subscription.
 */
package app.eyeball;

import app.eyeball2.EyeballLocationSender;
import app.nearby.NearbyRequest;

import io.reactivex.disposables.CompositeDisposable;

public final class EyeballViewModel {

    public enum State {
        INACTIVE,
        WORKING,
        SUCCESS
    }

    //region private fields
    private final EyeballLocationSender eyeballRepository;
    private final CompositeDisposable disposables;
    private State state;
    //endregion

    public EyeballViewModel(EyeballLocationSender eyeballRepository) {
        this.eyeballRepository = eyeballRepository;
        this.disposables = new CompositeDisposable();
        this.state = State.INACTIVE;
    }

    public final State getState() {
        return this.state;
    }

    private final void onError(Throwable errorIn) {
        this.state = State.INACTIVE;
    }

    private final void onSuccess() {
        this.state = State.SUCCESS;
    }

    /**
     * Disposing the held subscriptions means the callbacks of a send still in flight no longer
     * change state.
     */
    public final void clear() {
        this.disposables.clear();
    }

    public final void submit(long userId, double latitude, double longitude, long timestamp, int accuracy, long moduleId) {
        // A send starts only from INACTIVE. While WORKING, or once SUCCESS is reached, calls do
        // nothing, and an error puts the state back to INACTIVE so a later call can send again.
        if (this.state == State.INACTIVE) {
            this.state = State.WORKING;
            EyeballViewModel viewModel = this;
            disposables.add(eyeballRepository.sendLocation(new NearbyRequest(userId, latitude, longitude, timestamp, accuracy, moduleId)).subscribe(() -> viewModel.onSuccess(), th -> viewModel.onError(th)));
        }
    }
}
