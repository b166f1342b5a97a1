package com.pelrora.sercurity.internet.netcut.network.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * An HTTP response body read in chunks, as NetUtils.readStreamToString does.
 */
public class HttpResponse {
    private final InputStream body;

    public HttpResponse(InputStream body) {
        this.body = body;
    }

    /**
     * Returns the number of bytes read into buf, or -1 at the end of the body.
     */
    public int read(byte[] buf) throws IOException {
        return body.read(buf);
    }
}
