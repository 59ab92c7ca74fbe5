/*
 * Binds six form fields to the view model's LiveData in both directions. executeBindings walks
 * slots 0 to 6: it re-registers each LiveData that field(index) returns and copies its value into
 * the matching view, with slot 6 feeding the postal-code hint. Typed text flows back through
 * watchers that bindBack adds; they look up the LiveData at each edit, so they follow whatever
 * model is current. setViewModel marks bit 7, the bit just above the seven slot bits.
 */
package app.binding;

import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.limolabs.hamiltoncab.R;

import app.addpaymentmethod.AddPaymentMethodViewModel;
import app.util.TextWatcherAdapter;

/**
 * Binds fragment_add_payment_method both ways to the AddPaymentMethodViewModel: each field shows
 * its LiveData and writes what is typed back into it; the postal code's hint is postalCodeLabel.
 */
public class FragmentAddPaymentMethodBinding2 extends FragmentAddPaymentMethodBinding {

    public FragmentAddPaymentMethodBinding2(DataBindingComponent bindingComponent, View root) {
        // Views are found by id rather than through mapBindings; the seven observed slots are six
        // field texts and the postal-code label.
        super(bindingComponent, root, 7, root.findViewById(R.id.toolbar), root.findViewById(R.id.progress),
                root.findViewById(R.id.name_input), root.findViewById(R.id.card_number_input),
                root.findViewById(R.id.expiry_date_input), root.findViewById(R.id.cvc_input),
                root.findViewById(R.id.country_input), root.findViewById(R.id.postal_code_input));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These indices must match field's switch: 0 name, 1 number, 2 expiry, 3 security code, 4
        // country, 5 postal code.
        bindBack(nameInput, 0);
        bindBack(cardNumberInput, 1);
        bindBack(expiryDateInput, 2);
        bindBack(cvcInput, 3);
        bindBack(countryInput, 4);
        bindBack(postalCodeInput, 5);
        // Every bit is set, so the first pass binds every view, even while the model is still
        // null.
        invalidateAll();
    }

    /** The two-way half: typed text goes into the field's LiveData. */
    private void bindBack(EditText field, int index) {
        field.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable text) {
                MutableLiveData<String> data = field(index);
                String value = text == null ? null : text.toString();
                // Equal values are skipped, so a watcher fired by the rebind's own setText does
                // not write the same value back.
                if (data != null && !java.util.Objects.equals(data.getValue(), value)) {
                    // LiveData.setValue must run on the main thread; text watchers are called on
                    // that thread.
                    data.setValue(value);
                }
            }
        });
    }

    private MutableLiveData<String> field(int index) {
        AddPaymentMethodViewModel model = viewModel;
        // With no model every index gives null, so the watchers write nothing and the rebind puts
        // null text in every view.
        if (model == null) {
            return null;
        }
        switch (index) {
            case 0: return model.getCardholderName();
            case 1: return model.getCardNumber();
            case 2: return model.getExpiryDate();
            case 3: return model.getSecurityCode();
            case 4: return model.getCountryName();
            case 5: return model.getPostalCode();
            // Index 6, and any larger index, gives the postal-code label.
            default: return model.getPostalCodeLabel();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof AddPaymentMethodViewModel) {
            setViewModel((AddPaymentMethodViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddPaymentMethodViewModel viewModel) {
        this.viewModel = viewModel;
        // The seven slots use bits 0 to 6, so the model takes 1L << 7, which is 128.
        changed(1L << 7);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but not read, so every pass rebinds all seven slots.
        takeFlags();
        TextView[] views = {nameInput, cardNumberInput, expiryDateInput, cvcInput, countryInput, postalCodeInput};
        for (int i = 0; i < 7; i++) {
            LiveData<String> data = field(i);
            updateLiveDataRegistration(i, data);
            String value = data == null ? null : data.getValue();
            // views holds six entries, so i = 6 takes the else branch and sets the hint.
            if (i < views.length) {
                // TextViewBindingAdapter.setText skips text that has not changed, so a rebind does
                // not reset a field being typed in.
                TextViewBindingAdapter.setText(views[i], value);
            } else {
                postalCodeInput.setHint(value);
            }
        }
    }
}
