/*
 * A help-flow screen that inflates its layout through a generated binding; both the return button
 * and the back action finish the hosting activity when there is one, so they close the whole
 * activity rather than stepping back one screen.
 */
package com.renrizo.app.ui.support.help.confirmation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.ui.support.help.HelpBaseFragment;

import databinding.HelpConfirmationBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HelpConfirmationFragment
  extends HelpBaseFragment
{
  /**
   * Shared stateless factory whose create() builds a fragment with no arguments, since this screen
   * reads none.
   */
  public static final HelpConfirmationFactory FACTORY = new HelpConfirmationFactory(null);
  private HelpConfirmationBinding binding;

  private static final void onCloseClicked(HelpConfirmationFragment this$0, View it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Activity activity = this$0.getActivity();
    // getActivity() is null while the fragment is detached, so a click arriving then does nothing
    // instead of throwing.
    if (activity != null) {
      activity.finish();
    }
  }
  
  public static final class HelpConfirmationFactory
  {
    private HelpConfirmationFactory() {}

    public HelpConfirmationFactory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final HelpConfirmationFragment create()
    {
      return new HelpConfirmationFragment();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    HelpConfirmationBinding binding = HelpConfirmationBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    HelpConfirmationFragment fragment = this;
    // The lambda captures this fragment so the static handler can reach its activity.
    binding.returnButton.setOnClickListener((view) -> {
        onCloseClicked(fragment, view);
    });
    this.binding = binding;
    ConstraintLayout constraintLayout = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
    return constraintLayout;
  }
  
  @Override
  public void onBackPressed()
  {
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }
}
