/*
 * Inflates both example layouts and reads lengths through the application Resources to check that
 * view ids find their widgets, that layout ids are not dimension ids, and that each sdp alias
 * resolves to the number in its name. The scaling test changes qualifiers partway through and
 * fetches Resources again afterwards. The last test walks every public field of SdpDimens by
 * reflection.
 */
package com.alrilio.formojvideo.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs J2 to J4: the aliases of AppResources resolve to the views, layouts and lengths they name.
 * Robolectric's default configuration is sw320dp at mdpi, where one dp is one pixel.
 */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    /**
     * The id test runs once for each of these two layouts, since both must contain the same four
     * views.
     */
    private static final int[] LAYOUTS = {AppResources.ExampleDimens.dp_example, AppResources.ExampleDimens.sdp_example};

    private static View inflate(int layout) {
        // Inflating with a null parent drops the root's layout params, but findViewById still
        // searches the whole inflated tree.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void viewIdsFindTheReviewPromptOnlyInExampleLayouts() {
        for (int layout : LAYOUTS) {
            View root = inflate(layout);
            assertTrue(root.findViewById(AppResources.ViewIds.give_us_a_review_landmine_main_layout) instanceof LinearLayout);
            assertTrue(root.findViewById(AppResources.ViewIds.give_us_a_review_landmine_text_1) instanceof TextView);
            assertTrue(root.findViewById(AppResources.ViewIds.give_us_a_review_landmine_text_2) instanceof TextView);
            assertTrue(root.findViewById(AppResources.ViewIds.give_us_a_review_landmine_button) instanceof Button);
        }
        // An empty FrameLayout has no children, so the null result shows the id only matches
        // inside an inflated example tree.
        View other = new FrameLayout(RuntimeEnvironment.getApplication());
        assertNull(other.findViewById(AppResources.ViewIds.give_us_a_review_landmine_button));
    }

    @Test
    public void exampleDimensAreLayoutsNotDimensions() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int layout : LAYOUTS) {
            assertNotNull(inflate(layout));
            // These ids point at layout resources, so asking for a dimension with them throws
            // NotFoundException.
            assertThrows(Resources.NotFoundException.class, () -> resources.getDimension(layout));
        }
    }

    @Test
    public void sdpDimensScaleWithSmallestWidth() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(10f, resources.getDimension(AppResources.SdpDimens._10sdp), 0f);
        // getDimensionPixelSize keeps the sign, so minus 10 sdp gives -10 pixels at the default
        // configuration.
        assertEquals(-10, resources.getDimensionPixelSize(AppResources.SdpDimens._minus10sdp));

        // The "+" prefix adds sw600dp to the current qualifiers, and Resources is fetched again so
        // that the new configuration applies.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        resources = RuntimeEnvironment.getApplication().getResources();
        // getDimensionPixelOffset truncates, which is exact here because 10 sdp becomes a whole 20
        // pixels.
        assertEquals(20, resources.getDimensionPixelOffset(AppResources.SdpDimens._10sdp));
        assertEquals(-20f, resources.getDimension(AppResources.SdpDimens._minus10sdp), 0f);
    }

    @Test
    public void everySdpDimensFieldResolvesToItsOwnNumber() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = AppResources.SdpDimens.class.getFields();
        // Pinning the count at 660 makes any added or dropped alias fail here, before the
        // per-field values are compared.
        assertEquals(660, fields.length);
        for (Field field : fields) {
            // For "_minus10sdp", removing "sdp" leaves "_minus10" and the "_minus" swap gives
            // "-10"; for "_10sdp" the steps give "_10" and then "10".
            String number = field.getName().replace("sdp", "").replace("_minus", "-").replace("_", "");
            // getInt(null) reads the static id, and the field name is the assertion message, so a
            // mismatch names the failing alias.
            assertEquals(field.getName(), Float.parseFloat(number), resources.getDimension(field.getInt(null)), 0f);
        }
    }
}
