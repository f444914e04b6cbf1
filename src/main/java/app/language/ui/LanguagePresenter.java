/*
 * Drives the language screen. loadLanguages shows a fixed list of three languages, with the logged
 * user's locale as the selection. changeLanguage sends the chosen language's code to the user
 * repository. On success the returned user is saved into the session and the view is told the
 * language was applied; on failure the view gets an error notification, plus a message for
 * response-code errors.
 */
package app.language.ui;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.List;

import app.api.ErrorHelper;
import app.data.local.SessionRepository;
import app.error.ResponseCodeException;
import app.model.User;
import app.user.UserRepository;

import language.Language;

import mvp.BasePresenter;

public class LanguagePresenter extends BasePresenter<LanguageView> {

    private UserRepository languageRepository;
    private SessionRepository preferences;

    public LanguagePresenter(UserRepository languageRepository, SessionRepository preferences) {
        this.languageRepository = languageRepository;
        this.preferences = preferences;
    }

    /**
     * Get language code, falling back to English
     */
    private String getLanguageCode(Language language) {
        // An empty values array, and any language the loop below does not match, fall back to the
        // English code.
        Language[] arrayofLanguages = Language.values();
        if (arrayofLanguages.length == 0) return Language.ENGLISH.getCode();
        for (int i = 1; i < arrayofLanguages.length; ++i) {
            if (language == arrayofLanguages[i]) {
                return language.getCode();
            }
        }
        return Language.ENGLISH.getCode();
    }

    /**
     * Load languages and selected one
     */
    public void loadLanguages() {
        view.setToolbarTitle(R.string.change_language);
        // The locale stored on the logged user picks the selected row; the adapter marks it only
        // if it is the same instance as one of the three entries below.
        Language selectedLanguage = Language.fromCode(preferences.getLoggedUser().getLocale());
        List<Language> languages = new ArrayList<>();
        languages.add(Language.ENGLISH);
        languages.add(Language.FRENCH);
        languages.add(Language.SPANISH);
        view.showLanguages(languages, selectedLanguage);
    }

    /**
     * Change application language
     */
    public void changeLanguage(Language language) {
        view.showTopNotification(new TopNotification.Builder().setType(11).build());
        view.showProgress(false);

        String id = getLanguageCode(language);
        languageRepository.updateLanguage(id)
                .subscribe((user) -> this.onSettingsSaved(user), (error) -> this.onSaveError(error));
    }

    private void onSettingsSaved(User user) {
        // Saving first means the session already holds the returned user by the time the view gets
        // onLanguageApplied.
        preferences.saveLoggedUser(user);
        view.hideProgress();
        view.showProgress(true);
        view.onLanguageApplied();
    }

    private void onSaveError(Throwable error) {
        try {
            view.showProgress(true);
            // A response-code error shows its server message in a snackbar with notification type
            // 13; every other error gets type 22 and no message. Exceptions thrown while updating
            // the view are caught and printed, not rethrown.
            if (error instanceof ResponseCodeException) {
                String message = ErrorHelper.getErrorMessage(App.getAppContext(), (ResponseCodeException) error);
                view.showSnackbarMessage(message);
                view.showTopNotification(new TopNotification.Builder().setType(13).build());
                return;
            }
            view.showTopNotification(new TopNotification.Builder().setType(22).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCloseRequested() {
        view.finishScreen();
    }
}
