/*
 * Main-screen drawer controller: it registers nine menu items by id and keeps direct handles to
 * the create-account and login items. The base class's login-state updates hide or show the login
 * item through setLoginItemHidden.
 */
package app.ui.drawer;

import android.app.Activity;
import android.view.View;

import app.data.local.SessionRepository;
import app.util.CurrencyFormatter;

import com.renrizo.app.R;
import com.renrizo.app.ui.menu.view.MenuItemView;

public class MainDrawerController extends BaseDrawerController {

    private MenuItemView loginSsoItem;

    public MainDrawerController(SessionRepository session, CurrencyFormatter colorResolver) {
        super(session, colorResolver);
    }

    @Override
    protected void bindMenuItems(Activity activity) {

        addMenuItem(activity, R.id.menu_item_map);
        addMenuItem(activity, R.id.menu_item_search);
        addMenuItem(activity, R.id.menu_item_near_me);
        addMenuItem(activity, R.id.menu_item_network_list);
        addMenuItem(activity, R.id.menu_item_about);
        addMenuItem(activity, R.id.menu_item_legal);
        addMenuItem(activity, R.id.menu_item_support);
        addMenuItem(activity, R.id.menu_item_login_sso);
        addMenuItem(activity, R.id.menu_item_create_account);

        // Fetched again outside the list so the base class and setLoginItemHidden can toggle them;
        // findViewById gives null when the layout lacks the id.
        createAccountItem = activity.findViewById(R.id.menu_item_create_account);
        loginSsoItem = activity.findViewById(R.id.menu_item_login_sso);

        // Every registered item gets this controller as its menu manager.
        for (MenuItemView menuItem : menuItems) {
            menuItem.setMenuManager(this);
        }
    }

    @Override
    protected void setLoginItemHidden(boolean hidden) {
        loginSsoItem.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
