package interaction;

/**
 * Receives the action id of the button or row that was clicked.
 */
public interface ClickListener {
    void onClick(int id);
}
