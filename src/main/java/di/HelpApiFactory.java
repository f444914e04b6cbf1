/*
 * Dagger provider for PageApi: get() asks the client and Gson providers for instances and passes
 * them to ApiModule.provideHelpApi, holding nothing itself, so each get() calls the module again.
 */
package di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import support2.PageApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HelpApiFactory implements Provider<PageApi> {
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public HelpApiFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PageApi get() {
        // Dependencies are resolved at each get() rather than at construction.
        return provideHelpApi(this.module, this.okHttpClientProvider.get(), this.gsonProvider.get());
    }

    public static HelpApiFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new HelpApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static PageApi provideHelpApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        // Throws NullPointerException if the module method returns null.
        return (PageApi) Preconditions.checkNotNullFromProvides(instance.provideHelpApi(okHttpClient, gson));
    }
}
