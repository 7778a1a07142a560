/*
 * Robolectric tests that load the app's compiled resources through one shared Resources instance.
 * They check that each generated R id maps back to its own type and name, that colors resolve to
 * color values, that the two letter-tile palettes line up, that the other-labels array holds text,
 * and that every drawable loads.
 */
package overlay.nexgraospcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdResolvesToItsName() throws Exception {
        // Reflection visits each public nested R class; every field is a static int id, so
        // getInt(null) needs no instance.
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // For a field named accent in R.color, the expected name is
                // "overlay.nexgraospcontacts:color/accent".
                assertEquals("overlay.nexgraospcontacts:" + type.getSimpleName() + "/" + f.getName(),
                        res.getResourceName(f.getInt(null)));
            }
        }
    }

    @Test
    public void everyColorIsAColor() throws Exception {
        TypedValue value = new TypedValue();
        for (Field f : R.color.class.getFields()) {
            // Passing true follows references, so a color aliasing another color is judged by its
            // final value.
            res.getValue(f.getInt(null), value, true);
            assertTrue(f.getName(), isColor(value.type));
        }
    }

    private static boolean isColor(int type) {
        return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    @Test
    public void letterTilePalettesPairEachColorWithItsDarkTwin() {
        TypedArray light = res.obtainTypedArray(R.array.letter_tile_colors);
        TypedArray dark = res.obtainTypedArray(R.array.letter_tile_colors_dark);
        // Index i of the light palette names some X, and index i of the dark one must name X_dark.
        assertEquals(14, light.length());
        assertEquals(light.length(), dark.length());
        for (int i = 0; i < light.length(); i++) {
            assertEquals(res.getResourceEntryName(light.getResourceId(i, 0)) + "_dark",
                    res.getResourceEntryName(dark.getResourceId(i, 0)));
            assertTrue(isColor(light.getType(i)) && isColor(dark.getType(i)));
        }
        light.recycle();
        dark.recycle();
    }

    @Test
    public void otherLabelsAreText() {
        String[] labels = res.getStringArray(R.array.otherLabels);
        // At least two labels are required.
        assertTrue(labels.length > 1);
        for (String label : labels) {
            assertFalse(label.isEmpty());
        }
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            // Loaded with a null theme; the field name labels any failure.
            assertNotNull(f.getName(), res.getDrawable(f.getInt(null), null));
        }
    }
}
