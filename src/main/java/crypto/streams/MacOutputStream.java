package crypto.streams;

import java.io.IOException;
import java.io.OutputStream;

import org.spongycastle.crypto.Mac;

/**
 * A write-only sink: bytes update the MAC and go nowhere else.
 */
public class MacOutputStream
    extends OutputStream
{
    protected Mac mac;

    /**
     * Create a stream calculating the mac associated with the passed in Mac.
     * 
     * @param mac input mac.
     */
    public MacOutputStream(
        Mac mac)
    {
        this.mac = mac;
    }

    /**
     * @see OutputStream#write(int)
     */
    @Override
    public void write(
        int b)
        throws IOException
    {
        // Only the low eight bits of b are used.
        mac.update((byte)b);
    }

    /**
     * @see OutputStream#write(byte[], int, int)
     */
    @Override
    public void write(
        byte[]  b,
        int     off,
        int     len)
        throws IOException
    {
        mac.update(b, off, len);
    }
}
