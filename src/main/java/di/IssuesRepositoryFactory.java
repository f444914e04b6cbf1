/*
 * Dagger provider for IssuesRepository: get() takes a TicketApi and a Gson from their providers
 * and passes both to ApiModule.provideIssuesRepository.
 */
package di;

import com.google.gson.Gson;

import support.IssuesRepository;

import support2.TicketApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class IssuesRepositoryFactory implements Provider<IssuesRepository> {
    private final ApiModule module;
    /**
     * Queried on every get(); no API instance is held here.
     */
    private final Provider<TicketApi> issuesApiProvider;
    private final Provider<Gson> gsonProvider;

    public IssuesRepositoryFactory(ApiModule module, Provider<TicketApi> issuesApiProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.issuesApiProvider = issuesApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IssuesRepository get() {
        // Each call asks the module for a new repository, built from whatever the two providers
        // return at that moment.
        return provideIssuesRepository(this.module, this.issuesApiProvider.get(), this.gsonProvider.get());
    }

    public static IssuesRepositoryFactory create(ApiModule module, Provider<TicketApi> issuesApiProvider, Provider<Gson> gsonProvider) {
        return new IssuesRepositoryFactory(module, issuesApiProvider, gsonProvider);
    }

    public static IssuesRepository provideIssuesRepository(ApiModule instance, TicketApi api, Gson gson) {
        // A null from the module throws NullPointerException instead of being injected.
        return (IssuesRepository) Preconditions.checkNotNullFromProvides(instance.provideIssuesRepository(api, gson));
    }
}
