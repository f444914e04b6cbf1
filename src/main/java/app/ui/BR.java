package app.ui;

/**
 * Ids of the bindable properties that the bindings tell their observers about; 0 stands for all
 * of them.
 */
public class BR {
    public static final int _all = 0;
    public static final int bottomInfo = 1;
    public static final int enabled = 2;
    public static final int presenter = 3;
    public static final int sheetModel = 4;
}
