/*
 * Base fragment for the tip entry screen, generic over the tip view model it receives.
 * onCreateView inflates the binding, wires the toolbar, menu and cash tab listeners, installs a
 * watcher that reformats typed text through the view model, observes three LiveData streams and
 * then calls load. The watcher detaches itself while it rewrites the field, so its own setText
 * does not fire it again. formattedText keeps the last formatted string and serves as the
 * comparison guard and as the previous text passed to the masks. updateOkMenuItem enables OK from
 * the view model's loaded, current and validated values.
 */
package ui.settip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SetTipBinding
import app.di.BaseFragment
import app.model.TipType
import app.util.TextWatcherAdapter
import app.util.ViewUtils
import com.limolabs.hamiltoncab.R

abstract class BaseSetTipFragment<T : SetTipViewModel>(viewModelClass : Class<T>) : BaseFragment<T>(viewModelClass) {

    /**
     * Holds the last text the watcher produced, and is cleared when the input goes blank.
     */
    @JvmField var formattedText = ""
    lateinit var binding: SetTipBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_tip, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(TipsClickListener(this, 0))
        binding.toolbar.inflateMenu(R.menu.menu_tips_activity)
        binding.toolbar.setOnMenuItemClickListener(TipTypeMenuListener(this, 0))
        binding.cashTab.setOnClickListener(TipsClickListener(this, 1))
        binding.fragmentSetTipEnteredTip.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (formattedText != sequence) {
                    // The listener is removed before setText below, which would otherwise call
                    // onTextChanged again recursively.
                    binding.fragmentSetTipEnteredTip.removeTextChangedListener(this)
                    if (sequence != null) {
                        if (sequence.isNotBlank()) {
                            when (viewModel.selectedTipType) {
                                // The mask gets the previous formatted text and the raw input. A
                                // null result leaves formattedText unchanged, so the setText below
                                // puts the previous value back and rejects the keystroke.
                                TipType.CURRENCY -> viewModel.formatCurrencyAmount(formattedText, sequence.toString())?.let {
                                    formattedText = it
                                }
                                TipType.PERCENTAGE -> viewModel.formatPercentageAmount(formattedText, sequence.toString())?.let {
                                    formattedText = it
                                }
                                else -> {}
                            }
                            binding.fragmentSetTipEnteredTip.setText(formattedText)
                            // setText puts the cursor at the start, so it is moved to the end to
                            // keep typing natural.
                            binding.fragmentSetTipEnteredTip.setSelection(binding.fragmentSetTipEnteredTip.length())
                        } else {
                            // For blank input the field is left blank, but the view model is fed
                            // "0" so its amounts and displayedAmount follow.
                            formattedText = ""
                            when (viewModel.selectedTipType) {
                                TipType.CURRENCY -> viewModel.formatCurrencyAmount(enteredAmount = "0")
                                TipType.PERCENTAGE -> viewModel.formatPercentageAmount(enteredAmount = "0")
                                else -> {}
                            }
                        }
                    }
                    // The listener is attached again on every path, including a null sequence.
                    binding.fragmentSetTipEnteredTip.addTextChangedListener(this)
                }
            }
        })
        // The integer passed to each observer tells the three streams apart.
        viewModel.displayedAmount.observe(viewLifecycleOwner, TipsObserver(this, 0))
        viewModel.navigateEvent.observe(viewLifecycleOwner, TipsObserver(this, 1))
        viewModel.updateEvent.observe(viewLifecycleOwner, TipsObserver(this, 2))
        // load runs after the observers are attached, so the values it posts reach them.
        viewModel.load()
        return binding.root
    }

    override fun onPause() {
        // The keyboard is hidden while the view is still attached, before super.onPause.
        ViewUtils.hideKeyboard(binding.fragmentSetTipEnteredTip)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onTrackPageView()
    }

    /**
     * Enables the OK action only when the tip was changed and the new value is valid.
     */
    fun updateOkMenuItem() {
        val menuItem = binding.toolbar.menu.findItem(R.id.menu_ok)
        menuItem?.let {
            val record = viewModel
            var enabled = true
            // If the type and amount are unchanged, OK is disabled. For example, a loaded CURRENCY
            // tip of 5.0 with a current amount of 5.0 disables it. Otherwise the validator result
            // for the selected type decides, and a null or other type gives false.
            if (record.selectedTipType == record.loadedTipType && record.loadedTipAmount == record.currentTipAmount) {
                enabled = false
            } else when (record.selectedTipType) {
                TipType.CURRENCY -> record.tipValidator.isCurrencyTipValid(record.parseCurrencyAmount())
                // A percentage with decimals, such as "12.5", turns into null through toIntOrNull
                // before it reaches the validator.
                TipType.PERCENTAGE -> record.tipValidator.isPercentageTipValid(record.percentageAmount?.toIntOrNull())
                else -> false
            }.also { enabled = it }
            it.isEnabled = enabled
        }
    }

}
