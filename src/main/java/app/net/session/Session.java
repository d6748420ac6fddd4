/*
 * Bundles a region, a newly created ServerConfig and an enabled flag that starts false. The region
 * comes from a decoded string, with a decoded fallback.
 */
package app.net.session;

import app.support.text.codec.bytes.ByteStringDecoder;
import strings.runtime.StringDecoder;

public class Session {
    public ServerConfig config;
    public String region;
    public boolean enabled;

    static {
        // Decodes strings at class load; the results are not used.
        ByteStringDecoder.decode(new byte[]{}, 63);
        StringDecoder.decode(new byte[]{}, 72);
        ByteStringDecoder.decode(new byte[]{}, 11);
    }

    public Session() {
        String region = StringDecoder.decode(new byte[]{}, 77);
        ServerConfig config = new ServerConfig();
        // An empty decoded region is replaced by the fallback, so region stays empty only if the
        // fallback is empty too.
        this.region = region.isEmpty() ? ByteStringDecoder.decode(new byte[]{}, 33) : region;
        this.config = config;
        this.enabled = false;
    }

    public ServerConfig getConfig() {
        return this.config;
    }
}
