package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_questions_flow: its tagged root. */
public class ActivityQuestionsFlowBinding2 extends TaggedRootBinding {

    public ActivityQuestionsFlowBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
