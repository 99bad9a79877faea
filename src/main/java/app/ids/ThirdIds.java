/*
 * Holds three int constants; callers inline them, so edits need their recompilation.
 */
package app.ids;

public final class ThirdIds
{
    public final static int firstId = 2131099682;
    public final static int secondId = 2131099684;
    public final static int thirdId = 2131099685;
}
