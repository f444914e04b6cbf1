/*
 * Shows the payment plans for a network during sign-up. onCreateView injects and attaches a
 * PlanSelectionPresenter. It then passes the presenter the arguments, plus any network and plans
 * kept from an earlier showNetworkPlans, to restore. onAfterCreate and page position 1 both call
 * presenter.loadPlans with the arguments. The presenter answers with showNetworkPlans, showNoPlans
 * or showLoading2, which switch between the list and the empty text. Tapping a plan reaches
 * presenter.selectPlan through showPlanDetails.
 */
package com.renrizo.app.ui.signup.selectpaymentplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.network4.Network;

import app.planselection.PlanSelectionPresenter;
import app.planselection.PlanSelectionView;

import app.pricing.ui.PricingAdapter;

import app.util.PlanFormatter;
import app.util.TimeFormatter;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.PaymentPlansBinding;

import java.util.List;

import app.payment.PaymentPlan;

public class SignUpSelectPaymentPlanFragment extends SignUpFragment implements PlanSelectionView {

  PlanSelectionPresenter presenter;

  // Injected from DI
  TimeFormatter interactor;
  /**
   * Like interactor, it is handed to every new PricingAdapter and is package-private so the
   * injector can set it.
   */
  PlanFormatter dataSource;

  private PaymentPlansBinding binding;
  private Network network;
  private List<PaymentPlan> plans;

  //
  //
  // Injection
  //
  //

  private void injectDependencies() {
    App.getAppComponent().inject(this);
    presenter.attachView(this);
  }

  //
  //
  // Fragment
  //
  //

  @Override
  public View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedState) {
    super.onCreateView(i, c, savedState);
    binding = PaymentPlansBinding.inflate(LayoutInflater.from(getContext()), c, false);

    injectDependencies();

    binding.plansRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    Bundle args = getArguments();
    // On first creation network and plans are null; after the view is recreated they hold what
    // showNetworkPlans last stored, because onDestroyView does not clear them.
    presenter.restoreState(args, network, plans);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    presenter.detachView();
  }

  //
  //
  // View
  //
  //

  @Override
  public void showNetworkPlans(Network network, List<PaymentPlan> plans) {
    // A new adapter is built on each call, so earlier data is not merged with the new data.
    PricingAdapter adapter = new PricingAdapter(getActivity(), this, interactor, dataSource);
    adapter.setData(network, plans);
    binding.plansRecyclerView.setAdapter(adapter);

    this.network = network;
    this.plans = plans;
  }

  @Override
  public void showPlanDetails(PaymentPlan plan) {
    presenter.selectPlan(plan);
  }

  @Override
  public String getScreenName() {
    return "SelectPaymentPlan";
  }

  //
  //
  // Abstract
  //
  //

  @Override
  public void setupTitle() {
    setTitleRes(R.string.select_a_plan);
  }

  @Override
  public void onPageChanged(int position) {
    if (position == 1) {
      Bundle bundle = getArguments();
      presenter.loadPlans(bundle);
    }
  }

  @Override
  public void onAfterCreate() {
    Bundle bundle = getArguments();
    presenter.loadPlans(bundle);
  }

  @Override
  public void showNoPlans() {
    binding.noPlansText.setVisibility(View.VISIBLE);
    binding.plansRecyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showLoading2() {
    // Reverses showNoPlans by hiding the empty text and showing the list.
    binding.noPlansText.setVisibility(View.GONE);
    binding.plansRecyclerView.setVisibility(View.VISIBLE);
  }
}
