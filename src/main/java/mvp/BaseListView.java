package mvp;

/**
 * The view side of a presenter; each screen's view interface names what it shows.
 */
public interface BaseListView {
}
