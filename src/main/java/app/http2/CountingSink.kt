/*
 * Wraps an output sink, forwards writes, flushes, closes and timeouts to it, and keeps a running
 * total of the bytes passed to write.
 */
package app.http2

import bytes.ByteSink
import bytes.OutputSink
import bytes.SinkBuffer
import bytes.Timeout

class CountingSink(delegate: OutputSink) : ByteSink {
    var bytesWritten = 0L

    val delegate: ByteSink = delegate

    override fun write(source: SinkBuffer, byteCount: Long) {
        delegate.write(source, byteCount)
        // The count is added only after the delegate write returns, so a write that throws is not
        // counted.
        bytesWritten += byteCount
    }

    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
