/*
 * Base data binding for a layout with a wait TextView and a LiveData of BookingFullScreenDetails;
 * WaitTextBinding extends it, observing the LiveData passed to setData and rebinding the text view
 * from it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingFullScreenDetails;

public abstract class AbstractWaitTextBinding extends ViewDataBinding {

    public final TextView waitTextView;

    protected LiveData<BookingFullScreenDetails> data;

    protected AbstractWaitTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView waitTextView, TextView waitTextView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.waitTextView = waitTextView;
    }

    public abstract void setData(LiveData<BookingFullScreenDetails> data);

}
