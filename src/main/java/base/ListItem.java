package base;

import androidx.fragment.app.Fragment;

/**
 * A screen that shows the fragment an item of its list opens.
 */
public interface ListItem {
    void showFragment(Fragment fragment, boolean addToBackStack);
}
