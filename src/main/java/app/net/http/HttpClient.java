/*
 * Wraps OkHttp for synchronous GET and POST calls whose failures surface as
 * TencentCloudSDKException. The constructor sets timeouts in seconds on a builder that it keeps.
 * get2 and post2 build a Request and hand it to execute2, which builds a client from that builder
 * and runs the call on the calling thread. Interceptors added through addInterceptor apply to
 * every client built after that.
 */
package app.net.http;

import android.util.Log;

import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.support.text.codec.bytes.ByteStringDecoder;
import strings.runtime.StringDecoder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    public OkHttpClient.Builder clientBuilder;

    /**
     * The Integer parameters are unboxed, so a null timeout throws NullPointerException here.
     */
    public HttpClient(Integer connectTimeout, Integer readTimeout, Integer writeTimeout) {
        this.clientBuilder = (new OkHttpClient()).newBuilder();
        this.clientBuilder.connectTimeout((long)connectTimeout.intValue(), TimeUnit.SECONDS);
        this.clientBuilder.readTimeout((long)readTimeout.intValue(), TimeUnit.SECONDS);
        this.clientBuilder.writeTimeout((long)writeTimeout.intValue(), TimeUnit.SECONDS);
    }

    public Response get2(String url, Headers headers) throws TencentCloudSDKException {
        Request request;
        try {
            request = (new Request.Builder()).url(url).headers(headers).get().build();
        } catch (IllegalArgumentException e) {
            throw new TencentCloudSDKException(e.getClass().getName() + ByteStringDecoder.decode(new byte[]{}, 98) + e.getMessage());
        }
        return this.execute2(request);
    }

    public Response post2(String url, byte[] data, Headers headers) throws TencentCloudSDKException {
        // The media type comes from one header looked up by a decoded name in the caller's
        // headers, so the body type follows what the caller sent.
        MediaType mediaType = MediaType.parse(headers.get(StringDecoder.decode(new byte[]{}, 93)));
        Request request;
        try {
            Log.d(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 47) + url);
            request = (new Request.Builder()).url(url).post(RequestBody.create(mediaType, data)).headers(headers).build();
        } catch (IllegalArgumentException e) {
            throw new TencentCloudSDKException(e.getClass().getName() + ByteStringDecoder.decode(new byte[]{}, 226) + e.getMessage());
        }
        return this.execute2(request);
    }

    public Response execute2(Request request) throws TencentCloudSDKException {
        try {
            // A new OkHttpClient is built from the builder on every call, which is why
            // interceptors added later still apply. The caller owns the returned Response and must
            // close it.
            return this.clientBuilder.build().newCall(request).execute();
        } catch (IOException e) {
            throw new TencentCloudSDKException(e.getClass().getName() + StringDecoder.decode(new byte[]{}, 247) + e.getMessage());
        }
    }

    public void addInterceptor(Interceptor interceptor) {
        // Changes the builder's interceptor list directly. Clients that were already built are not
        // affected, but every later execute2 picks up the change.
        this.clientBuilder.interceptors().add(interceptor);
    }
}
