/*
 * Builds the eyeball object chain: a Retrofit-backed EyeballApi from an OkHttpClient and Gson, an
 * EyeballLocationSenderImpl wrapping that api, and an EyeballViewModel wrapping the sender. It
 * holds no state and creates a new object on every call.
 */
package app.di2;

import app.api.ServiceUrls;
import app.api2.EyeballApi;
import app.eyeball.EyeballViewModel;
import app.eyeball2.EyeballLocationSender;
import app.eyeball2.EyeballLocationSenderImpl;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    public final EyeballViewModel provideEyeballUseCase(EyeballLocationSender eyeballRepository) {
        return new EyeballViewModel(eyeballRepository);
    }

    public final EyeballLocationSender provideEyeballRepository(EyeballApi webServiceEyeball) {
        return new EyeballLocationSenderImpl(webServiceEyeball);
    }

    public final EyeballApi provideWebServiceEyeball(OkHttpClient okHttpClient, Gson gson) {
        // Responses are parsed with the given Gson, service methods may return RxJava 2 types, and
        // createAsync makes Retrofit run each request asynchronously instead of blocking the
        // subscribing thread.
        EyeballApi api = new Retrofit.Builder().baseUrl(ServiceUrls.of("https://eyeball.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)
                .build().create(EyeballApi.class);
        return api;
    }
}
