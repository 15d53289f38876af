/*
 * A TextView that renders its text in the bundled bold Open Sans font, loaded from the
 * "fonts/OpenSans_Bold.ttf" asset. Each of its three constructors calls setFont after the
 * superclass has set the view up.
 */
package photo.effecttech.insstaabio.insstabios.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OpenSansBold extends AppCompatTextView {
    public OpenSansBold(Context context)
    {
        super(context);
        setFont();
    }

    public OpenSansBold(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFont();
    }

    public OpenSansBold(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont()
    {
        // Passing Typeface.NORMAL applies no synthetic bold or italic, so the look comes only from
        // the font file. The asset is read again for each new view.
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Bold.ttf"), Typeface.NORMAL);

    }
}
