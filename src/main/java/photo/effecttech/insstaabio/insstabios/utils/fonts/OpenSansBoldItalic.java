/*
 * A TextView that renders its text in the bold italic Open Sans face, loaded from the
 * "fonts/OpenSans_BoldItalic.ttf" asset. Each of its three constructors calls setFont after the
 * superclass has set the view up.
 */
package photo.effecttech.insstaabio.insstabios.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OpenSansBoldItalic extends AppCompatTextView {
    public OpenSansBoldItalic(Context context)
    {
        super(context);
        setFont();
    }

    public OpenSansBoldItalic(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFont();
    }

    public OpenSansBoldItalic(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont()
    {
        // Passing Typeface.NORMAL applies no synthetic style, so the italic slant comes from the
        // font file itself.
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_BoldItalic.ttf"), Typeface.NORMAL);

    }
}
