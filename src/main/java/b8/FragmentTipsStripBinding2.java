package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_tips_strip: its tagged root. */
public class FragmentTipsStripBinding2 extends TaggedRootBinding {

    public FragmentTipsStripBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
