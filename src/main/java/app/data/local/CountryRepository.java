package app.data.local;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The countries the phone number field offers, read with the given Gson.
 */
public class CountryRepository {

    private final Context context;
    private final Gson gson;

    public CountryRepository(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }
}
