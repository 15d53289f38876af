/*
 * A TextView that renders its text in the regular Open Sans face, loaded from the
 * "fonts/OpenSans_Regular.ttf" asset. Each of its three constructors calls setFont after the
 * superclass has set the view up.
 */
package photo.effecttech.insstaabio.insstabios.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OpenSansRegular extends AppCompatTextView {
    public OpenSansRegular(Context context)
    {
        super(context);
        setFont();
    }

    public OpenSansRegular(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFont();
    }

    public OpenSansRegular(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont()
    {
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Regular.ttf"), Typeface.NORMAL);


    }
}
