/*
 * Shows the tips strip: it inflates the layout and links it to the view model. It passes the view
 * model's tips to a TipsAdapter as a provider, so the list always shows the view model's current
 * tips when it rebinds.
 */
package tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import bookingbinding.FragmentTipsStripBinding
import com.limolabs.hamiltoncab.booking.R
import androidx.databinding.DataBindingUtil

class TipsFragment : BaseFragment<TipsViewModel>(TipsViewModel::class.java) {
    lateinit var binding: FragmentTipsStripBinding
    lateinit var tipsAdapter: TipsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips_strip, container, false)
        tipsAdapter = TipsAdapter(
            tipsProvider = viewModel::tips
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.tipsList.adapter = tipsAdapter
        return binding.root
    }
}
