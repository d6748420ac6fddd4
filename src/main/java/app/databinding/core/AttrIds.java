/*
 * Exposes a single-entry array of framework attribute ids as a shared constant.
 */
package app.databinding.core;

public final class AttrIds {
  // android.R.attr.textSize
  public static final int[] attrIds = {16842901};
}
