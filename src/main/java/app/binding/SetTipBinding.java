/*
 * Holds the tip screen's views and its SetTipViewModel for a subclass that binds them. The
 * constructor stores each view it is handed, setViewModel is left abstract, and getViewModel
 * returns whatever the subclass stored in viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.settip.SetTipViewModel;

/**
 * The tip screen's views (fragment_set_tip): its toolbar, title and subtitle, the tip type's tab
 * (its symbol and the popup's anchor) and the field the tip is typed into.
 */
public abstract class SetTipBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final TextView title;

    public final TextView subtitle;

    public final View cashTab;

    public final TextView tipAmountView;

    public final View tipTypeAnchor;

    public final EditText fragmentSetTipEnteredTip;

    /**
     * Assigned only by setViewModel implementations, so it stays null until one is called.
     */
    protected SetTipViewModel viewModel;

    protected SetTipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            TextView title, TextView subtitle, View cashTab, TextView tipAmountView, View tipTypeAnchor,
            EditText fragmentSetTipEnteredTip) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
        this.cashTab = cashTab;
        this.tipAmountView = tipAmountView;
        this.tipTypeAnchor = tipTypeAnchor;
        this.fragmentSetTipEnteredTip = fragmentSetTipEnteredTip;
    }

    public abstract void setViewModel(SetTipViewModel viewModel);

    public SetTipViewModel getViewModel() {
        return viewModel;
    }
}
