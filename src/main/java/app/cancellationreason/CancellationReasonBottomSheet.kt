/*
 * Abstract bottom sheet listing a view model's cancellation reasons: onCreateView inflates the
 * data-bound layout, wires it to the view model and the list adapter, and starts loading.
 * Cancelling the sheet becomes a dismiss request on the view model, and each resume, the first
 * included, then asks it to refresh.
 */
package app.cancellationreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cancellationreason.CancellationReasonListBinding
import app.di.BaseBottomSheetFragment
import com.limolabs.hamiltoncab.R

abstract class CancellationReasonBottomSheet<T: CancellationReasonListViewModel>(
    clazz: Class<T>
) : BaseBottomSheetFragment<T>(clazz) {

    /**
     * Set only in onCreateView; reading it earlier throws.
     */
    lateinit var adapter: CancellationReasonAdapter
    lateinit var binding: CancellationReasonListBinding

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cancellation_reason_list_bottom_sheet,
            container,
            false
        )

        adapter = CancellationReasonAdapter(optionsProvider(viewModel))

        // Without a lifecycle owner, LiveData used in the layout would not update the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter

        observeUiState(viewModel.uiState)
        viewModel.load()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
