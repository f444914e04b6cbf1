package language;

import netconfig.NetworkConfigModule;

/**
 * The application gives out the language graph, the formatters, through this.
 */
public interface LanguageProvider {
    NetworkConfigModule getLanguageComponent();
}
