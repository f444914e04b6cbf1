/*
 * Implements AboutComponent by hand. create() goes through Builder to a new module. Each inject()
 * call builds a fresh AboutPresenter and passes it to AboutInjector, which writes it into the
 * fragment, so repeated injection replaces the fragment's presenter.
 */
package about;

import com.renrizo.app.uiabout.AboutFragment;

public final class AboutModule implements AboutComponent {

    private AboutModule() {
    }

    public static AboutComponent create() {
        return new Builder().build();
    }

    private AboutFragment attachPresenter(final AboutFragment $this) {
        AboutInjector.injectPresenter($this, new AboutPresenter());
        return $this;
    }

    @Override
    public void inject(final AboutFragment fragment) {
        attachPresenter(fragment);
    }

    public static final class Builder {
        private Builder() {
        }

        public AboutComponent build() {
            return new AboutModule();
        }

    }

}
