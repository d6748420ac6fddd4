/*
 * Declares an empty view model that takes all behaviour from ApiViewModel.
 */
package app.fragment.switcher

import app.base.ApiViewModel

class PageViewModel : ApiViewModel() {
}
