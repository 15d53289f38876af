/*
 * A hashtag picker screen, a plain Activity with a banner ad and a toolbar titled "Find HashTag".
 * buttonListener gives each listed tag view a ClickListener that holds a fixed tag string,
 * including its leading "#". A tap builds an intent for HashTagBioActivity with that string in the
 * "tag" extra and passes it to LoadAd, which shows it behind an interstitial ad.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.NativeAdLayout;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.custom.Custom_Bannerad;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;

/**
 * Extends Activity rather than BaseActivity, so no custom action bar is set up. The title and back
 * arrow come from the layout's own toolbar.
 */
public class FindHashTagActivity extends Activity {
    private Custom_Bannerad common_bannerad;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag);

        NativeAdLayout add_container = findViewById(R.id.banner_container);

        common_bannerad = new Custom_Bannerad();

        // The banner is given the application context, not this activity.
        common_bannerad.loadbannerad(getApplicationContext(),add_container);
        bindView();

    }

    private void bindView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView header = findViewById(R.id.titleToolbar);
        header.setText("Find HashTag");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Called after the toolbar is set up, because the tag views must exist in the already
        // inflated layout.
        buttonListener();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so finishing and the slide-out animation are handled only here, and
        // the toolbar arrow uses the same path.
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private void buttonListener() {

        // Each view id is paired with a fixed tag: for example, a tap on tvLove sends "#love" as
        // the "tag" extra. To add a tag, add a view to the layout and one line here.
        findViewById(R.id.tvLove).setOnClickListener(new ClickListener("#love"));
        findViewById(R.id.tvStudent).setOnClickListener(new ClickListener("#student"));
        findViewById(R.id.tvStudy).setOnClickListener(new ClickListener("#study"));
        findViewById(R.id.tvCrazy).setOnClickListener(new ClickListener("#crazy"));
        findViewById(R.id.tvModel).setOnClickListener(new ClickListener("#model"));
        findViewById(R.id.tvArtist).setOnClickListener(new ClickListener("#artist"));
        findViewById(R.id.tvPhotography).setOnClickListener(new ClickListener("#photography"));
        findViewById(R.id.tvArt).setOnClickListener(new ClickListener("#art"));
        findViewById(R.id.tvFashion).setOnClickListener(new ClickListener("#fashion"));
        findViewById(R.id.tvCute).setOnClickListener(new ClickListener("#cute"));
        findViewById(R.id.tvRoyal).setOnClickListener(new ClickListener("#royal"));
        findViewById(R.id.tvBeauty).setOnClickListener(new ClickListener("#beauty"));
        findViewById(R.id.tvAttitude).setOnClickListener(new ClickListener("#attitude"));
        findViewById(R.id.tvNature).setOnClickListener(new ClickListener("#nature"));
        findViewById(R.id.tvParty).setOnClickListener(new ClickListener("#party"));
        findViewById(R.id.tvHard).setOnClickListener(new ClickListener("#hard"));
        findViewById(R.id.tvBike).setOnClickListener(new ClickListener("#bike"));
        findViewById(R.id.tvRide).setOnClickListener(new ClickListener("#ride"));
        findViewById(R.id.tvSimple).setOnClickListener(new ClickListener("#simple"));
        findViewById(R.id.tvMotivation).setOnClickListener(new ClickListener("#motivation"));
        findViewById(R.id.tvConfident).setOnClickListener(new ClickListener("#confident"));
        findViewById(R.id.tvSelfie).setOnClickListener(new ClickListener("#selfie"));
        findViewById(R.id.tvRespect).setOnClickListener(new ClickListener("#respect"));
        findViewById(R.id.tvHappy).setOnClickListener(new ClickListener("#happy"));
        findViewById(R.id.tvSad).setOnClickListener(new ClickListener("#sad"));
        findViewById(R.id.tvMoney).setOnClickListener(new ClickListener("#money"));
        findViewById(R.id.tvBirthday).setOnClickListener(new ClickListener("#birthday"));
        findViewById(R.id.tvPhoto).setOnClickListener(new ClickListener("#photo"));
        findViewById(R.id.tvFamily).setOnClickListener(new ClickListener("#family"));
        findViewById(R.id.tvMumbai).setOnClickListener(new ClickListener("#mumbai"));
        findViewById(R.id.tvGujju).setOnClickListener(new ClickListener("#gujju"));
        findViewById(R.id.tvSorry).setOnClickListener(new ClickListener("#sorry"));
        findViewById(R.id.tvAct).setOnClickListener(new ClickListener("#act"));
        findViewById(R.id.tvRain).setOnClickListener(new ClickListener("#rain"));
        findViewById(R.id.tvSummer).setOnClickListener(new ClickListener("#summer"));
        findViewById(R.id.tvCamera).setOnClickListener(new ClickListener("#camera"));
        findViewById(R.id.tvDaddy).setOnClickListener(new ClickListener("#daddy"));
        findViewById(R.id.tvPrincess).setOnClickListener(new ClickListener("#princess"));
        findViewById(R.id.tvDoll).setOnClickListener(new ClickListener("#doll"));
        findViewById(R.id.tvBullet).setOnClickListener(new ClickListener("#bullet"));
        findViewById(R.id.tvSinger).setOnClickListener(new ClickListener("#singer"));
        findViewById(R.id.tvMusic).setOnClickListener(new ClickListener("#music"));
        findViewById(R.id.tvAngel).setOnClickListener(new ClickListener("#angel"));
        findViewById(R.id.tvAudi).setOnClickListener(new ClickListener("#audi"));
        findViewById(R.id.tvHindu).setOnClickListener(new ClickListener("#hindu"));
        findViewById(R.id.tvEdm).setOnClickListener(new ClickListener("#edm"));
        findViewById(R.id.tvSpecial).setOnClickListener(new ClickListener("#special"));
        findViewById(R.id.tvStyle).setOnClickListener(new ClickListener("#style"));
        findViewById(R.id.tvBusiness).setOnClickListener(new ClickListener("#business"));
        findViewById(R.id.tvHeart).setOnClickListener(new ClickListener("#heart"));
        findViewById(R.id.tvKarma).setOnClickListener(new ClickListener("#karma"));
        findViewById(R.id.tvReality).setOnClickListener(new ClickListener("#reality"));
        findViewById(R.id.tvBranded).setOnClickListener(new ClickListener("#branded"));
        findViewById(R.id.tvHate).setOnClickListener(new ClickListener("#hate"));
        findViewById(R.id.tvDslr).setOnClickListener(new ClickListener("#dslr"));
        findViewById(R.id.tvCricket).setOnClickListener(new ClickListener("#cricket"));
    }

    //Click listener
    private class ClickListener implements View.OnClickListener {
        /**
         * The tag is fixed when the listener is built and is never changed afterwards.
         */
        String tagName;

        public ClickListener(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public void onClick(View view) {
            // The intent is handed to LoadAd instead of being started here. The transition below
            // is requested right after that handover returns.
            LoadAd( new Intent(FindHashTagActivity.this,HashTagBioActivity.class).putExtra("tag",tagName));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Only logs each ad event under the tag "msg". onAllEmpty logs the same text as a load
     * failure, but without an error code.
     */
    private void LoadAd(final Intent intent) {
        new FBPreLoadAds().ShowIntertistialWithIntentAds(this,intent,new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");


            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
                Log.e("msg", "Interstitial ad failed to load: " + errorCode);
            }

            @Override
            public void onAllEmpty() {
                Log.e("msg", "Interstitial ad failed to load!");



            }

            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression() {
                Log.w("msg", "Interstitial ad impression logged!");
            }
        });
    }

}
