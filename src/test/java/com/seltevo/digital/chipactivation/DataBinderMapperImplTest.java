/*
 * Checks the generated data binding mapper against every layout in R.layout. Each layout the
 * mapper knows by its "layout/<name>_0" tag must map to that layout's own id and inflate under the
 * app theme. Every public instance field of the resulting binding, and of any binding nested in
 * it, must be non-null. The count of mapped layouts is pinned at 31, so adding or removing a bound
 * layout means changing that number.
 */
package com.seltevo.digital.chipactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViewsBound() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            // getLayoutId gives 0 for a tag the mapper does not know, which is how plain layouts
            // without binding are skipped.
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            // The field's static value is the resource id, so this catches a mapper whose id
            // differs from R.layout.
            assertEquals(layout.getInt(null), id);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            assertBound(layout.getName(), binding);
            mapped++;
        }
        assertEquals(31, mapped);
    }

    private static void assertBound(String layout, ViewDataBinding binding) throws Exception {
        assertNotNull(layout, binding);
        // getFields returns only public fields, inherited ones included; static ones are skipped,
        // and the failure message carries the path of names, such as "layout.field.field", down to
        // the null one.
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(layout + "." + field.getName(), value);
            if (value instanceof ViewDataBinding) {
                assertBound(layout + "." + field.getName(), (ViewDataBinding) value);
            }
        }
    }
}
