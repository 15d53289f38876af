package photo.effecttech.insstaabio.insstabios.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

/**
 * The launcher: the first-run gender choice on the first visit, Home after it.
 */
public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, CommonUtils.isFirstVisit(this) ? SelectGenderActivity.class : HomeActivity.class));
        finish();
    }
}
