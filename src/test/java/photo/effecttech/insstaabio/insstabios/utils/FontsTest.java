/*
 * Builds each of the four font views with the application context and checks, through
 * Robolectric's typeface shadow, that each typeface came from its matching asset. Views and files
 * are paired by index, so both arrays must keep the same order and length.
 */
package photo.effecttech.insstaabio.insstabios.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.effecttech.insstaabio.insstabios.utils.fonts.OpenSansBold;
import photo.effecttech.insstaabio.insstabios.utils.fonts.OpenSansBoldItalic;
import photo.effecttech.insstaabio.insstabios.utils.fonts.OpenSansExtraBold;
import photo.effecttech.insstaabio.insstabios.utils.fonts.OpenSansRegular;

/** Each font view takes its typeface from its bundled font file. */
@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    @Test
    public void eachFontViewUsesItsBundledTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        TextView[] views = {new OpenSansRegular(context), new OpenSansBold(context), new OpenSansBoldItalic(context), new OpenSansExtraBold(context)};
        String[] files = {"fonts/OpenSans_Regular.ttf", "fonts/OpenSans_Bold.ttf", "fonts/OpenSans_BoldItalic.ttf", "fonts/OpenSans_ExtraBold.ttf"};
        for (int i = 0; i < views.length; i++) {
            // The shadow reports the asset path as the family name, which is why a full file path
            // is compared.
            assertEquals(files[i], shadowOf(views[i].getTypeface()).getFontDescription().getFamilyName());
        }
    }
}
