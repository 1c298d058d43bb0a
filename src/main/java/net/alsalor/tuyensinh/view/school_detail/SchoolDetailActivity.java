/*
 * Shows one school's detail screen. onCreate reads the school id and name from the starting
 * intent, binds views with Butter Knife, shows the name in a custom title and fills a ViewPager
 * with three tab fragments. The fragments are given an empty Bundle, while the id stays available
 * through getIdschool. The right toolbar icon passes the same two extras on to
 * InfoSchoolHomeActivity, and the left icon closes this screen.
 */
package net.alsalor.tuyensinh.view.school_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.InfoSchoolHomeActivity;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.view.school_detail.point_ref.PointFragment;
import net.alsalor.tuyensinh.view.school_detail.ratio.RateFragment;
import net.alsalor.tuyensinh.view.school_detail.target.TargetFragment;

/**
 * One school's cut-off scores, quotas and competition ratios in tabs, with the school's name as
 * title; the info icon opens the school's news and intro.
 */
public class SchoolDetailActivity extends BaseActivity {
    /**
     * The tab order here must match the cases in getItem: 0 PointFragment, 1 TargetFragment,
     * otherwise RateFragment.
     */
    private static final int[] TITLES = {R.string.tab_point, R.string.tab_target, R.string.tab_rate};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgMenuLeft)
    ImageView imgMenuLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgMenuRight)
    ImageView imgMenuRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * 0 when the intent has no "intent_school_id" extra, since 0 is the default given to
     * getIntExtra.
     */
    private int idSchool;
    /**
     * null when the extra is missing; TextView shows null as empty text.
     */
    private String nameSchool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        // Binding must follow setContentView, so that the view ids exist when they are looked up.
        ButterKnife.bind(this);
        idSchool = getIntent().getIntExtra("intent_school_id", 0);
        nameSchool = getIntent().getStringExtra("intent_school_name");
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden so that tvTitle can show the school name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(nameSchool);
        imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        imgMenuRight.setImageResource(R.drawable.ic_info_outline_white_24dp);
        // With three pages, a limit of 2 keeps every tab fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new, empty Bundle is made on each call, and nothing is put into it before
                // newInstance.
                Bundle b = new Bundle();
                switch (position) {
                    case 0:
                        return PointFragment.newInstance(b);
                    case 1:
                        return TargetFragment.newInstance(b);
                    default:
                        return RateFragment.newInstance(b);
                }
            }

            @Override
            public int getCount() {
                // Comes from TITLES, so adding a tab needs both a title and a case in getItem.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns the id read in onCreate: 0 before onCreate has run or when the extra was absent.
     */
    public int getIdschool() {
        return idSchool;
    }

    /**
     * The generated binding wires both icons to this one method, and the view id picks the action.
     */
    @OnClick({R.id.imgMenuLeft, R.id.imgMenuRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMenuLeft:
                finish();
                break;
            case R.id.imgMenuRight:
                // The same extra keys are reused, so the info screen can read them under the same
                // names.
                Intent intent = new Intent(this, InfoSchoolHomeActivity.class);
                intent.putExtra("intent_school_id", idSchool);
                intent.putExtra("intent_school_name", nameSchool);
                startActivity(intent);
                break;
        }
    }
}
