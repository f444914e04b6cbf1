/*
 * Hosts the onboarding walkthrough: a ViewPager2 driven by OnboardingPagerAdapter and linked to a
 * TabLayout of page indicators. Clicks forwarded by the adapter end the activity with a result
 * code. Selecting a page the adapter marks skippable asks for location permission if neither
 * location permission is held. An intent extra selects start-flow mode, which changes the exit
 * transition and blocks leaving with Back from the first page.
 */
package com.renrizo.app.uiwalkthrough;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.onboarding.OnboardingAttrs;
import app.onboarding.OnboardingLayouts;
import app.onboarding.OnboardingPagerAdapter;

import walkthroughbinding.WalkthroughActivityBinding;
import androidx.core.content.ContextCompat;

public final class WalkthroughActivity extends FragmentActivity implements OnboardingPagerAdapter.PageClickListener {

  private WalkthroughActivityBinding binding;

  private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

    @Override public void onPageSelected(int position) {

      WalkthroughActivityBinding binding = WalkthroughActivity.this.binding;

      OnboardingPagerAdapter adapter = (OnboardingPagerAdapter) binding.viewPager.getAdapter();
      // Guards selections that arrive before an adapter is set.
      if (adapter == null) {
        return;
      }

      if (adapter.isSkippable(position) && !WalkthroughActivity.this.hasLocationPermission()) {
        // Requests only on API 23 and above; it re-prompts each time a skippable page is selected
        // while neither permission is granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
          WalkthroughActivity.this.requestLocationPermission();
        }
      }

    }

  };

  private static final void onTabConfigured(TabLayout.Tab tab, int it) {
    // Tabs are shown as plain indicators and need no setup.
  }

  /**
   * Stays true when the intent lacks the extra.
   */
  private boolean isStartFlow = true;

  public final void requestLocationPermission() {
    requestPermissions(
        new String[] {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        }
      , 101
    );
  }

  private boolean hasLocationPermission() {
    // Either coarse or fine location counts as granted.
    return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
           ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)   == PackageManager.PERMISSION_GRANTED;
  }

  private void setCurrentPage(int position) {

    WalkthroughActivityBinding binding = this.binding;

    binding.viewPager.setCurrentItem(position, true);

  }

  private void finishWithResult(int action) {

    // The action becomes the result code: 1011 for skip, 1012 for previous, 1013 for next.
    setResult(action);

    finish();

  }

  @Override public void onPreviousClick() {
    finishWithResult(1012);
  }

  @Override public void onNextClick() {
    finishWithResult(1013);
  }

  @Override public void onSkipClick() {
    finishWithResult(1011);
  }

  @Override public void finish() {

    super.finish();

    int animIn;
    int animOutBg;

    // Picks the enter and exit transition pair by mode, applied right after finishing.
    if (isStartFlow) {
      animIn    = OnboardingAttrs.attrSubtitleStyle;
      animOutBg = OnboardingAttrs.attrIconTint;
    } else {
      animIn    = OnboardingAttrs.attrTitleStyle;
      animOutBg = OnboardingAttrs.attrBackground;
    }

    overridePendingTransition(animIn, animOutBg);

  }

  @Override public void onBackPressed() {

    WalkthroughActivityBinding binding = this.binding;

    int pos = binding.viewPager.getCurrentItem();
    // Back steps one page back; on the first page only the non-start flow leaves, so in the start
    // flow Back does nothing there.
    if (pos > 0) {
      setCurrentPage(--pos);
    }
    else {
      if (!isStartFlow) {
        super.onBackPressed();
      }
    }

  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();

    isStartFlow = intent == null ? true : intent.getBooleanExtra("WalkthroughIsOnStart", true);

    ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, OnboardingLayouts.layoutPageItem);

    binding = (WalkthroughActivityBinding) viewDataBinding;

    {
      WalkthroughActivityBinding binding = WalkthroughActivity.this.binding;

      binding.viewPager.setAdapter(
          new OnboardingPagerAdapter(
                 isStartFlow,
          (OnboardingPagerAdapter.PageClickListener) this
        )
      );

      // Registered after the adapter is set, so onPageSelected can read it.
      binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

      // link tab layout

      final TabLayout tabLayout = binding.tabLayout;

      final ViewPager2 tabPager = binding.viewPager;

      TabLayoutMediator tabMediator = new
          TabLayoutMediator(
                tabLayout,
                tabPager,
          (TabLayoutMediator.TabConfigurationStrategy) WalkthroughActivity::onTabConfigured
      );

      // attach creates one tab per adapter page and keeps the tabs in sync with paging.
      tabMediator.attach();

    }

  }


  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    // 101 matches the request code used by requestLocationPermission.
    if (requestCode == 101) {
      for (int res : grantResults) {
      }
    }

  }

}
