/*
 * Trims the typed text, then takes one of three paths: a toast for empty input, a toast when
 * offline, or an asynchronous request through Retrofit behind a blocking loading dialog. On a
 * successful HTTP status the screen toasts and closes. An HTTP error or a network failure only
 * logs and dismisses the dialog, leaving the user on the form with their text.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.network.AllServices;
import photo.effecttech.insstaabio.insstabios.network.ApiUtils;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user writes a bio and sends it to the bio server.
 */
public class SubmitBioActivity extends Activity {
    /**
     * Kept as fields so the click listener and the Retrofit callbacks can reach the same views and
     * dialog.
     */
    EditText etBioText;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_bio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.titleToolbar)).setText("Submit Bio");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        etBioText = findViewById(R.id.etBioText);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty.
                submitBio(etBioText.getText().toString().trim());
            }
        });
    }

    private void submitBio(String bio) {
        if (bio.isEmpty()) {
            Toast.makeText(this, "Please write a bio", Toast.LENGTH_LONG).show();
        } else if (CommonUtils.isNetworkAvailable(this)) {
            progressDialog = CommonUtils.showLoadingDialog(this);
            // A new Retrofit client is built for each submission from the current BASE_URL;
            // "insert" goes as the first argument and the bio as the second. On Android, Retrofit
            // delivers these callbacks on the main thread, so they can touch the UI directly.
            ApiUtils.getApiService().create(AllServices.class).submitBio("insert", bio).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    progressDialog.dismiss();
                    // isSuccessful means a 2xx status; the body is not read, so any 2xx counts as
                    // submitted.
                    if (response.isSuccessful()) {
                        Toast.makeText(SubmitBioActivity.this, "Bio Submitted", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        // For a non-2xx status the dialog is already gone, the user sees nothing,
                        // and the screen stays open.
                        Log.d("Response", "Bio not submitted: HTTP " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // String.valueOf turns a null message into the text "null" before it is
                    // logged.
                    Log.d("Response", String.valueOf(t.getMessage()));
                    progressDialog.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Connection..!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // A side-slide pair, unlike the top slide used by the preview screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
