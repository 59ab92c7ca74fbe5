/*
 * Shows the questions-flow screen by inflating its layout with data binding and connecting it to
 * the view model that the base activity supplies.
 */
package com.belronex.passengerapp.presentation.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import app.binding.ActivityQuestionsFlowBinding
import app.faq.BaseViewModelActivity
import app.faq.QuestionsFlowViewModel

class QuestionsFlowActivity :
    BaseViewModelActivity<QuestionsFlowViewModel>(
        QuestionsFlowViewModel::class.java
    ) {

    lateinit var binding: ActivityQuestionsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_questions_flow, null, false)
        // Lets LiveData expressions in the layout observe changes, which they cannot do without an
        // owner.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        viewModel.start()
    }
}
