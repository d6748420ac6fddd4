/*
 * Holds one int constant, zero, set in a static block that also runs a series of decode calls on
 * empty byte arrays. The block runs once, on the first read of DEFAULT_FLAGS or any other first
 * active use of the class, such as the read in GlUtil.loadTexture.
 */
package app.gl.util;

import app.common.codec.ByteStringCodec;
import lib.codec.StringDecoder;

public class GlConstants {

    /**
     * A blank final assigned in the static block, so it is not a compile-time constant and reads
     * of it are not inlined into callers.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // decoded values are not kept
        ByteStringCodec.decode(new byte[]{}, 175);
        StringDecoder.decode(new byte[]{}, 8);
        StringDecoder.decode(new byte[]{}, 229);
        StringDecoder.decode(new byte[]{}, 99);
        ByteStringCodec.decode(new byte[]{}, 160);
        StringDecoder.decode(new byte[]{}, 66);
        StringDecoder.decode(new byte[]{}, 170);
        StringDecoder.decode(new byte[]{}, 60);
        StringDecoder.decode(new byte[]{}, 221);
        StringDecoder.decode(new byte[]{}, 115);
        ByteStringCodec.decode(new byte[]{}, 153);
        StringDecoder.decode(new byte[]{}, 58);
        ByteStringCodec.decode(new byte[]{}, 200);
        StringDecoder.decode(new byte[]{}, 206);
        StringDecoder.decode(new byte[]{}, 67);
        ByteStringCodec.decode(new byte[]{}, 92);
        ByteStringCodec.decode(new byte[]{}, 159);
        ByteStringCodec.decode(new byte[]{}, 71);
        ByteStringCodec.decode(new byte[]{}, 189);
        ByteStringCodec.decode(new byte[]{}, 116);
        ByteStringCodec.decode(new byte[]{}, 210);
    }
}
