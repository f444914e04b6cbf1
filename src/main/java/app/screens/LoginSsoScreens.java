/*
 * Names the single sign-on screens as key, title and section triples, all grouped under the
 * section Login SSO.
 */
package app.screens;

public class LoginSsoScreens {
    public static final String[] list = new String[]{"login_sso_list", "Login SSO - List", "Login SSO"};
    public static final String[] login = new String[]{"login_sso_login", "Login SSO - Login", "Login SSO"};
    public static final String[] signUpRequiredInfo = new String[]{"login_sso_sign_up_required_info", "Login SSO - SignUp required info", "Login SSO"};
}
