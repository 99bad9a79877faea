/*
 * Holds two int constants two apart; callers inline them when compiled.
 */
package app.ids;

public final class SecondIds
{
    public static final int firstId = 2130969017;
    public static final int secondId = 2130969019;
}
