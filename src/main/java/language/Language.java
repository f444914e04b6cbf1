package language;

/**
 * The languages the app can be shown in, each with the locale code the service stores on the user.
 */
public enum Language {
    ENGLISH("en", "English"),
    FRENCH("fr", "Français"),
    SPANISH("es", "Español");

    private final String code;
    private final String name;

    Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The language's name in that language, as the list shows it.
     */
    public String getName() {
        return name;
    }

    /**
     * The language with the given locale code; English, the app's default, when no language has
     * it.
     */
    public static Language of(String code) {
        Language language = fromCode(code);
        return language != null ? language : ENGLISH;
    }

    /**
     * The language with the given locale code, or null when no language has it.
     */
    public static Language fromCode(String code) {
        for (Language language : values()) {
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return null;
    }
}
