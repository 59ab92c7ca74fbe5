/*
 * Binds the tip screen to a SetTipViewModel. Five LiveData sources, ids 0 to 4, feed the toolbar's
 * up icon and its description, the title, the subtitle and the amount field. setViewModel reports
 * bit 5. Each pass reads every source again and rewrites all five targets, clearing them when the
 * model or a value is null.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import ui.settip.SetTipViewModel;

/**
 * Binds fragment_set_tip to the SetTipViewModel: the toolbar's up icon and its description, the
 * title, the subtitle and the tip typed in (displayedAmount).
 */
public class FragmentSetTipBinding extends SetTipBinding {

    public FragmentSetTipBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 8 entries: the root at 0 and the seven views passed to the
        // superclass in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentSetTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (Toolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[4], (TextView) bindings[5], (View) bindings[6], (EditText) bindings[7]);
        // Includes index 0, the root, so every mapped view's tag is cleared; each entry must be a
        // View, or the cast throws.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof SetTipViewModel) {
            setViewModel((SetTipViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SetTipViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 5 (32L) sits just above the five LiveData ids.
        changed(32L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        SetTipViewModel model = viewModel;
        LiveData<Drawable> icon = model == null ? null : model.getNavigationIcon();
        LiveData<String> description = model == null ? null : model.getNavigationDescription();
        LiveData<String> titleText = model == null ? null : model.getTitle();
        LiveData<String> subtitleText = model == null ? null : model.getSubtitle();
        LiveData<String> amount = model == null ? null : model.getDisplayedAmount();
        updateLiveDataRegistration(0, icon);
        updateLiveDataRegistration(1, description);
        updateLiveDataRegistration(2, titleText);
        updateLiveDataRegistration(3, subtitleText);
        updateLiveDataRegistration(4, amount);
        // A null icon removes the navigation icon.
        toolbar.setNavigationIcon(icon == null ? null : icon.getValue());
        toolbar.setNavigationContentDescription(description == null ? null : description.getValue());
        TextViewBindingAdapter.setText(title, titleText == null ? null : titleText.getValue());
        TextViewBindingAdapter.setText(subtitle, subtitleText == null ? null : subtitleText.getValue());
        // The adapter skips the write when the text already matches, so an unchanged amount does
        // not reset the field's cursor.
        TextViewBindingAdapter.setText(fragmentSetTipEnteredTip, amount == null ? null : amount.getValue());
    }
}
