/*
 * Builds PinChangePresenter instances for injection from two providers, one for the user
 * repository and one for the session repository. get asks both providers on every call, while
 * create takes ready repositories and lets callers build a presenter without providers.
 */
package pincode;

import app.data.local.SessionRepository;
import app.user.UserRepository;

import javax.inject.Provider;

public final class PinChangePresenterFactory implements Provider {

    private final Provider<UserRepository> changePinUseCaseProvider;
    private final Provider<SessionRepository> pinRepositoryProvider;

    public PinChangePresenterFactory(Provider<UserRepository> changePinUseCaseProvider,
                                     Provider<SessionRepository> pinRepositoryProvider) {
        this.changePinUseCaseProvider = changePinUseCaseProvider;
        this.pinRepositoryProvider = pinRepositoryProvider;
    }

    /**
     * A new presenter on every call, over the repositories the providers give then.
     */
    @Override
    public PinChangePresenter get() {
        return create(changePinUseCaseProvider.get(), pinRepositoryProvider.get());
    }

    /**
     * Passes the user repository as the presenter's first argument and the session repository as
     * its second, matching the presenter's constructor.
     */
    public static PinChangePresenter create(
            UserRepository changePinUseCase,
            SessionRepository pinRepository
    ) {
        return new PinChangePresenter(changePinUseCase, pinRepository);
    }

}
