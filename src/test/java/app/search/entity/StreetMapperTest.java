/*
 * Parses two street hits with Gson into StreetEntity objects and maps them with
 * StreetMapper.mapStreets, then round-trips a Street through an Android Parcel. The mapper keeps
 * the hits' order and turns a missing address into an empty string. A street has a location only
 * when both coordinates are present, and that holds again after a parcel round trip.
 */
package app.search.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import app.mobility.model.Street;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The street hits of a map search, from the server's JSON to the streets the map zooms to. */
@RunWith(RobolectricTestRunner.class)
public class StreetMapperTest {

    /**
     * The second hit has neither an address nor a longitude, which covers the partial case.
     */
    private static final String HITS = "[{\"type\":\"street\",\"address\":\"Main St 1\",\"latitude\":48.1,\"longitude\":11.5},"
            + "{\"type\":\"street\",\"latitude\":48.2}]";

    @Test
    public void mapsHitsInOrderAndLocatesOnlyThoseWithBothCoordinates() {
        List<StreetEntity> entities = new Gson().fromJson(HITS, new TypeToken<List<StreetEntity>>() { }.getType());

        List<Street> streets = StreetMapper.mapStreets(entities);

        assertEquals(new Street("Main St 1", 48.1, 11.5), streets.get(0));
        assertEquals(11.5, streets.get(0).getLocation().getLongitude(), 0.0);
        assertEquals(new Street("", 48.2, null), streets.get(1));
        assertNull(streets.get(1).getLocation());
    }

    @Test
    public void streetSurvivesParcelWithItsLocationRebuilt() {
        Street street = new Street("Main St 1", 48.1, null);
        Parcel parcel = Parcel.obtain();
        street.writeToParcel(parcel, 0);
        // The parcel has to be rewound before reading, or createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);

        Street read = Street.CREATOR.createFromParcel(parcel);

        assertEquals(street, read);
        // A null longitude still gives no location after reading, so the location is rebuilt from
        // the coordinates and not carried over as it was.
        assertNull(read.getLocation());
        parcel.recycle();
    }
}
