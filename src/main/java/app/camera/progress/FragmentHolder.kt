package app.camera.progress

/** The progress dialog that [ProgressObserver] shows the progress in. */
class FragmentHolder(val fragment: AdDialogFragment)
