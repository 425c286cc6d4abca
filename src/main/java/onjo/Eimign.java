/*
 * Wraps one libGDX Preferences file, named by NAME, as typed getters and setters for login
 * details, contact links, sound, server address, resource version, download status, country and
 * language. Each put writes a single key and flushes at once, so values persist without a separate
 * save call. Getters fall back to defaults when a key is absent: empty strings, Tintunong
 * constants, or fixed numbers and flags.
 */
package onjo;

import brasazo.Tintunong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Eimign {
    private Preferences pref;
    /**
     * Changing this name opens a different preferences store, and values saved under the old name
     * would no longer be read.
     */
    final String NAME = "sun79.pref";

    public Eimign() {
        // Gdx.app must already be set, so construct this only after the libGDX application has
        // started.
        pref = Gdx.app.getPreferences(NAME);
    }

    public String getUsername() {
        return pref.getString("username", "");
    }

    public void putUsername(String username) {
        pref.putString("username", username);
        pref.flush();
    }

    public String getPassword() {
        return pref.getString("password", "");
    }

    public void putPassword(String password) {
        pref.putString("password", password);
        pref.flush();
    }

    public String getPhone() {
        return pref.getString("phone", Tintunong.TXT_PhoneNumber);
    }

    public void putPhone(String phone) {
        pref.putString("phone", phone);
        pref.flush();
    }

    public String getFBfanpage() {
        return pref.getString("fbfanpage", Tintunong.TXT_Fanpage);
    }

    public void putFBfanpage(String fb) {
        pref.putString("fbfanpage", fb);
        pref.flush();
    }

    public boolean getAmthanh() {
        // Sound reads as off until putAmthanh(true) has been stored.
        return pref.getBoolean("amthanh", false);
    }

    public void putAmthanh(boolean enable) {
        pref.putBoolean("amthanh", enable);
        pref.flush();
    }

    public int getTypeLogin() {
        // Uses the overload with no default, which in libGDX returns 0 for a key that was never
        // set.
        return pref.getInteger("typelogin");
    }

    public void setTypeLogin(int type) {
        pref.putInteger("typelogin", type);
        pref.flush();
    }

    public boolean getSaveAcc() {
        // Unlike the other flags here, saving the account defaults to true.
        return pref.getBoolean("saveacc", true);
    }

    public void putSaveAcc(boolean enable) {
        pref.putBoolean("saveacc", enable);
        pref.flush();
    }

    public void putIP2(String val) {
        pref.putString("ip2", val);
        pref.flush();
    }

    public String getIP2() {
        return pref.getString("ip2", Tintunong.IP2);
    }


    public boolean getSendIMEI() {
        return pref.getBoolean("issendimei", false);
    }

    public void putSendIMEI(boolean val) {
        pref.putBoolean("issendimei", val);
        pref.flush();
    }

    public int getVersionResource() {
        // Returns 0 until a resource version has been stored.
        return pref.getInteger("versionResource", 0);
    }

    public void putVersionResource(int version) {
        pref.putInteger("versionResource", version);
        pref.flush();
    }


    public void putStatusDow(int val) {
        // Each put and get pair must use the exact same key string, including this spelling
        // "statusdowload"; otherwise the getter falls back to its default.
        pref.putInteger("statusdowload", val);
        pref.flush();
    }

    public int getStatusDow() {
        return pref.getInteger("statusdowload", 0);
    }

    public void putAccdefault(String val) {
        pref.putString("accdefault", val);
        pref.flush();
    }

    public String getAccdefaulf() {
        return pref.getString("accdefault", "");
    }

    public void putPassdefault(String val) {
        pref.putString("passdefault", val);
        pref.flush();
    }

    public String getPassdefaulf() {
        return pref.getString("passdefault", "");
    }

    public void putCountry(String val) {
        pref.putString("country", val);
        pref.flush();
    }

    public String getCountry() {
        return pref.getString("country", "");
    }

    public void putLanguage(int val) {
        pref.putInteger("language", val);
        pref.flush();
    }

    public int getLanguage() {
        // Returns language 1 when none has been stored.
        return pref.getInteger("language", 1);
    }

}
