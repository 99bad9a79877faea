package crypto.streams;

import java.io.IOException;
import java.io.OutputStream;

import org.spongycastle.crypto.Digest;

/**
 * A write-only sink: bytes are digested, never stored or passed on.
 */
public class DigestOutputStream
    extends OutputStream
{
    protected Digest digest;

    /**
     * Create a stream calculating the digest associated with the passed in digest.
     * 
     * @param digest input digest.
     */
    public DigestOutputStream(
        Digest digest)
    {
        this.digest = digest;
    }

    /**
     * Return the result of the digest associated with this stream.
     *
     * @return the computed digest of the stream
     */
    public byte[] computeDigest()
    {
        // The buffer is sized by the digest's output length.
        byte[] digest = new byte[this.digest.getDigestSize()];

        // doFinal also resets the digest, so a second call covers only bytes written afterwards.
        this.digest.doFinal(digest, 0);

        return digest;
    }

    /**
     * Write the update byte to the digest.
     *
     * @param b the update byte.
     */
    @Override
    public void write(
        int b)
        throws IOException
    {
        // Only the low eight bits of b are used.
        digest.update((byte)b);
    }

    /**
     * Write len bytes to the data digest.
     *
     * @param b the buffer to update from.
     * @param off the offset in buffer to start from.
     * @param len the number of bytes to update.
     */
    @Override
    public void write(
        byte[] b,
        int     off,
        int     len)
        throws IOException
    {
        digest.update(b, off, len);
    }
}
