/*
 * Keeps the tab strip, the pager and the included navbar binding of a LinearLayout screen. The
 * constructor stores all four arguments, and getRoot() returns the root.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NavbarBinding includedBinding;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * customTabs is stored as includedBinding. The TabLayout and the ViewPager2 are only stored
     * and not connected to each other here.
     */
    public TabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull NavbarBinding customTabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.includedBinding = customTabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
