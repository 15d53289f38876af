/*
 * A base activity that swaps the support action bar for an inflated custom layout and keeps that
 * layout's title and back-button views. The helpers use those cached views to set the title, the
 * colors and the status bar. Subclasses must call super.onCreate before using them, because the
 * fields are filled only there.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import photo.effecttech.insstaabio.insstabios.R;

public class BaseActivity extends AppCompatActivity{

    RelativeLayout toolbarLayout;
    ImageView imgBackButton;
    TextView tvActionBarTitle;
    Toolbar parent =null;

    View view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// custom toolbar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Needs a theme that provides a support action bar, otherwise getSupportActionBar returns
        // null.
        getSupportActionBar().setCustomView(R.layout.custom_actionbar_layout);

        getSupportActionBar().setElevation(0);

        view = getSupportActionBar().getCustomView();
        // The cast requires the root of custom_actionbar_layout to be a RelativeLayout.
        toolbarLayout = (RelativeLayout) view;
        imgBackButton = view.findViewById(R.id.imgBackButton);
        tvActionBarTitle = view.findViewById(R.id.tvActionBarTitle);

        ((Toolbar) view.getParent()).setContentInsetsAbsolute(0,0);

    }

    /**
     * A String argument binds to this overload rather than to Activity's setTitle(CharSequence),
     * so only the custom title view changes.
     */
    public void setTitle(String title) {
        tvActionBarTitle.setText(title);
    }

    /**
     * Passing false leaves the back button's current visibility as it is; this method only ever
     * makes it visible.
     */
    public void setTitle(String title, boolean isVisibleBackButton) {
        if (isVisibleBackButton)
            imgBackButton.setVisibility(View.VISIBLE);
        tvActionBarTitle.setText(title);
    }

    /**
     * Both arguments are used as ARGB color values, so pass resolved colors, not resource ids.
     */
    public void setBackGroundColor(int colorId,int titletext_colorid){
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorId));
        tvActionBarTitle.setTextColor(titletext_colorid);
    }

    public void changeStatusBarColor(int colorId) {
        Window window = getWindow();
        // The status bar color only takes effect once translucency is cleared and the window draws
        // the system bar backgrounds. Before Lollipop only the flags change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(colorId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
