package app.ui;

public final class ViewIds {
    /**
     * Literal view ids; nothing here ties them to resource names.
     */
    public static final int viewIdA = 2131296270;

    public static final int viewIdB = 2131296271;

    public static final int viewIdC = 2131296275;

    public static final int viewIdD = 2131296411;
}
