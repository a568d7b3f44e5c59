package ph.com.talribex.homefi.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The store under every setting: the app's default SharedPreferences.
 */
public class PrefsStore {

  private final SharedPreferences preferences;

  public PrefsStore(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public int getInt(String key, int defValue) {
    return preferences.getInt(key, defValue);
  }

  public long getLong(String key, long defValue) {
    return preferences.getLong(key, defValue);
  }

  public String getString(String key, String defValue) {
    return preferences.getString(key, defValue);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return preferences.getBoolean(key, defValue);
  }

  public Editor edit() {
    return new Editor(preferences.edit());
  }

  /**
   * Collects changes until commit writes them.
   */
  public static class Editor {

    private final SharedPreferences.Editor editor;

    Editor(SharedPreferences.Editor editor) {
      this.editor = editor;
    }

    public void putInt(String key, int value) {
      editor.putInt(key, value);
    }

    public void putLong(String key, long value) {
      editor.putLong(key, value);
    }

    public void putString(String key, String value) {
      editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
      editor.putBoolean(key, value);
    }

    public boolean commit() {
      return editor.commit();
    }
  }
}
