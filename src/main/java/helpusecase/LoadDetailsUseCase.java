package helpusecase;

import help.HelpPageDetails;

import io.reactivex.Observable;

import support.HelpRepository;

/**
 * Loads one help page of a network from the help service.
 */
public final class LoadDetailsUseCase {
    private final HelpRepository helpRepository;

    public LoadDetailsUseCase(HelpRepository helpRepository) {
        this.helpRepository = helpRepository;
    }

    public final Observable<HelpPageDetails> execute(int pageId, int networkId) {
        return this.helpRepository.getPage(pageId, networkId);
    }
}
