/*
 * Supplies a Fragment that may be null, so callers must handle absence.
 */
package app.fragment.provider

import androidx.fragment.app.Fragment

interface FragmentSupplier {
    val fragment:Fragment?
}
