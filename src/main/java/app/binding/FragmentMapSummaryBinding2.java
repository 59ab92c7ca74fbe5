package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_map_summary: its tagged root. */
public class FragmentMapSummaryBinding2 extends TaggedRootBinding {

    public FragmentMapSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
