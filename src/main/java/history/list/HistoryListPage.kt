/*
 * Base fragment for the history lists, generic over the list view model it binds. Creating the
 * view inflates the data-bound layout and wires the adapter to the view model's selection handler.
 * It then adds a scroll listener that requests further pages and starts the initial load. Each
 * later resume calls refresh. Paging depends on the view model's loadingJob and isLastPageLoaded
 * to decide when another page may be requested.
 */
package history.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryListPageBinding
import app.di.BaseFragment
import history.HistoryAdapter
import com.limolabs.hamiltoncab.R

abstract class HistoryListPage<T : HistoryListViewModel>(modelClass: Class<T>) :
    BaseFragment<T>(modelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<HistoryListPageBinding>(
            inflater,
            R.layout.fragment_history_list_page,
            container,
            false
        )
        val adapter = HistoryAdapter(viewModel::onItemSelected)
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed, even while the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The layout's RecyclerView must use a LinearLayoutManager; any other manager
                // throws ClassCastException on the first scroll.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pageViewModel = viewModel
                val itemCount = layoutManager.itemCount
                val childCount = layoutManager.childCount
                // Example: 50 items, 8 shown and the first visible at position 32 gives 42 <= 42,
                // so a load is considered; at position 31 it is not.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Load the next page once the list is scrolled to within 10 items of its end
                if (itemCount - childCount <= firstVisibleItemPosition + 10) {
                    val loadingJob = pageViewModel.loadingJob
                    // The next page is requested only when a loading job exists, it is not active
                    // and the last page is not yet loaded. A null job requests nothing.
                    if (loadingJob != null && !loadingJob.isActive && !pageViewModel.isLastPageLoaded) {
                        pageViewModel.loadNextPage()
                    }
                }
            }
        })
        // Runs on every view creation, after the scroll listener is attached.
        viewModel.loadInitialItems()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the view is created.
        viewModel.refresh()
    }
}
