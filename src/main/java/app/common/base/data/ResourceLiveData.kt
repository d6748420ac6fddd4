package app.common.base.data

import androidx.lifecycle.MutableLiveData
import app.base.core.arch.common.model.SearchResource

/** A live value that is loading, loaded or failed. */
open class ResourceLiveData<T> : MutableLiveData<SearchResource<T>>()
