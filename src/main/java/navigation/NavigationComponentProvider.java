package navigation;

/**
 * The application gives out the navigation graph through this.
 */
public interface NavigationComponentProvider {
    NavigationComponent getNavigationComponent();
}
