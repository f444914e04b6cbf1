package di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import support2.HelpApi;

import xi.a_2;

import di2.b_2;

public final class HelpApiFactory implements a_2<HelpApi> {
    private final ApiModule module;
    private final a_2<OkHttpClient> okHttpClientProvider;
    private final a_2<Gson> gsonProvider;

    public HelpApiFactory(ApiModule module, a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public HelpApi get() {
        return provideHelpApi(this.module, this.okHttpClientProvider.get(), this.gsonProvider.get());
    }

    public static HelpApiFactory create(ApiModule module, a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider) {
        return new HelpApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static HelpApi provideHelpApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        return (HelpApi) b_2.d(instance.provideHelpApi(okHttpClient, gson));
    }
}
