/*
 * Holds four int constants spaced two apart; callers inline them when compiled.
 */
package app.ids;

public final class FourthIds
{
    public final static int firstId = 2131165273;
    public final static int secondId = 2131165275;
    public final static int thirdId = 2131165277;
    public final static int fourthId = 2131165279;
}
