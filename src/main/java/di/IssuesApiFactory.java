/*
 * Dagger provider for TicketApi: get() pulls the OkHttpClient and Gson from their providers and
 * passes them to ApiModule.provideIssuesApi, holding no instance of its own.
 */
package di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import support2.TicketApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class IssuesApiFactory implements Provider<TicketApi> {
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public IssuesApiFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TicketApi get() {
        // Both providers are queried at each call, so whether the two APIs share one client
        // depends on the client provider.
        return provideIssuesApi(this.module, this.okHttpClientProvider.get(), this.gsonProvider.get());
    }

    public static IssuesApiFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new IssuesApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * Static so a component can call the module without creating this factory; a null result
     * throws NullPointerException.
     */
    public static TicketApi provideIssuesApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        return (TicketApi) Preconditions.checkNotNullFromProvides(instance.provideIssuesApi(okHttpClient, gson));
    }
}
