/*
 * Thin wrapper over the default shared preferences that reads values with caller-supplied defaults
 * and writes each value through its own editor with a synchronous commit. Callers pass the keys;
 * string reads and writes are synchronized on the instance, while the other types are not.
 */
package ph.com.talribex.homefi.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BasePrefs {

  protected Context context;
  private SharedPreferences store;

  /**
   * AppSettings passes the application context here.
   */
  public BasePrefs(Context c) {
    context = c;
    store = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public int getInt(String key, int defValue) {
    return store.getInt(key, defValue);
  }

  public long getLong(String key, long defValue) {
    return store.getLong(key, defValue);
  }

  public synchronized String getString(String key, String defValue) {
    return store.getString(key, defValue);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return store.getBoolean(key, defValue);
  }

  public void putInt(String key, int value) {
    SharedPreferences.Editor editor = store.edit();
    editor.putInt(key, value);
    // commit writes to storage before it returns, so a caller on the main thread waits for the
    // write; every put method works the same way.
    editor.commit();
  }

  public void putLong(String key, long value) {
    SharedPreferences.Editor editor = store.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public synchronized void putString(String key, String value) {
    SharedPreferences.Editor editor = store.edit();
    editor.putString(key, value);
    editor.commit();
  }

  public void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = store.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }
}
