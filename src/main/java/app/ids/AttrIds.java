/*
 * Holds two adjacent int constants; callers inline them at compile time.
 */
package app.ids;

public final class AttrIds
{
    public static final int firstId = 2130771980;
    public static final int secondId = 2130771981;
}
