package app.eyeball;

import app.eyeball2.EyeballLocationSender;
import app.nearby.NearbyRequest;

import ei.a_2;

/**
 * Sends a single location. State goes INACTIVE, then WORKING, then SUCCESS, or back to INACTIVE on
 * error.
 */
public final class EyeballViewModel {

    public enum State {
        INACTIVE,
        WORKING,
        SUCCESS
    }

    //region private fields
    private final EyeballLocationSender eyeballRepository;
    private final a_2 disposables;
    private State state;
    //endregion

    public EyeballViewModel(EyeballLocationSender eyeballRepository) {
        this.eyeballRepository = eyeballRepository;
        this.disposables = new a_2();
        this.state = State.INACTIVE;
    }

    public final State getState() {
        return this.state;
    }

    /**
     * The throwable is dropped. Returning to INACTIVE lets a later submit retry.
     */
    private final void onError(Throwable errorIn) {
        this.state = State.INACTIVE;
    }

    /**
     * SUCCESS is final, because submit only acts while INACTIVE.
     */
    private final void onSuccess() {
        this.state = State.SUCCESS;
    }

    public final void clear() {
        this.disposables.d();
    }

    public final void submit(long userId, double latitude, double longitude, long timestamp, int accuracy, long moduleId) {
        // Calls made while WORKING or after SUCCESS are ignored, so only one send runs at a time.
        if (this.state == State.INACTIVE) {
            this.state = State.WORKING;
            EyeballViewModel viewModel = this;
            disposables.c(eyeballRepository.sendLocation(new NearbyRequest(userId, latitude, longitude, timestamp, accuracy, moduleId)).n(() -> viewModel.onSuccess(), th -> viewModel.onError(th)));
        }
    }
}
