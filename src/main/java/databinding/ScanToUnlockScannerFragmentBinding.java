/*
 * Abstract data-binding class for the scan_to_unlock_scanner_fragment layout. It exposes the
 * barcode scanner view and the bottom info view, and holds a ClickListener variable named
 * viewModel. Concrete subclasses must implement setViewModel. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, and the short form passes the default component from
 * DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renrizo.app.R;
import com.renrizo.app.uicore.view.BottomInfoView;

import interaction.ClickListener;

public abstract class ScanToUnlockScannerFragmentBinding extends ViewDataBinding {

  public final DecoratedBarcodeView barcodeView;

  public final BottomInfoView bottomInfoView;

  protected ClickListener viewModel;

  protected ScanToUnlockScannerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecoratedBarcodeView barcodeView, BottomInfoView bottomInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.bottomInfoView = bottomInfoView;
  }

  public abstract void setViewModel(ClickListener viewModel);

  public static ScanToUnlockScannerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanToUnlockScannerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and creates its binding, attaching it to root only when
    // attachToRoot is true; the result is cast to this type.
    return (ScanToUnlockScannerFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.scan_to_unlock_scanner_fragment, root, attachToRoot, component);
  }
}
