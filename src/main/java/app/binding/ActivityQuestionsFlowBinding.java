package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.faq.QuestionsFlowViewModel;

/** The questions screen's layout (activity_questions_flow): the host of its flow, bound to its view model. */
public abstract class ActivityQuestionsFlowBinding extends TaggedRootBinding {

    protected QuestionsFlowViewModel viewModel;

    protected ActivityQuestionsFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setViewModel(QuestionsFlowViewModel viewModel);

    public QuestionsFlowViewModel getViewModel() {
        return viewModel;
    }
}
