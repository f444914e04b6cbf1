/*
 * Wraps another InputStream and hands reads, skip, mark, reset and close straight to it; only
 * available() answers from this class, using the length given at construction.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;

public class LengthLimitedInputStream extends InputStream {
    /**
     * Underlying stream; close() closes it too.
     */
    private final InputStream wrapped;
    private final int length;

    public LengthLimitedInputStream(InputStream wrapped, int length) {
        this.wrapped = wrapped;
        this.length = length;
    }

    /**
     * Returns the same value on every call, however many bytes have been read or skipped.
     */
    public int available() {
        return length;
    }

    public void close() throws IOException { wrapped.close(); }

    public void mark(int readLimit){ wrapped.mark(readLimit); }

    public boolean markSupported() { return wrapped.markSupported(); }

    public int read() throws IOException {
        return wrapped.read();
    }

    public int read(byte [] b) throws IOException {
        return wrapped.read(b);
    }

    public int read(byte [] b, int off, int len) throws IOException {
        return wrapped.read(b, off , len);
    }

    public void reset() throws IOException { wrapped.reset(); }

    public long skip(long n) throws IOException {
        return wrapped.skip(n);
    }

}
