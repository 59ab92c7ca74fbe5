/*
 * Holds the add-card form's views, each handed in by a subclass's constructor, together with the
 * AddPaymentMethodViewModel. The abstract setViewModel leaves it to that subclass to store the
 * model and mark its dirty bit; getViewModel returns the stored field.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.addpaymentmethod.AddPaymentMethodViewModel;

/** The add-card form's views: the toolbar, the progress, and the card's and billing address's fields. */
public abstract class FragmentAddPaymentMethodBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final ProgressBar progress;

    public final EditText nameInput;

    public final EditText cardNumberInput;

    public final EditText expiryDateInput;

    public final EditText cvcInput;

    /**
     * An AutoCompleteTextView is an EditText, so the country field can be handled like the other
     * text inputs.
     */
    public final AutoCompleteTextView countryInput;

    public final EditText postalCodeInput;

    /**
     * Null until the subclass's setViewModel stores a model.
     */
    protected AddPaymentMethodViewModel viewModel;

    protected FragmentAddPaymentMethodBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, ProgressBar progress, EditText nameInput, EditText cardNumberInput, EditText expiryDateInput,
            EditText cvcInput, AutoCompleteTextView countryInput, EditText postalCodeInput) {
        // localFieldCount is the number of observed LiveData slots; the subclass passes 7, one per
        // text field plus the postal-code label.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.progress = progress;
        this.nameInput = nameInput;
        this.cardNumberInput = cardNumberInput;
        this.expiryDateInput = expiryDateInput;
        this.cvcInput = cvcInput;
        this.countryInput = countryInput;
        this.postalCodeInput = postalCodeInput;
    }

    public abstract void setViewModel(AddPaymentMethodViewModel viewModel);

    public AddPaymentMethodViewModel getViewModel() {
        return viewModel;
    }
}
