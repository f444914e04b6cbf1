/*
 * Lists the networks a user can pick help for. Network lists arrive as EventBus events, are handed
 * to the view model together with the "Location" argument, and the view model's network data is
 * fed into the adapter. Picking a network opens a HelpListFragment for that network's id with the
 * default category, titled with the network name. EventBus registration and the selection
 * subscription last from onStart to onStop, while the LiveData observers follow the view
 * lifecycle; events that the view model emits are reposted to the default EventBus.
 */
package com.renrizo.app.ui.support.help.networks;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.list.NetworkListViewModel;
import app.network.list.NetworkListAdapter;

import app.network2.MarkersLoadedEvent;
import app.network2.MarkersResetEvent;
import app.network2.ResultNetworks;

import app.network4.Network;
import app.network4.NetworkDetails;

import com.renrizo.app.ui.support.help.HelpBaseFragment;
import com.renrizo.app.ui.support.help.list.HelpListFragment;

import databinding.HelpNetworksFragmentBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import notification.NotificationParams;

import kotlin.Unit;

public final class HelpNetworksFragment
  extends HelpBaseFragment
{
  public static final HelpNetworksFactory FACTORY = new HelpNetworksFactory(null);
  private HelpNetworksFragmentBinding binding;
  private NetworkListViewModel viewModel;
  private final NetworkListAdapter adapter = new NetworkListAdapter();
  /**
   * Cleared rather than disposed in onStop, because a cleared CompositeDisposable still accepts
   * the subscription added on the next onStart.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  private final Observer<NetworkListAdapter.NetworkListData> networksObserver;

  private final Observer<NotificationParams> stateObserver;
  /**
   * Forwards each event that the view model emits to the default EventBus.
   */
  private final Observer<Object> busEventObserver;
  
  private static final void postToEventBus(Object it)
  {
    // Null emissions are skipped, so nothing is posted for them.
    if (it != null) {
      EventBus.getDefault().post(it);
    } 
  }

  private final void openNetworkHelp(NetworkDetails network)
  {
    // Mask 2 with a null category means the list fragment stores no "Category" and starts from its
    // default root for this network id.
    navigateTo(HelpListFragment.HelpListFactory.newInstance$default(HelpListFragment.FACTORY, network.getId(), null, 2, null), network.getName());
  }
  
  public static final class HelpNetworksFactory
  {
    private HelpNetworksFactory() {}

    public HelpNetworksFactory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final HelpNetworksFragment newInstance(Location location)
    {
      HelpNetworksFragment fragment = new HelpNetworksFragment();
      Bundle args = new Bundle();
      // The location may be null; loadNetworks reads it back from the arguments each time.
      args.putParcelable("Location", location);
      Unit unit = Unit.INSTANCE;
      fragment.setArguments(args);
      return fragment;
    }
  }

  private static final void onStateChanged(HelpNetworksFragment this$0, NotificationParams it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null notification means leave this screen; any other value is displayed.
    if (it == null) {
      this$0.goBack();
    } else {
      this$0.showNotification(it);
    } 
  }
  
  private static final void onNetworkSelected(HelpNetworksFragment this$0, NetworkDetails it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    this$0.openNetworkHelp(it);
  }

  
  private static final void onNetworkDataChanged(HelpNetworksFragment this$0, NetworkListAdapter.NetworkListData it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    NetworkListAdapter networkListAdapter = this$0.adapter;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    networkListAdapter.setData(it);
  }

  
  public HelpNetworksFragment() {
    HelpNetworksFragment fragment = this;
    // Observers are built once in the constructor and reused whenever the view is recreated.
    networksObserver = (it) -> {
        onNetworkDataChanged(fragment, it);
    };
    stateObserver = (it) -> {
        onStateChanged(fragment, it);
    };
    busEventObserver = (it) -> {
        postToEventBus(it);
    };
  }
  
  private final void loadNetworks(List<Network> networks) {
    NetworkListViewModel networksViewModel = viewModel;
    if (networksViewModel != null) {
      Bundle args = getArguments();
      // Without arguments the view model receives a null location.
      networksViewModel.updateNetworks(networks, args != null ? (Location)args.getParcelable("Location") : null);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    } 
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    HelpNetworksFragmentBinding helpNetworksFragmentBinding = HelpNetworksFragmentBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(helpNetworksFragmentBinding, "inflate(inflater, container, false)");
    binding = helpNetworksFragmentBinding;
    if (helpNetworksFragmentBinding != null) {
      helpNetworksFragmentBinding.networksList.setAdapter(adapter);
      // Uses the provider's default factory, so no injection is needed here, unlike
      // HelpListFragment.
      ViewModel viewModel = new ViewModelProvider(this).get(NetworkListViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(HelpNetworksViewModel::class.java)");
      NetworkListViewModel networksViewModel = (NetworkListViewModel)viewModel;
      
      networksViewModel.getNetworkData().observe(getViewLifecycleOwner(), networksObserver);
      networksViewModel.getNotificationLiveData().observe(getViewLifecycleOwner(), stateObserver);
      networksViewModel.getEvents().observe(getViewLifecycleOwner(), busEventObserver);
      Unit unit = Unit.INSTANCE;
      this.viewModel = networksViewModel;
      
      helpNetworksFragmentBinding = binding;
      if (helpNetworksFragmentBinding != null) {
        View view = helpNetworksFragmentBinding.getRoot();
        return view;
      } 
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits event delivery to while the fragment is
    // started.
    EventBus.getDefault().register(this);
    // Made on every start, since onStop disposes it along with the EventBus call.
    disposables.add(adapter.getSelectionSubject().subscribe((it) -> {
            onNetworkSelected(this, it);
        }));
    NetworkListViewModel networksViewModel = viewModel;
    if (networksViewModel != null) {
      // Runs on every start and throws if onCreateView has not set viewModel.
      networksViewModel.showNetworkError();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }
  
  @Override
  public void onStop() {
    super.onStop();
    disposables.clear();
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * MAIN delivery means loadNetworks and the view model updates run on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(ResultNetworks event) {
    Intrinsics.checkNotNullParameter(event, "event");
    loadNetworks(event.getNetworks());
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(MarkersLoadedEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    loadNetworks(event.getNetworks());
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(MarkersResetEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    NetworkListViewModel networksViewModel = viewModel;
    if (networksViewModel != null) {
      networksViewModel.hideNotification();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    } 
  }
}
