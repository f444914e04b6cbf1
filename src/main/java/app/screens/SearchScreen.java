package app.screens;

/**
 * A single entry whose key, title and group all name Search.
 */
public class SearchScreen {
    public static final String[] search = new String[]{"search", "Search", "Search"};
}
