/*
 * Shows one level of a help tree for one network. The category node and network id come from the
 * arguments, the view model loads items for them, and each observed item list is pushed into the
 * adapter. A click on a category pushes another HelpListFragment rooted at that category, and a
 * click on a page opens a HelpPageFragment; both carry the same network id. A null notification
 * from the view model means go back, and any other value is shown. onCreateView must run first,
 * because it injects the factory, sets the view model and makes the click subscription that
 * onDestroyView and onLayoutChanged rely on.
 */
package com.renrizo.app.ui.support.help.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.help.list.HelpListAdapter;
import app.help.list.HelpListCategory;
import app.help.list.HelpListItem;
import app.help.list.HelpListPage;
import app.help.list.HelpListViewModel;
import app.help.list.HelpListViewModelFactory;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.support.help.HelpBaseFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;

import databinding.HelpListFragmentBinding;

import io.reactivex.disposables.Disposable;

import helpcontent.HelpMainCategory;
import helpcontent.HelpNode;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import notification.NotificationParams;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class HelpListFragment
  extends HelpBaseFragment
{
  public static final HelpListFactory FACTORY = new HelpListFactory(null);
  /**
   * Stays -1 until onCreateView copies the argument in; getNetworkId also yields -1 when there are
   * no arguments or no "NetworkId" key.
   */
  private int networkId = -1;
  private HelpListViewModel viewModel;
  /**
   * Holds the adapter click subscription so onDestroyView can end it with the view.
   */
  private Disposable onClickDisposable;
  private final HelpListAdapter adapter = new HelpListAdapter();
  /**
   * Filled by App.getAppComponent().inject(this) in onCreateView; getViewModelFactory throws if it
   * is read before that.
   */
  public HelpListViewModelFactory viewModelFactory;

  /**
   * Both observers are built once in the constructor, so the same instances are reattached each
   * time the view is recreated.
   */
  private final Observer<List<HelpListItem>> itemsObserver;
  private final Observer<NotificationParams> stateObserver;
  /**
   * With no arguments or no "Category" key, this falls back to a HelpAllCategories built from
   * CollectionsKt.emptyList(), so callers may leave the category out.
   */
  private final HelpNode getCategory()
  {
    Bundle args = getArguments();
    HelpNode category = args != null ? (HelpNode)args.getParcelable("Category") : null;
    return category != null ? category : new HelpMainCategory(CollectionsKt.emptyList());
  }
  
  private final int getNetworkId()
  {
    Bundle args = getArguments();
    return args != null ? args.getInt("NetworkId", -1) : -1;
  }

  private final void setupAdapter(HelpListFragmentBinding binding, HelpListAdapter listAdapter)
  {
    HelpListFragment fragment = this;
    // Item clicks arrive from the adapter's stream; the fragment is captured so the static handler
    // can navigate.
    Disposable disposable = listAdapter.getItemClicks().subscribe((item) -> {
        onItemClicked(fragment, item);
    });
    Intrinsics.checkNotNullExpressionValue(disposable, "listAdapter.onClickSubject.subscribe {\n            when (it) {\n                is HelpListCategory -> showCategory(it)\n                is HelpListPage -> showPage(it)\n            }\n        }");
    onClickDisposable = disposable;
    binding.setAdapter(listAdapter);
  }

  private final void showCategory(HelpListCategory category)
  {
    // The child screen gets the same network id, the clicked category's data as its root node and
    // the category title as its title.
    navigateTo(FACTORY.newInstance(networkId, category.getData()), category.getTitle());
  }
  
  private final void showPage(HelpListPage page)
  {
    // Passes the page together with the category it belongs to, so the page screen knows both.
    navigateTo(HelpPageFragment.Companion.newInstance(networkId, page.getPage(), page.getCategory()), page.getTitle());
  }

  private static final void onItemClicked(HelpListFragment this$0, HelpListItem it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Items that are neither a category nor a page are ignored.
    if ((it instanceof HelpListCategory)) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      this$0.showCategory((HelpListCategory)it);
    } else if ((it instanceof HelpListPage)) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      this$0.showPage((HelpListPage)it);
    } 
  }
  
  public static final class HelpListFactory
  {
    // Bit 2 of the mask means the category was left at its default.
    public static HelpListFragment newInstance$default(HelpListFactory factory, int networkId, HelpNode category, int mask, Object marker) {
      // With mask 2, for example, category becomes null whatever was passed, so newInstance stores
      // no "Category" key.
      if ((mask & 0x2) != 0)
        category = null; 
      return factory.newInstance(networkId, category);
    }
    private HelpListFactory() {}

    public HelpListFactory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final HelpListFragment newInstance(int networkId, HelpNode category)
    {
      HelpListFragment fragment = new HelpListFragment();
      Bundle args = new Bundle();
      args.putInt("NetworkId", networkId);
      // A null category leaves the key out, and getCategory then supplies its default node.
      if (category != null) {
        args.putParcelable("Category", category);
      } 
      Unit unit = Unit.INSTANCE;
      fragment.setArguments(args);
      return fragment;
    }
  }
  
  private static final void submitItems(HelpListFragment this$0, List it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HelpListAdapter helpListAdapter = this$0.adapter;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    helpListAdapter.submitItems(it);
  }
  
  private static final void onStateChanged(HelpListFragment this$0, NotificationParams it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null notification is the signal to leave this screen.
    if (it == null) {
      this$0.goBack();
    } else {
      this$0.showNotification(it);
    } 
  }

  public final HelpListViewModelFactory getViewModelFactory() {
    HelpListViewModelFactory helpListViewModelFactory = this.viewModelFactory;
    if (helpListViewModelFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      throw null;
    } 
    return helpListViewModelFactory;
  }
  
  public HelpListFragment() {
    HelpListFragment fragment = this;
    itemsObserver = (it) -> {
        submitItems(fragment, it);
    };
    stateObserver = (it) -> {
        onStateChanged(fragment, it);
    };
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    HelpListFragmentBinding binding = HelpListFragmentBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    // Injection must come before getViewModelFactory, which throws while viewModelFactory is still
    // null.
    App.getAppComponent().inject(this);
    // Scoped to this fragment, so a recreated view gets the same view model back instead of a new
    // one.
    ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(HelpListViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory).get(HelpListViewModel::class.java)");
    HelpListViewModel helpListViewModel = (HelpListViewModel)viewModel;
    
    // Observers are tied to the view lifecycle, so they stop receiving once the view is destroyed.
    helpListViewModel.getNotifications().observe(getViewLifecycleOwner(), stateObserver);
    helpListViewModel.getItems().observe(getViewLifecycleOwner(), itemsObserver);
    Unit unit = Unit.INSTANCE;
    this.viewModel = helpListViewModel;
    setupAdapter(binding, adapter);
    // Stored here because showCategory and showPage read the field, not the arguments; clicks can
    // only come after this point.
    int networkId = getNetworkId();
    this.networkId = networkId;
    helpListViewModel = this.viewModel;
    if (helpListViewModel != null) {
      helpListViewModel.loadCategory(networkId, getCategory());
      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
    } 
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Throws if setupAdapter never ran, and disposes the click subscription only when it is still
    // live.
    Disposable disposable = onClickDisposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        disposable = onClickDisposable;
        if (disposable != null) {
          disposable.dispose();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("onClickDisposable");
          throw null;
        } 
      } 
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("onClickDisposable");
      throw null;
    } 
  }
  
  @Override
  public void onLayoutChanged(int top, int bottom) {
    HelpListViewModel helpListViewModel = viewModel;
    if (helpListViewModel != null) {
      helpListViewModel.loadCategory(networkId, getCategory());
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    } 
  }
}
