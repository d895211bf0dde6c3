/*
 * A stateless reselection listener for a bottom navigation bar, so the shared INSTANCE can be
 * registered on any number of bars.
 */
package app.binding;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemReselectedListener
{
    public static final BottomNavListener INSTANCE = new BottomNavListener();

    // Reselecting the current tab does nothing.
    @Override
    public final void onNavigationItemReselected(final MenuItem item)
    {
    }
}
