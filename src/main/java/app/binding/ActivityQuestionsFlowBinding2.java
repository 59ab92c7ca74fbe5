package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.faq.QuestionsFlowViewModel;

/** Binds activity_questions_flow: its tagged root hosts the flow; the layout shows nothing from the view model. */
public class ActivityQuestionsFlowBinding2 extends ActivityQuestionsFlowBinding {

    public ActivityQuestionsFlowBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(QuestionsFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof QuestionsFlowViewModel) {
            setViewModel((QuestionsFlowViewModel) variable);
            return true;
        }
        return false;
    }
}
