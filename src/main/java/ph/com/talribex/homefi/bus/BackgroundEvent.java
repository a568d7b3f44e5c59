/*
 * Bus event with a single flag; the lifecycle tracker posts it set to true when the app goes to
 * the background.
 */
package ph.com.talribex.homefi.bus;

public class BackgroundEvent {
  private boolean backgrounded;

  public void setBackgrounded(boolean backgrounded) {
    this.backgrounded = backgrounded;
  }

  public boolean isBackgrounded() {
    return backgrounded;
  }
}
