/*
 * Shares a static version code, starting at zero, and a logger created once at class load from a
 * decoded name.
 */
package app.device.rom;

import app.log.EventLogger;
import shared.text.StringDecoder;

public class ServiceHolder {

    public static int versionCode = 0;

    public static EventLogger.AdLogger serviceProxy =
            EventLogger.create(StringDecoder.decode(new byte[]{}, 106));
}
