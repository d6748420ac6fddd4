/*
 * Holds connection settings for each instance: endpoint, path and host strings decoded when an
 * instance is created, and a timeout that defaults to 60 seconds.
 */
package app.net.session;

import app.support.text.codec.bytes.ByteStringDecoder;
import strings.runtime.StringDecoder;

public class ServerConfig {
    public String endpoint = StringDecoder.decode(new byte[]{}, 225);
    public String path = ByteStringDecoder.decode(new byte[]{}, 110);
    public String host = ByteStringDecoder.decode(new byte[]{}, 43);
    public int timeoutSeconds = 60;

    static {
        // Decodes strings at class load; the results are not used.
        ByteStringDecoder.decode(new byte[]{}, 191);
        StringDecoder.decode(new byte[]{}, 73);
        ByteStringDecoder.decode(new byte[]{}, 85);
        StringDecoder.decode(new byte[]{}, 174);
    }

    /**
     * Only host and timeoutSeconds have getters; endpoint and path are read as public fields.
     */
    public String getHost() {
        return host;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
