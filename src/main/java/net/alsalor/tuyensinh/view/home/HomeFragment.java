/*
 * Hosts three tabs in a ViewPager tied to a TabLayout: schools, news and liked news. The schools
 * fragment is created together with HomeFragment and reused, so search calls from the activity
 * reach that same instance; the adapter creates the other two tabs when the pager asks for them.
 * Each tab selection is reported to HomeActivity.setLayoutToolbar.
 */
package net.alsalor.tuyensinh.view.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.view.home.favourite.FavoriteFragment;
import net.alsalor.tuyensinh.view.home.news.NewsFragment;
import net.alsalor.tuyensinh.view.home.schools.ListSchoolFragment;

/**
 * Home tabs in the order of HomeActivity's toolbar modes: schools, news, liked news. Each tab
 * change sets the toolbar mode; school searches go to the schools tab.
 */
public class HomeFragment extends BaseFragment {
    private static final int[] TITLES = {R.string.tab_schools, R.string.tab_news, R.string.tab_liked};
    /**
     * Held in a field so both search methods can forward to it, whether or not the pager has shown
     * page 0 yet.
     */
    private ListSchoolFragment listSchoolFragment = new ListSchoolFragment();
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = v.findViewById(R.id.viewPager);
        // A limit of 2 with three pages keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the child fragment manager holds no
                // fragment for that position, so each page's fragment is normally created once.
                switch (position) {
                    case 0:
                        return listSchoolFragment;
                    case 1:
                        return new NewsFragment();
                    // Any position other than 0 or 1, which with three pages means 2, gives the
                    // liked-news tab.
                    default:
                        return new FavoriteFragment();
                }
            }

            @Override
            public int getCount() {
                // The count comes from TITLES, so adding a tab means adding a title and a case in
                // getItem.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position indexes TITLES directly; it stays in range because getCount returns
                // TITLES.length.
                return getString(TITLES[position]);
            }
        });
        // onPageSelected does not fire for the page shown at start, which is why setLayoutToolbar
        // is also called directly once the tabs are set up.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((HomeActivity) mActivity).setLayoutToolbar(position);
            }
        });
        ((TabLayout) v.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        ((HomeActivity) mActivity).setLayoutToolbar(viewPager.getCurrentItem());
        return v;
    }

    public void searchUniversityLocal(String text) {
        // Forwards to the held schools fragment whatever tab is showing; the pager is not switched
        // to it.
        listSchoolFragment.searchUniversityLocal(text);
    }

    public void searchUniversityOnline(String text) {
        listSchoolFragment.searchUniversityOnline(text);
    }

    /**
     * Returns false when back only went from another tab to the first one.
     */
    public boolean onBackPressed() {
        // Example: on the news tab (1), back switches to tab 0 and returns false; a second back,
        // now on tab 0, returns true.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return false;
        }
        return true;
    }
}
