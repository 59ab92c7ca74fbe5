/*
 * Exposes the history screen's toolbar, tabs and pager, which are found by id on the root once
 * TaggedRootBinding is set up; nothing is bound from a view model.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.limolabs.hamiltoncab.R;

/** Binding for fragment_history_list: the history's toolbar, its tabs and the pager of their pages. */
public class FragmentHistoryListBinding extends TaggedRootBinding {

    public final Toolbar toolbar;

    public final TabLayout tabs;

    public final ViewPager pager;

    public FragmentHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // These are plain findViewById lookups, so a view missing from the layout leaves its field
        // null.
        toolbar = root.findViewById(R.id.fragment_history_list_toolbar);
        tabs = root.findViewById(R.id.fragment_history_list_tabs);
        pager = root.findViewById(R.id.fragment_history_list_pager);
    }
}
