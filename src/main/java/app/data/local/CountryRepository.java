package app.data.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import country.Country;

/**
 * The countries the phone number field offers, read with the given Gson.
 */
public class CountryRepository {

    /**
     * Asset holding a JSON array of countries, each with name, cca2, sortOrder (-1 for countries
     * that are not among the popular ones) and callingCodes (digits without "+").
     */
    private static final String COUNTRIES_ASSET = "countries.json";

    private final Context context;
    private final Gson gson;

    public CountryRepository(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    /**
     * The countries in asset order; empty when the asset cannot be read.
     */
    public List<Country> getCountries() {
        try (Reader reader = new InputStreamReader(context.getAssets().open(COUNTRIES_ASSET),
                StandardCharsets.UTF_8)) {
            Country[] countries = gson.fromJson(reader, Country[].class);
            return countries != null ? new ArrayList<>(Arrays.asList(countries)) : new ArrayList<>();
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
