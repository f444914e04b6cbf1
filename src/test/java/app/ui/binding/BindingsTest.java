/*
 * Inflates three generated bindings under Robolectric into a detached FrameLayout and checks what
 * each one exposes. The first is a view binding's field for a view found by id. The second is a
 * data binding from DataBindingUtil with its included toolbar binding. The third is a buttons
 * binding that shows its model and reports clicks. Passing false for attachToParent keeps every
 * root out of the parent, which then only supplies layout parameters.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

import app.sheets.BottomSheetButtonsBinding;
import app.sheets.ToolbarBackBindingImpl;
import databinding.WaitMessageBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The project's bindings inflate their layouts and hand out their views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void viewBindingFindsItsViewsById() {
        WaitMessageBinding binding = WaitMessageBinding.inflate(inflater, parent, false);

        assertTrue(binding.messageTextView instanceof TextView);
    }

    @Test
    public void dataBindingFromTheMapperHoldsItsIncludedToolbarAndItsViews() {
        // DataBindingUtil chooses the binding class from the layout id through the generated
        // mapper; route_list_activity is expected to give FooterListBindingImpl.
        FooterListBinding binding = DataBindingUtil.inflate(inflater, R.layout.route_list_activity, parent, false);

        assertTrue(binding instanceof FooterListBindingImpl);
        assertTrue(binding.toolbarBack instanceof ToolbarBackBindingImpl);
        // The included toolbar's root sits directly inside the outer binding's root.
        assertSame(binding.getRoot(), binding.toolbarBack.getRoot().getParent());
        assertTrue(binding.recyclerView instanceof RecyclerView);
        assertTrue(binding.toolbarBack.title instanceof TextView);
    }

    @Test
    public void boundButtonsShowTheirModelAndHandOnTheActionId() {
        BottomSheetButtonsBinding binding = BottomSheetButtonsBinding.inflate(inflater, parent, false);
        List<Integer> clicked = new ArrayList<>();
        // The presenter is given as a method reference that collects each action id passed to it.
        binding.setPresenter(clicked::add);

        binding.setSheetModel(new BottomSheetButtonsView.ButtonsListener(new BottomSheetButtonsView.ButtonModel(R.string.end_ride, 30, null, null), null));
        // Data bindings apply model changes lazily. This call applies them now, so the text and
        // visibility are set before they are read and before the click.
        binding.executePendingBindings();
        binding.bottomSheetButtonEnd.performClick();

        assertEquals("End ride", binding.bottomSheetButtonEnd.getText().toString());
        assertEquals(View.VISIBLE, binding.bottomSheetButtonEnd.getVisibility());
        // The click passes on 30, the action id given in the ButtonModel.
        assertEquals(List.of(30), clicked);
    }
}
