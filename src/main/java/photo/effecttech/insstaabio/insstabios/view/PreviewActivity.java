/*
 * Reads the Items object from the Serializable "model" extra, sets the toolbar title and back
 * arrow, and writes the bio text, plus the poster name when there is one, into the preview layout.
 * Back finishes the screen with a top-slide transition.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

/**
 * Shows the bio passed as the "model" extra as it would look on a profile.
 */
public class PreviewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // A missing extra gives null and the field reads below would then throw, so every caller
        // must pass "model".
        ResponseModel.Items items = (ResponseModel.Items) getIntent().getSerializableExtra("model");

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.titleToolbar)).setText("Preview");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A null or empty poster keeps whatever profile name the layout already shows.
        if (items.getPostby() != null && !items.getPostby().isEmpty()) {
            ((TextView) findViewById(R.id.tvProfileName)).setText(items.getPostby());
        }
        ((TextView) findViewById(R.id.etBioText)).setText(items.getBiotext());
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish so the exit uses the top-slide pair instead of the default transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }
}
