/*
 * Binds one footer row to a LoadMoreFooter and switches between a progress view and a retry view
 * by its failed flag. The holder finds both views once when the row is created. Each bind then
 * sets their visibility and the retry listener afresh.
 */
package loadmore.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import loadmore.model.LoadMoreFooter
import net.gandroidkuj.ujbctseasy.R

/** Shows the list's footer: a spinner while more loads, a retry after a failed load (a tap hands on to [retry]). */
class LoadMoreFooterBinder(owner: Fragment, private val retry: View.OnClickListener) :
    BaseItemViewDelegate<LoadMoreFooter, LoadMoreFooterBinder.FooterHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterHolder =
        FooterHolder(inflater.inflate(R.layout.load_more_footer, parent, false))

    override fun onBindViewHolder(holder: FooterHolder, item: LoadMoreFooter) {
        // Exactly one of the two views shows: failed shows retry and hides progress, and otherwise
        // the reverse.
        holder.progress.visibility = if (item.failed) View.GONE else View.VISIBLE
        holder.retryView.visibility = if (item.failed) View.VISIBLE else View.GONE
        // Clearing the listener when the load has not failed keeps a reused holder from still
        // answering taps on a hidden retry view.
        holder.retryView.setOnClickListener(if (item.failed) retry else null)
    }

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: View = view.findViewById(R.id.load_more_progress)
        val retryView: View = view.findViewById(R.id.load_more_retry)
    }
}
