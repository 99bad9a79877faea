package crypto.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.spongycastle.crypto.Digest;

/**
 * Input stream that calls update on a Digest as information is read.
 */
public class DigestInputStream
    extends FilterInputStream
{
    /**
     * Receives every byte that passes through; the stream never finalizes it.
     */
    protected Digest   digest;

    /**
     * Create a Digest Stream from the passed in InputStream and Digest
     * @param stream the input stream to be read.
     * @param digest the digest object to be updated as we go.
     */
    public DigestInputStream(
        InputStream  stream,
        Digest       digest)
    {
        super(stream);
        
        this.digest = digest;
    }

    /**
     * read a byte and digest it.
     * @return the byte just read.
     */
    @Override
    public int read()
        throws IOException
    {
        // A negative result means end of stream, and nothing is digested then.
        int b = in.read();
        if (b >= 0)
        {
            digest.update((byte)b);
        }
        return b;
    }

    /**
     * read a block of bytes and digest.
     * @param b the byte array.
     * @param off the offset to start reading and digesting.
     * @param len the number of bytes to read and digest.
     */
    @Override
    public int read(
        byte[]  b,
        int     off,
        int     len)
        throws IOException
    {
        // Only the n bytes actually read, starting at off, are digested; results of -1 or 0 add
        // nothing.
        int n =  in.read(b, off, len);
        if (n > 0)
        {
            digest.update(b, off, n);
        }
        return n;
    }
}
