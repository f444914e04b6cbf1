package di;

import com.google.gson.Gson;

import support.IssuesRepository;

import support2.IssuesApi;

import xi.a_2;

import di2.b_2;

public final class IssuesRepositoryFactory implements a_2<IssuesRepository> {
    private final ApiModule module;
    private final a_2<IssuesApi> issuesApiProvider;
    private final a_2<Gson> gsonProvider;

    public IssuesRepositoryFactory(ApiModule module, a_2<IssuesApi> issuesApiProvider, a_2<Gson> gsonProvider) {
        this.module = module;
        this.issuesApiProvider = issuesApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IssuesRepository get() {
        return provideIssuesRepository(this.module, this.issuesApiProvider.get(), this.gsonProvider.get());
    }

    public static IssuesRepositoryFactory create(ApiModule module, a_2<IssuesApi> issuesApiProvider, a_2<Gson> gsonProvider) {
        return new IssuesRepositoryFactory(module, issuesApiProvider, gsonProvider);
    }

    public static IssuesRepository provideIssuesRepository(ApiModule instance, IssuesApi api, Gson gson) {
        return (IssuesRepository) b_2.d(instance.provideIssuesRepository(api, gson));
    }
}
