package support.lifecycle

import androidx.lifecycle.Observer

/** The lifecycle library's observer, under the name that the app's observers implement. */
interface LiveDataObserver<T> : Observer<T>
