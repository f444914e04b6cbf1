package di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import support2.IssuesApi;

import xi.a_2;

import di2.b_2;

public final class IssuesApiFactory implements a_2<IssuesApi> {
    private final ApiModule module;
    private final a_2<OkHttpClient> okHttpClientProvider;
    private final a_2<Gson> gsonProvider;

    public IssuesApiFactory(ApiModule module, a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IssuesApi get() {
        return provideIssuesApi(this.module, this.okHttpClientProvider.get(), this.gsonProvider.get());
    }

    public static IssuesApiFactory create(ApiModule module, a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        return new IssuesApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static IssuesApi provideIssuesApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        return (IssuesApi) b_2.d(instance.provideIssuesApi(okHttpClient, gson));
    }
}
