/*
 * Sets up the search page's first screen. The view model is scoped to the host activity. The
 * button, the input's editor action and a tap on a hot-word row all go through one lambda that
 * calls viewModel.search. The hot-word list follows viewModel.hotwords for as long as the view
 * lives.
 */
package app.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.databinding.FragmentSearchBinding
import app.widget.recycler.MultiTypeAdapter
import core.framework.ui.base.page.host.PageHostActivity

/** The search page's first page: an input with its search action, and the hot words; a tap on one searches it. */
class SearchFragment : Fragment() {
    lateinit var binding: FragmentSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        // The cast throws ClassCastException if the host activity is not a PageHostActivity.
        val search = { keyword: String -> viewModel.search(keyword, requireActivity() as PageHostActivity) }
        val words = MultiTypeAdapter().apply { register(SearchItem::class, SearchAdapter { item -> item?.let { search(it.text) } }) }
        binding.hotList.layoutManager = LinearLayoutManager(requireContext())
        binding.hotList.adapter = words
        binding.searchButton.setOnClickListener { search(binding.searchInput.text.toString()) }
        // Returning true consumes every editor action, whatever its action id.
        binding.searchInput.setOnEditorActionListener { _, _, _ -> search(binding.searchInput.text.toString()); true }
        // A null result or null data shows an empty list, and each update redraws the whole list.
        viewModel.hotwords.observe(viewLifecycleOwner) { words.items = it?.data.orEmpty(); words.notifyDataSetChanged() }
    }
}
