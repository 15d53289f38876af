/*
 * A first-visit screen where the user picks BOTH, GIRL or BOY. The pick is stored through
 * CommonUtils along with the first-visit mark, then HomeActivity opens and this screen finishes
 * with a slide. While it shows, a counter climbs to 10000 and two layouts fade in.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

public class SelectGenderActivity extends Activity {
    TextView tvCount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        final LinearLayout girLayout=findViewById(R.id.girLayout);
        final LinearLayout boyLayout=findViewById(R.id.boyLayout);
        tvCount = findViewById(R.id.bioCount);

        startCountAnimation();

        // This loaded animation is used only for layoutWelcome2; layoutFeatures gets its own
        // freshly loaded copy.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        LinearLayout layoutFeatures = findViewById(R.id.layout);
        layoutFeatures.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in));

        FrameLayout layoutWelcome2 = findViewById(R.id.layoutWelcome2);
        layoutWelcome2.startAnimation(animation);

        // One intent serves all three choices; only the stored gender string differs.
        final Intent intent=new Intent(this,HomeActivity.class);
        LinearLayout bothLayout=findViewById(R.id.BothLayout);
        bothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the tapped layout stops further taps on it from storing the choice and
                // opening HomeActivity again.
                bothLayout.setEnabled(false);
                CommonUtils.addSelectedGender(SelectGenderActivity.this,"BOTH");
                // The gender is stored first, then the first visit is marked, and only then does
                // HomeActivity start.
                CommonUtils.markFirstVisit(SelectGenderActivity.this);
                startActivity(intent);
                SelectGenderActivity.this.finish();
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });

        girLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                girLayout.setEnabled(false);
                CommonUtils.addSelectedGender(SelectGenderActivity.this,"GIRL");
                CommonUtils.markFirstVisit(SelectGenderActivity.this);
                startActivity(intent);
                SelectGenderActivity.this.finish();
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });
        boyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boyLayout.setEnabled(false);
                CommonUtils.addSelectedGender(SelectGenderActivity.this,"BOY");

                CommonUtils.markFirstVisit(SelectGenderActivity.this);
                startActivity(intent);
                SelectGenderActivity.this.finish();
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });

    }


    private void startCountAnimation() {

        // Counts from 0 to 10000 over 1000 ms. Each update writes the current value followed by
        // "+", so the text ends as "10000+".
        ValueAnimator animator = ValueAnimator.ofInt(0, 10000);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tvCount.setText(valueAnimator.getAnimatedValue().toString() + "+");
            }
        });
        animator.start();
    }
}
