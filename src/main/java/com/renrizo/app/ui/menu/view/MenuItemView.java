/*
 * Implements one row of the navigation drawer menu. A layout attribute picks a MenuItemType, which
 * sets the label text, a pair of inactive and active icons, and which dividers show. setActive
 * switches between the two icons, label colours and arrow visibility. A click is forwarded to the
 * MainDrawerController given through setMenuManager. The constructor inflates the views before
 * reading attributes, because applyAttributes writes into the binding.
 */
package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import databinding.MenuItemBinding;

import app.ui.drawer.MainDrawerController;
import app.screens.ThemeAttributes;

public class MenuItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Each type carries the integer that the layout attribute uses to select it.
     */
    public enum MenuItemType {
        MAP(0),
        SEARCH(1),
        NEAR_ME(2),
        NETWORKS_LIST(3),
        ABOUT(4),
        LEGAL(5),
        SUPPORT(6),
        LOGIN_SSO(7),
        CREATE_ACCOUNT(8);

        private int id;

        MenuItemType(int id) {
            this.id = id;
        }

        /**
         * Linear search over the values; an id with no matching type, such as the -1 default used
         * when the attribute is missing, yields null.
         */
        public static MenuItemType fromId(int id) {
            for (MenuItemType value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return null;
        }
    }

    private MenuItemBinding binding;
    private MenuItemType type;
    private MainDrawerController menuManager;
    // Drawable ids: [0] for the inactive state, [1] for the active state
    private int[] iconResIds = new int[2];

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    private void initViews() {
        binding = MenuItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOnClickListener(this);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeAttributes.menuItemAttrs);

            // Reads the attribute at index 20 of menuItemAttrs; a missing value gives -1, which
            // fromId turns into a null type.
            int typeId = a.getInt(20, -1);

            type = MenuItemType.fromId(typeId);

            // Defaults are inactive, no top divider and a visible bottom divider; only MAP starts
            // active, and only SUPPORT and CREATE_ACCOUNT hide the bottom divider.
            boolean isActive = false;
            boolean topVisible = false;
            boolean bottomVisible = true;

            // With a null type the label is not set and both icon ids stay 0.
            if (type != null) {
                switch (type) {
                    case MAP:
                        binding.label.setText(R.string.map);
                        iconResIds[0] = 2131231106;
                        iconResIds[1] = 2131231107;
                        isActive = true;
                        break;
                    case SEARCH:
                        binding.label.setText(R.string.search);
                        iconResIds[0] = 2131231112;
                        iconResIds[1] = 2131231113;
                        break;
                    case NEAR_ME:
                        binding.label.setText(R.string.near_me);
                        iconResIds[0] = 2131231108;
                        iconResIds[1] = 2131231109;
                        break;
                    case NETWORKS_LIST:
                        binding.label.setText(R.string.networks);
                        iconResIds[0] = 2131231110;
                        iconResIds[1] = 2131231111;
                        break;
                    case ABOUT:
                        binding.label.setText(R.string.about);
                        iconResIds[0] = 2131231097;
                        iconResIds[1] = 2131231098;
                        break;
                    case LEGAL:
                        binding.label.setText(R.string.legal);
                        iconResIds[0] = 2131231102;
                        iconResIds[1] = 2131231103;
                        break;
                    case SUPPORT:
                        binding.label.setText(R.string.support);
                        iconResIds[0] = 2131231114;
                        iconResIds[1] = 2131231115;
                        bottomVisible = false;
                        break;
                    case LOGIN_SSO:
                        binding.label.setText(R.string.login_via_ellipsis);
                        iconResIds[0] = 2131231104;
                        iconResIds[1] = 2131231105;
                        break;
                    case CREATE_ACCOUNT:
                        binding.label.setText(R.string.create_an_account);
                        iconResIds[0] = 2131231099;
                        iconResIds[1] = 2131231100;
                        bottomVisible = false;
                        break;
                }
            }

            // setActive runs only after the icon ids are filled in, because it reads them to
            // choose the image; the top divider always ends up hidden here since topVisible is
            // never set.
            setActive(isActive);
            binding.topDivider.setVisibility(topVisible ? View.VISIBLE : View.GONE);
            binding.bottomDivider.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);

            // Returns the TypedArray once its attribute has been read; this happens only on the
            // branch where attrs was not null.
            a.recycle();
        }
    }

    public MenuItemType getType() {
        return type;
    }

    @Override
    public void onClick(View view) {
        // Clicks before setMenuManager is called, or after it is given null, are ignored.
        if (menuManager != null) {
            menuManager.openMenuItem(this);
        }
    }

    /**
     * The icon shown depends on iconResIds having been filled by applyAttributes; for a view built
     * without attributes both entries are still 0.
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            binding.icon.setImageResource(iconResIds[1]);
            binding.label.setTextColor(getResources().getColor(R.color.menu_item_label_on));
            binding.arrow.setVisibility(VISIBLE);
        } else {
            binding.icon.setImageResource(iconResIds[0]);
            binding.label.setTextColor(getResources().getColor(R.color.menu_item_label_off));
            binding.arrow.setVisibility(GONE);
        }
    }

    public void setMenuManager(MainDrawerController menuManager) {
        this.menuManager = menuManager;
    }
}
