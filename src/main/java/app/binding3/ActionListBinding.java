/*
 * Holds typed references to the views of one inflated layout so callers can reach them without id
 * lookups. The constructor takes every view by position, keeps seven of them (the root included)
 * in final fields and drops the rest. getRoot() returns the outer LinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final NavbarBinding includedBinding;

    /**
     * Arguments are matched by position: rvQrList, rvQrServerList and rvQrPassiveList become
     * firstList, secondList and thirdList in that order, so swapping two RecyclerViews still
     * compiles but moves lists between fields. The image view and the scroll view are accepted and
     * not stored.
     */
    public ActionListBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton button, @NonNull AppCompatImageView appCompatImageView,
            @NonNull LinearLayout contentContainer, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView rvQrList, @NonNull RecyclerView rvQrServerList,
            @NonNull RecyclerView rvQrPassiveList, @NonNull NavbarBinding customTabs) {
        this.rootView = rootView;
        this.actionButton = button;
        this.contentContainer = contentContainer;
        this.firstList = rvQrList;
        this.secondList = rvQrServerList;
        this.thirdList = rvQrPassiveList;
        this.includedBinding = customTabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
