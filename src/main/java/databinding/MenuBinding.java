package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.ui.menu.view.MenuItemView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the menu ScrollView, exposed through getRoot. bind succeeds only if all nine menu item
 * views are present.
 */
public final class MenuBinding {
  @NonNull
  private final ScrollView rootView;

  private MenuBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
      @NonNull MenuItemView aboutItem, @NonNull MenuItemView createAccountItem,
      @NonNull MenuItemView legalItem, @NonNull MenuItemView loginSsoItem,
      @NonNull MenuItemView mapItem, @NonNull MenuItemView nearMeItem,
      @NonNull MenuItemView networkListItem, @NonNull MenuItemView searchItem,
      @NonNull MenuItemView supportItem) {
    this.rootView = rootView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // id holds the view that is being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the absent view, so the exception reports the
    // first missing item in the order below.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ScrollView throws
      // ClassCastException instead of the missing-view error.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.menu_item_about;
      MenuItemView aboutItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.menu_item_create_account;
      MenuItemView createAccountItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountItem == null) {
        break missingId;
      }

      id = R.id.menu_item_legal;
      MenuItemView legalItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (legalItem == null) {
        break missingId;
      }

      id = R.id.menu_item_login_sso;
      MenuItemView loginSsoItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (loginSsoItem == null) {
        break missingId;
      }

      id = R.id.menu_item_map;
      MenuItemView mapItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (mapItem == null) {
        break missingId;
      }

      id = R.id.menu_item_near_me;
      MenuItemView nearMeItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (nearMeItem == null) {
        break missingId;
      }

      id = R.id.menu_item_network_list;
      MenuItemView networkListItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (networkListItem == null) {
        break missingId;
      }

      id = R.id.menu_item_search;
      MenuItemView searchItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.menu_item_support;
      MenuItemView supportItem = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (supportItem == null) {
        break missingId;
      }

      // The same ScrollView is passed for both rootView and root.
      return new MenuBinding(rootScrollView, rootScrollView, aboutItem, createAccountItem,
          legalItem, loginSsoItem, mapItem, nearMeItem, networkListItem, searchItem, supportItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
