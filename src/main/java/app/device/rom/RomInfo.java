/*
 * Returns a ROM-dependent system value as a string. It chooses a key based on which vendor check
 * passes, then calls a declared Build method that is looked up by reflection and cached. An empty
 * result, or one equal to a single filtered value, comes back as an empty string. The static block
 * makes decoder calls whose results are discarded.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.platform.os.rom.RomChecks;
import app.util.codec.text.internal.ByteStringCodec;
import shared.text.StringDecoder;

/**
 * Reads a ROM-specific value through a reflected {@link Build} method.
 */
public class RomInfo {
    /**
     * Cached reflected method; it stays null if the lookup fails, so each later call repeats the
     * lookup.
     */
    public Method systemPropertyMethod;

    static {
        StringDecoder.decode(new byte[]{}, 6);
        StringDecoder.decode(new byte[]{}, 62);
        ByteStringCodec.decode(new byte[]{}, 99);
        StringDecoder.decode(new byte[]{}, 29);
    }

    /**
     * Gets the ROM name for the detected ROM type.
     * Returns an empty string when the value is missing or equals the filtered value.
     */
    public String getRomName() {
        // The checks run in order, so a later match overwrites an earlier one. If none match, the
        // empty key is still passed to the method.
        String romKey = "";
        if (RomChecks.isXiaomi()) romKey = ByteStringCodec.decode(new byte[]{}, 225);
        if (RomChecks.isHuawei()) romKey = StringDecoder.decode(new byte[]{}, 201);
        if (RomChecks.isOppo()) romKey = StringDecoder.decode(new byte[]{}, 68);
        if (RomChecks.isMeizu()) romKey = ByteStringCodec.decode(new byte[]{}, 225);
        
        // Look up the reflected method once
        if (systemPropertyMethod == null) {
            synchronized (this) {
                // Checks again inside the lock, so callers that waited on it do not repeat the
                // lookup once another caller has cached the method.
                if (systemPropertyMethod == null) {
                    Method m = null;
                    try {
                        m = Build.class.getDeclaredMethod(
                                ByteStringCodec.decode(new byte[]{}, 243), 
                                String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    if (m != null) {
                        // Made accessible before caching so the invoke below can call it from
                        // outside Build.
                        m.setAccessible(true);
                        systemPropertyMethod = m;
                    }
                }
            }
        }
        
        String result = "";
        if (systemPropertyMethod != null) {
            try {
                // Passes a null receiver, which only works for a static method; a return value
                // that is not a String would throw ClassCastException at the cast.
                Object val = systemPropertyMethod.invoke(null, romKey);
                if (val != null) result = (String) val;
            } catch (IllegalAccessException e) {
                // On a reflection failure the trace is printed and the result stays empty.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        
        // Filter out invalid results
        if (TextUtils.isEmpty(result) || ByteStringCodec.decode(new byte[]{}, 113).equals(result)) {
            // Null or empty results, and results equal to the decoded comparison value, both
            // collapse to the returned empty string.
            result = "";
        }
        
        return result;
    }
}
