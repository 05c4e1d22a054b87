/*
 * Inflates each layout that the generated mapper lists, sets every binding variable to null and
 * runs the bindings. Failures are collected rather than thrown, so one run reports every broken
 * layout at once.
 */
package pacs.app.galmenix.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Every data-binding layout inflates through DataBindingUtil into its bound binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    @Test
    public void everyLayoutInflatesAndBinds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is applied before any inflation, so the layouts are built with the app's
        // theme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Map.Entry<String, Integer> layout : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            try {
                // attachToParent is false: the parent only supplies layout params, so one
                // FrameLayout serves every layout.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), parent, false);
                assertNotNull(layout.getKey(), binding);
                for (int i = 0; i < DataBinderMapperImpl.InnerBrLookup.sKeys.size(); i++) {
                    // A binding that does not declare a variable id returns false from setVariable
                    // and changes nothing, so all ids can be offered to each binding.
                    binding.setVariable(DataBinderMapperImpl.InnerBrLookup.sKeys.keyAt(i), null);
                }
                binding.executePendingBindings();
                count++;
            } catch (Throwable e) {
                failed.add(layout.getKey() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // The floor on the count stops an empty or short layout list from passing with nothing
        // checked.
        assertTrue(count >= 74);
    }
}
