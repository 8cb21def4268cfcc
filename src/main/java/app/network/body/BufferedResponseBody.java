/*
 * Response body that forwards type, length and close to the wrapped body. Reads go through a
 * buffered source built once around an exception-catching wrapper of the delegate's source.
 */
package app.network.body;

import forwarding.ExceptionCatchingSource;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import streams.BufferingSource;
import streams.ReadableSource;

import util.EmptySerializers;

public final class BufferedResponseBody extends ResponseBody {
    public final Object delegate;
    public final BufferingSource bufferedSource;
    public Serializable cachedValue;

    public BufferedResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
        // Built in the constructor, so every source() call returns the same buffer and bytes
        // already buffered are not lost between calls.
        this.bufferedSource = EmptySerializers.buffer(new ExceptionCatchingSource(this, delegate.source()));
    }

    @Override
    public final MediaType contentType() {
        return ((ResponseBody) delegate).contentType();
    }

    @Override
    public final long contentLength() {
        return ((ResponseBody) delegate).contentLength();
    }

    @Override
    public final ReadableSource source() {
        return (ReadableSource) bufferedSource;
    }

    @Override
    public final void close() {
        ((ResponseBody) delegate).close();
    }
}
