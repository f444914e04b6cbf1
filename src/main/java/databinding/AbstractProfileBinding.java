/*
 * Base data binding for a view that holds a RideRental view model in a protected field; subclasses
 * must implement setViewModel to supply it.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ride.RideRental;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    protected RideRental viewModel;

    protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(RideRental viewModel);

}
