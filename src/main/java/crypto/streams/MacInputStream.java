package crypto.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.spongycastle.crypto.Mac;

/**
 * Feeds every byte read into the MAC; the stream never finalizes it.
 */
public class MacInputStream
    extends FilterInputStream
{
    protected Mac   mac;

    /**
     * Create a stream calculating the mac associated with the passed in Mac.
     * 
     * @param stream the input stream to read bytes from.
     * @param mac input mac.
     */
    public MacInputStream(
        InputStream stream,
        Mac         mac)
    {
        super(stream);

        this.mac = mac;
    }

    /**
     * @see FilterInputStream#read()
     */
    @Override
    public int read()
        throws IOException
    {
        int b = in.read();

        // Skipped at end of stream, when read returns -1.
        if (b >= 0)
        {
            this.mac.update((byte)b);
        }

        return b;
    }

    /**
     * @see FilterInputStream#read(byte[], int, int)
     */
    @Override
    public int read(
        byte[] b,
        int    off,
        int    len)
        throws IOException
    {
        // Only the bytes actually read are fed to the MAC; at end of stream n is -1.
        int n = in.read(b, off, len);

        if (n >= 0)
        {
            mac.update(b, off, n);
        }

        return n;
    }

}
