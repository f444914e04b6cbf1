package app.sorting;

import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tag technologies of the access cards: ISO 14443-A tags, whose ids are 4 or 7 bytes long.
 */
public final class NfcTechnologies {

    /**
     * Class names as Tag.getTechList reports them.
     */
    public static final List<String> SUPPORTED_TECHS = Collections.unmodifiableList(Arrays.asList(
            NfcA.class.getName(),
            MifareClassic.class.getName(),
            MifareUltralight.class.getName()));

    private NfcTechnologies() {
    }
}
