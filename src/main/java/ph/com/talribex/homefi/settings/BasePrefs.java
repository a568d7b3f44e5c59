package ph.com.talribex.homefi.settings;

import android.content.Context;

import ph.com.talribex.homefi.prefs.PrefsStore;

/**
 * Each put opens its own editor and commits at once, so a multi-value update is several separate
 * commits.
 */
public class BasePrefs {

  protected Context context;
  private PrefsStore store;

  public BasePrefs(Context c) {
    context = c;
    store = new PrefsStore(context);
  }

  public int getInt(String key, int defValue) {
    return store.getInt(key, defValue);
  }

  public long getLong(String key, long defValue) {
    return store.getLong(key, defValue);
  }

  /**
   * Only the String getter and setter synchronize on this instance; the other accessors do not.
   */
  public synchronized String getString2(String key, String defValue) {
    return store.getString(key, defValue);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return store.getBoolean(key, defValue);
  }

  public void putInt(String key, int value) {
    PrefsStore.Editor editor = store.edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public void putLong(String key, long value) {
    PrefsStore.Editor editor = store.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public synchronized void putString(String key, String value) {
    PrefsStore.Editor editor = store.edit();
    editor.putString(key, value);
    editor.commit();
  }

  public void putBoolean(String key, boolean value) {
    PrefsStore.Editor editor = store.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }
}
