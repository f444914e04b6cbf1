package reportres;

import com.renrizo.app.R;

/**
 * Attribute set of the report item view and the index of its type attribute.
 */
public final class ReportItemStyleable {
    public static final int[] reportItem = R.styleable.ReportItem;
    public static final int reportItemType = R.styleable.ReportItem_reportItemType;
}
