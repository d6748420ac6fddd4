package loadmore.model

/** The list's last row: more is loading, or the load [failed] and may be retried. */
class LoadMoreFooter(val failed: Boolean = false)
