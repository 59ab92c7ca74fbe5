package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout_about_list_item: one item of the about screen, its root the title text. */
public class LayoutAboutListItemBinding extends TaggedRootBinding {

    public LayoutAboutListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setTitle(String title) {
        ((TextView) getRoot()).setText(title);
    }
}
