/*
 * Declares the single injection entry point through which an AboutFragment receives its
 * dependencies.
 */
package about;

import com.renrizo.app.uiabout.AboutFragment;

public interface AboutComponent {

    void inject(AboutFragment aboutFragment);
}
