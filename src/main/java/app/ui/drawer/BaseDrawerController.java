/*
 * Drives the main screen's two drawers: a left menu that pushes the content and toolbar aside as
 * it slides, and a right profile panel showing the logged user and their active network
 * memberships. bindViews must run first; it caches the views, lets the subclass register menu
 * items, sizes both panels and subscribes to drawer and EventBus events. Drawers stay locked
 * closed except while open, so they are opened only through openStartDrawer and openEndDrawer.
 * Menu, profile and membership clicks close their drawer and go to the NavigationListener.
 */
package app.ui.drawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.data.local.SessionRepository;
import databinding.AbstractMainDrawerBinding;
import app.model.User;
import app.network2.MarkersAddedEvent;
import app.network2.MarkersLoadedEvent;
import app.network2.ProfileRequestEvent;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.util.CurrencyFormatter;

import com.renrizo.app.R;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ui.menu.view.ProfileItemView;
import com.renrizo.app.ui.menu.view.ProfileMembershipsRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDrawerController implements DrawerLayout.DrawerListener, ProfileMembershipsRecyclerView.OnMembershipClickListener {

    /**
     * Filled by subclasses through addMenuItem during bindMenuItems; openMenuItem and
     * highlightMenuItem walk it to set which items are active.
     */
    protected List<MenuItemView> menuItems = new ArrayList<>();
    protected List<ProfileItemView> profileItems = new ArrayList<>();

    /**
     * Assigned by the subclass in bindMenuItems; updateLoginState hides it while the session is
     * logged in.
     */
    protected MenuItemView createAccountItem;

    private ScrollView leftPanel;
    private ScrollView rightPanel;
    private FrameLayout contentFrame;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

    //user profile views
    private ImageView profilePhoto;
    private TextView userIdView;
    private TextView userNameView;
    private LinearLayout membershipsContainer;
    private ProfileMembershipsRecyclerView membershipsList;
    private ImageView closeButton;

    private NavigationListener navigator;
    private SessionRepository session;
    private CurrencyFormatter colorResolver;

    {
        closeClickListener = this::onCloseClick;
    }

    public BaseDrawerController(SessionRepository session, CurrencyFormatter colorResolver) {
        this.session = session;
        this.colorResolver = colorResolver;
    }

    private void showProfile(User user) {
        // A null user leaves the name, id and photo views as they were.
        if (user == null) return;

        userNameView.setText(user.getFirstName() + " " + user.getLastName());
        userIdView.setText("#" + colorResolver.formatWithPattern(user.getId(), "#000000"));
        ImageLoader.getInstance().displayImage(user.getAvatarUrl(), profilePhoto);
    }

    private View.OnClickListener closeClickListener;

    private void bindCloseButton() {
        closeButton.setOnClickListener(closeClickListener);
    }

    /**
     * Reached from both marker events; with no active membership the whole container is hidden
     * rather than showing an empty list.
     */
    private void showMemberships(List<Network> networks) {
        List<Network> activeNetworks = filterActiveMemberships(networks);
        int activeNetworksCount = activeNetworks.size();
        if (activeNetworksCount > 0) {
            membershipsContainer.setVisibility(View.VISIBLE);
            membershipsList.setMemberships(activeNetworks);
        } else {
            membershipsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps, in input order, only networks whose subscription exists and is ACTIVE; a null list
     * gives an empty result. Example: networks whose subscriptions are ACTIVE, null and some other
     * state give a one-element list.
     */
    private List<Network> filterActiveMemberships(List<Network> networks) {
        List<Network> activeNetworks = new ArrayList<>();
        if (networks != null) {
            for (Network network : networks) {
                if (network.getSubscription() != null &&
                        network.getSubscription().getState() == NetworkSubscription.SubscriptionState.ACTIVE) {
                    activeNetworks.add(network);
                }
            }
        }
        return activeNetworks;
    }

    /**
     * Sets both panels to 80 percent of the screen width, truncated to whole pixels: on a 1080 px
     * wide screen each becomes 864 px. Needs leftPanel and rightPanel already bound.
     */
    private void sizeDrawerPanels(Activity activity) {
        DrawerLayout.LayoutParams leftParams = (DrawerLayout.LayoutParams) leftPanel.getLayoutParams();
        DrawerLayout.LayoutParams rightParams = (DrawerLayout.LayoutParams) rightPanel.getLayoutParams();
        leftParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        rightParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        leftPanel.setLayoutParams(leftParams);
        rightPanel.setLayoutParams(rightParams);
    }

    /**
     * Looks up the four profile rows by id and gives each this controller, cast to
     * MainDrawerController, as its profile manager.
     */
    private void bindProfileItems(Activity activity) {
        profileItems.add((ProfileItemView) activity.findViewById(R.id.profile_item_memberships));
        profileItems.add((ProfileItemView) activity.findViewById(R.id.profile_item_trips));
        profileItems.add((ProfileItemView) activity.findViewById(R.id.profile_item_billings));
        profileItems.add((ProfileItemView) activity.findViewById(R.id.profile_item_settings));
        for (ProfileItemView profileItem : profileItems) {
            profileItem.setProfileManager((MainDrawerController) this);
        }
    }

    private void onCloseClick(View view) {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Types other than these four fall through without navigating; navigator must already be set.
     */
    private void navigateToProfileItem(ProfileItemView profileItem) {
        switch (profileItem.getType()) {
            case MEMBERSHIPS:
                navigator.openMemberships();
                break;
            case TRIPS:
                navigator.openTrips();
                break;
            case BILLINGS:
                navigator.openBillings();
                break;
            case SETTINGS:
                navigator.openSettings();
                break;
        }
    }

    /**
     * Logged in hides both the create-account and the login item; logged out shows both. Runs each
     * time the left drawer opens, so the menu follows the current session.
     */
    private void updateLoginState(){
        if (session.isLoggedIn()){
            createAccountItem.setVisibility(View.GONE);
            setLoginItemHidden(true);
        } else {
            createAccountItem.setVisibility(View.VISIBLE);
            setLoginItemHidden(false);
        }
    }

    public void setNavigator(NavigationListener navigator) {
        this.navigator = navigator;
    }

    /**
     * Does nothing when no item has the requested type; only the first match is opened.
     */
    public void selectItem(MenuItemView.MenuItemType type) {
        if (menuItems != null) {
            for (MenuItemView menuItem : menuItems) {
                if (menuItem.getType() == type) {
                    openMenuItem(menuItem);
                    break;
                }
            }
        }
    }

    /**
     * Only changes highlighting: unlike selectItem it neither closes the drawer nor navigates.
     */
    public void highlightMenuItem(MenuItemView.MenuItemType type) {
        for (MenuItemView menuItem : menuItems) {
            menuItem.setActive(menuItem.getType() == type);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
       return;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // Only the left drawer pushes the content; the right one slides over it. With an 864 px
        // panel at slideOffset 0.5, content and toolbar both move 432 px right.
        if (drawerView.getId() == leftPanel.getId()) {
            contentFrame.setTranslationX(leftPanel.getWidth() * slideOffset);
            toolbar.setTranslationX(slideOffset * leftPanel.getWidth());
        }
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Unlocks only the side that opened so it can be swiped shut; the other side stays locked.
        if (drawerView.getId() == leftPanel.getId()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        } else if (drawerView.getId() == rightPanel.getId()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        }
    }

    @Override
    public void onMembershipClick(int position) {
        // The drawer closes before the navigator hears of the click, and the notification is
        // skipped while no navigator is set.
        closeEndDrawer();
        if (navigator != null) {
            navigator.notifyDrawerState(position);
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Undoes the slide shift and relocks every edge; this runs for either drawer, so the
        // memberships list is paused whichever one closed.
        contentFrame.setTranslationX(0);
        toolbar.setTranslationX(0);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        membershipsList.onPause();
    }

    protected void addMenuItem(Activity activity, int menuItemId) {
        // Ids missing from the activity's layout are skipped rather than added as null.
        MenuItemView menuItem = (MenuItemView) activity.findViewById(menuItemId);
        if (menuItem != null) {
            menuItems.add(menuItem);
        }
    }

    public void closeStartDrawer() {
        this.drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void closeEndDrawer() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    protected abstract void bindMenuItems(Activity activity);

    /**
     * Every view field is null until this runs. Fields are assigned first because the bind steps
     * below read them, and bindMenuItems must set createAccountItem before updateLoginState can
     * run. Both drawers start locked closed, and the default EventBus registration brings in the
     * marker events.
     */
    public void bindViews(Activity activity, AbstractMainDrawerBinding binding) {
        this.toolbar = binding.toolbarBinding.toolbar;
        this.drawerLayout  = binding.drawerLayout;
        this.contentFrame = binding.contentFrameLayout;
        this.leftPanel = binding.navigationMenu.getRoot();
        this.rightPanel = binding.navigationProfile.getRoot();
        this.userNameView = (TextView) activity.findViewById(R.id.tv_user_name);
        this.userIdView = (TextView) activity.findViewById(R.id.tv_user_id);
        this.profilePhoto = (ImageView) activity.findViewById(R.id.iv_profile_photo);
        this.membershipsContainer = (LinearLayout) activity.findViewById(R.id.ll_memberships_container);
        this.membershipsList = (ProfileMembershipsRecyclerView) activity.findViewById(R.id.rv_memberships);
        this.closeButton = (ImageView) activity.findViewById(R.id.iv_profile_close);

        bindCloseButton();
        bindMenuItems(activity);
        bindProfileItems(activity);
        sizeDrawerPanels(activity);

        drawerLayout.addDrawerListener(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        membershipsList.setCallback(this);
        EventBus.getDefault().register(this);
    }

    public boolean isStartDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Delivered on the main thread, so showMemberships can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersLoadedEvent event) {
        showMemberships(event.getNetworks());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersAddedEvent event) {
        showMemberships(event.getNetworks());
    }

    public boolean isEndDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    /**
     * Clears every item's active flag before setting the chosen one, closes the left drawer, then
     * navigates by type; a null type only updates the highlight. The navigator is used without a
     * null check, so setNavigator must come first.
     */
    public void openMenuItem(MenuItemView item) {
        for (MenuItemView menuItem : menuItems) {
            menuItem.setActive(false);
        }
        item.setActive(true);

        closeStartDrawer();

        MenuItemView.MenuItemType type = item.getType();
        if (type != null) {
            switch (type) {
                case MAP:
                    navigator.openMap();
                    break;
                case NEAR_ME:
                    navigator.openNearMe();
                    break;
                case NETWORKS_LIST:
                    navigator.openNetworksList();
                    break;
                case SUPPORT:
                    navigator.openSupport();
                    break;
                case LEGAL:
                    navigator.openLegal();
                    break;
                case ABOUT:
                    navigator.openAbout();
                    break;
                case SEARCH:
                    navigator.openSearch();
                    break;
                case LOGIN_SSO:
                    navigator.openLoginSso();
                    break;
                case CREATE_ACCOUNT:
                    navigator.openCreateAccount();
                    break;
            }
        }
    }

    /**
     * Receives true to hide the login item and false to show it, as updateLoginState passes it.
     */
    protected abstract void setLoginItemHidden(boolean show);

    /**
     * Implemented by the host screen; notifyDrawerState gets the position of a clicked membership.
     */
    public interface NavigationListener {
        void openMap();
        void openLegal();
        void openSupport();
        void openSearch();
        void openNearMe();
        void openNetworksList();
        void openAbout();
        void openLoginSso();
        void openCreateAccount();
        void openMemberships();
        void openTrips();
        void openBillings();
        void openSettings();
        void notifyDrawerState(int position);
    }

    public void onProfileItemClicked(ProfileItemView profileItem) {
        closeEndDrawer();
        navigateToProfileItem(profileItem);
    }

    public void updateMembershipsVisibility() {
        membershipsList.onVisibilityChanged(drawerLayout.isDrawerOpen(Gravity.RIGHT));
    }

    public void resetMemberships() {
        membershipsList.onStop();
    }

    public void openStartDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
        updateLoginState();
    }

    /**
     * Resumes the memberships list, fills the profile from the session's logged user and posts a
     * ProfileRequestEvent on the default EventBus.
     */
    public void openEndDrawer() {
        drawerLayout.openDrawer(Gravity.RIGHT);
        membershipsList.onResume();
        showProfile(session.getLoggedUser());
        EventBus.getDefault().post(new ProfileRequestEvent());
    }
}
