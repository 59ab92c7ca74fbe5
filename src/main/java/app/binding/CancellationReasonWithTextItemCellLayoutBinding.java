/*
 * Keeps the "other" reason's radio label and text field in step with the reason in both
 * directions: executeBindings pushes text and selection to the views, and a text watcher writes
 * edits back into the reason. Both directions compare before writing, so the rebind's own setText
 * does not come back as an edit.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import java.util.Objects;

import app.cancellationreason.CancellationReason;

/**
 * Binds cancellation_reason_with_text_item_cell_layout to the "other" reason: the label, checked
 * while picked, and its text both ways; an edit of the picked reason's text picks it again, so the
 * submit button follows the text's validity.
 */
public class CancellationReasonWithTextItemCellLayoutBinding extends CancellationReasonTextBinding {

    public CancellationReasonWithTextItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CancellationReasonWithTextItemCellLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the radio label, used both as reason and as reasonItem; index 2 is the text
        // field; index 0 only has its tag cleared.
        super(bindingComponent, root, 0, (View) bindings[1], (EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        reason.setTag(null);
        other.setTag(null);
        root.setTag(R.id.dataBinding, this);
        other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CancellationReason reason = data;
                // With no reason bound, or text already equal (as right after executeBindings sets
                // it), nothing is written and no click is sent.
                if (reason == null || Objects.equals(reason.getOtherText(), s.toString())) {
                    return;
                }
                reason.setOtherText(s.toString());
                // Only a picked reason re-runs its click listener; an unpicked one just keeps the
                // new text until it is picked.
                if (reason.isSelected()) {
                    reason.getClickListener().invoke(reason);
                }
            }
        });
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        CancellationReason data = this.data;
        ((RadioButton) reason).setText(data == null ? null : data.getText());
        ((RadioButton) reason).setChecked(data != null && data.isSelected());
        String text = data == null ? null : data.getOtherText();
        // A null text counts as empty, so an empty field stays as it is; writing only when the
        // text differs avoids resetting a field being typed in.
        if (!Objects.equals(other.getText().toString(), text == null ? "" : text)) {
            other.setText(text);
        }
    }
}
