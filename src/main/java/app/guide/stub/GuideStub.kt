/*
 * A view model type that adds nothing to BaseViewModel.
 */
package app.guide.stub

import ui.base.binding.BaseViewModel

class GuideStub : BaseViewModel()
