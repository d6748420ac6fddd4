/*
 * Builds a FilterGroup2 from two asset texts read with GlUtil.readAssetText and passed to
 * FilterGroup2's constructor.
 */
package app.gl.filter.aspect;

import android.content.Context;

import app.gl.util.GlUtil;
import app.text.codec.xor.bytes.ByteStringDecoder;

public class OverlayFilter extends FilterGroup2{

    public OverlayFilter(Context context) {
        super(context,
                GlUtil.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 117)),
                GlUtil.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 220)));
    }
}
