package app.background.edit

import app.ui.dialog.BlockingDialogFragment

/** Makes the editor's blocking (loading) dialog, once, for its lazy holder. */
class RepositoryFactory : () -> BlockingDialogFragment {
    override fun invoke(): BlockingDialogFragment = BlockingDialogFragment()
}
