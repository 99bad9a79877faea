// Stand-in for the chat SDK's resource class zendesk.chat.R (the SDK is not served here). In an app
// build a library's R holds the app's merged ids, so each id is the app's id of the same name.
package zendesk.chat;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int text = com.dravono.bnext.R.id.text;
  }
}
