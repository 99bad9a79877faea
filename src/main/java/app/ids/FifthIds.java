/*
 * Holds four consecutive int constants, inlined into callers when they compile.
 */
package app.ids;

public final class FifthIds
{
    public final static int firstId = 2131427331;
    public final static int secondId = 2131427332;
    public final static int thirdId = 2131427333;
    public final static int fourthId = 2131427334;
}
