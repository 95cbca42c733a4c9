/*
 * Wi-Fi security choices; ordinals 0, 1 and 2 give the T values WPA, WEP and nopass.
 */
package app.barcode;

public enum WifiSecurity {
    WPA, WEP, NOPASS
}
