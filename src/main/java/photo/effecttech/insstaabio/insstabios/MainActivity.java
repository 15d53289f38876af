/*
 * Sets up a two-tab screen. The activity inflates its layout, then builds two BioFragment pages
 * titled "Popular" and "Trending". It hands them to a Pager adapter and links the TabLayout to the
 * ViewPager, so tabs and swipes stay in step.
 */
package photo.effecttech.insstaabio.insstabios;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import photo.effecttech.insstaabio.insstabios.adapter.Pager;
import photo.effecttech.insstaabio.insstabios.fragments.BioFragment;

public class MainActivity extends AppCompatActivity {
    Pager pager;
    TabLayout tabLayout;
    ViewPager viewPager;
    ArrayList<Fragment> fragmentArrayList;
    ArrayList<String> stringArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindView();

    }

    private void bindView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);

        fragmentArrayList = new ArrayList<>();
        stringArrayList = new ArrayList<>();

        fragmentArrayList.add(new BioFragment());
        stringArrayList.add("Popular");

        fragmentArrayList.add(new BioFragment());
        stringArrayList.add("Trending");

        // The fragment and title lists are filled in pairs, so index i of one matches index i of
        // the other.
        pager = new Pager(getSupportFragmentManager(), fragmentArrayList, stringArrayList);
        viewPager.setAdapter(pager);
        // This runs after setAdapter, because the TabLayout builds its tabs from the adapter
        // attached at this point.
        tabLayout.setupWithViewPager(viewPager);
    }
}
