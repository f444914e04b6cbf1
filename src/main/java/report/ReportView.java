package report;

/**
 * The vehicle problem report screen as the presenter drives it.
 */
public interface ReportView {
    void showMessage(int messageId);

    void setDescriptionHighlighted(boolean highlighted);

    void setSendVisible(boolean visible);

    void setSendEnabled(boolean enabled);

    void close();

    void showLoading();

    void focusDescription();
}
