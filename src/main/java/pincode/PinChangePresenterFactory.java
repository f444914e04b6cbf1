package pincode;

import app.data.local.SessionRepository;
import app.user.UserRepository;

import javax.inject.Provider;

/**
 * The presenter constructor is package-private, so code outside pincode builds one through here.
 */
public final class PinChangePresenterFactory implements Provider {

    public static PinChangePresenter create(
            UserRepository changePinUseCase,
            SessionRepository pinRepository
    ) {
        return new PinChangePresenter(changePinUseCase, pinRepository);
    }

}
