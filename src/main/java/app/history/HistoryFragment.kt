package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.FragmentHistoryListBinding
import com.limolabs.hamiltoncab.R
import history.HistoryPagerAdapter

/** The ride history's first screen: its tabs (your rides, upcoming, cancelled), each a page of rides. */
class HistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentHistoryListBinding>(inflater, R.layout.fragment_history_list, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.pager.adapter = HistoryPagerAdapter(context, childFragmentManager)
        // Every tab's page is made (and loads its rides) with the history, not only the one shown and its neighbour.
        binding.pager.offscreenPageLimit = HistoryPagerAdapter.Tab.values().size - 1
        binding.tabs.setupWithViewPager(binding.pager)
        return binding.root
    }
}
