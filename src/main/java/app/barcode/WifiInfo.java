/*
 * The fields of a parsed Wi-Fi payload.
 */
package app.barcode;

/**
 * An immutable holder: each field is final and set once by the constructor, and security is one of
 * the WifiSecurity choices.
 */
public final class WifiInfo {
    public final String ssid;
    public final String password;
    public final WifiSecurity security;
    public final boolean hidden;

    public WifiInfo(String ssid, String password, WifiSecurity security, boolean hidden) {
        this.ssid = ssid;
        this.password = password;
        this.security = security;
        this.hidden = hidden;
    }
}
