/*
 * Contract for the language screen: the presenter shows the list, progress and result, and the
 * adapter reports a chosen language.
 */
package app.language.ui;

import app.profile.ProfileView;

import language.Language;

import java.util.List;

public interface LanguageView extends ProfileView {

    void showProgress(boolean loading);

    void showLanguages(List<Language> languages, Language selectedLanguage);

    void onLanguageChosen(Language language);

    void onLanguageApplied();
}
