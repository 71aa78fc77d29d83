/*
 * Builds a three-tab pager whose pages are the channel, country and category fragments, and routes
 * refreshes and back presses to them. The inner adapter creates each page and records it in the
 * shared pages map, keyed by position, as the page is instantiated, and it removes the entry when
 * the page is destroyed. onBackPressed, getPage and the page-change listener all read that map.
 * The starting tab comes from the "Tab" argument, which is read before the adapter is attached and
 * the current item is set.
 */
package app.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.profswapps.wikisat.R;

import app.interfaces.BackHandler;

/**
 * Hosts three tab pages and forwards back presses to whichever page is showing.
 */
public class TabsFragment extends Fragment implements BackHandler {

    /**
     * Drives getCount; getItem and getPageTitle only handle positions 0 to 2, so any other count
     * needs matching cases there.
     */
    public static int pageCount = 3;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Page shown first; it stays 0 unless the arguments carry a "Tab" int.
     */
    public int initialTab = 0;
    public TabsPagerAdapter adapter;
    /**
     * Maps a page position to its fragment as a BackHandler; a position is present only between
     * instantiateItem and destroyItem for it.
     */
    public SparseArray<BackHandler> pages = new SparseArray<BackHandler>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root gets no LayoutParams from the container.
        View rootView = inflater.inflate(R.layout.tab_fragment, null);

        tabLayout =  rootView.findViewById(R.id.tabs);
        viewPager =  rootView.findViewById(R.id.viewpager);

        Bundle bundle = getArguments();
        // The containsKey check keeps initialTab at its field value when no "Tab" entry is given.
        if (bundle != null && bundle.containsKey("Tab")) {
            initialTab = bundle.getInt("Tab", 0);
        }

        // Set up pages
        adapter = new TabsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refresh every page when another tab is selected
                for (int j = 0; j < pages.size(); j++){
                    // SparseArray.get looks up by key, and the keys are page positions, so j is
                    // used here as a position.
                    BackHandler page = pages.get(j);
                    page.refresh();
                }
            }
        });
        // Runs after setAdapter because the pager needs the adapter to know which positions exist;
        // for example, Tab=2 opens the categories page.
        viewPager.setCurrentItem(initialTab);
        // A limit of 3 on each side is more than the two neighbours any of the three pages has, so
        // scrolling keeps every page instantiated instead of destroying distant ones.
        viewPager.setOffscreenPageLimit(3);

        // Attach the tabs to the pager again once the layout has run
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        // Attaches immediately so the titles show on the first layout; the posted call above
        // repeats it afterwards.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped first so that getPage and the refresh loop stop reaching this
            // fragment.
            pages.remove(position); // Remove page from map
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 fall through and return null.
            String title = null;
            switch (position) {
                case 0:
                    title = getResources().getString(R.string.channels);
                    break;
                case 1:
                    title = getResources().getString(R.string.countries);
                    break;
                case 2:
                    title = getResources().getString(R.string.categories);
                    break;
            }
            return title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Add a new page interface so we can send back button events to the page
            BackHandler page = (BackHandler) super.instantiateItem(container, position);
            // The superclass call may hand back a fragment restored by the child FragmentManager
            // instead of calling getItem, so restored pages also get back into the map here; the
            // cast requires every page fragment to implement BackHandler.
            pages.put(position, page);
            return page;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ChannelsFragment();
                case 1:
                    return new CountryFragment();
                case 2:
                    return new CategoryFragment();
                // Positions beyond 2 get no fragment.
                default:
                    return null;
            }
        }
    }

    /////////////////////////////////////////////////////////
    // Handles UI Events

    @Override
    public boolean onBackPressed() {
        ////////////////////////////////////////////////
        // Here we catch the back button click event
        ///////////////////////////////////////////////

        // Pass to the fragment if there is one
        BackHandler page = getPage(viewPager.getCurrentItem());
        // No page is mapped for the current item before instantiateItem has run for it or after
        // destroyItem has removed it.
        if (page != null) {
            return page.onBackPressed();
        }
        return true;
    }

    @Override
    public void refresh() {}

    public BackHandler getPage(int index) {
        // Returns null when no page is registered at that position.
        return pages.get(index);
    }

}
