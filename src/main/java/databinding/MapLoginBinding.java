/*
 * Binds the map login layout by locating two included sub-layouts and handing each to its own
 * binding class. Callers reach the buttons and the login form through these nested bindings.
 * inflate passes the new view to bind, which checks buttons before panel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class MapLoginBinding {
  public final LoginRegisterButtonsBinding buttons;

  public final LoginFormBinding panel;

  private MapLoginBinding(LinearLayout rootView, LoginRegisterButtonsBinding buttons, LoginFormBinding panel) {
    this.buttons = buttons;
    this.panel = panel;
  }

  public static MapLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapLoginBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // LoginRegisterButtonsBinding.bind runs before panel is looked up, so any failure it raises
      // surfaces ahead of a missing panel.
      LoginRegisterButtonsBinding buttonsBinding = LoginRegisterButtonsBinding.bind(buttons);

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      LoginFormBinding panelBinding = LoginFormBinding.bind(panel);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new MapLoginBinding((LinearLayout) rootView, buttonsBinding, panelBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
