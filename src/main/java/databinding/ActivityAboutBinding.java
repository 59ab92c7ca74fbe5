/*
 * Holds the views of the about screen's layout and the view model it is bound to. The constructor
 * stores each view reference passed in, and the three list items are nested bindings of their own
 * layout. A subclass implements setViewModel, and getViewModel returns whatever is in the
 * protected field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import about.AboutViewModel;
import app.binding.LayoutAboutListItemBinding;

/** The about screen's views: its toolbar, its three items and the app's version. */
public abstract class ActivityAboutBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final LayoutAboutListItemBinding firstItem;

    public final LayoutAboutListItemBinding secondItem;

    public final LayoutAboutListItemBinding thirdItem;

    public final TextView version;

    /**
     * It has no initializer here, so getViewModel returns null until the field is set.
     */
    protected AboutViewModel viewModel;

    protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            LayoutAboutListItemBinding firstItem, LayoutAboutListItemBinding secondItem,
            LayoutAboutListItemBinding thirdItem, TextView version) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.version = version;
    }

    public abstract void setViewModel(AboutViewModel viewModel);

    public AboutViewModel getViewModel() {
        return viewModel;
    }
}
