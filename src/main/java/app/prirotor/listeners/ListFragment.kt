package app.prirotor.listeners

import androidx.fragment.app.Fragment

/**
 * The hot list page that [com.vellafen.apiimpl.news.ui.hot.HotNewsActivity] shows (its source and url in the
 * arguments). Its list, binding and view model are not in the tree: the page shows nothing yet.
 */
class ListFragment : Fragment()
