/*
 * Loads a stored barcode record into the editing screen's state holders. It sets the mode and
 * caption, then selects the colour option whose hex matches the record's, case-insensitively. It
 * then dispatches on the payload mode to fill the URL, Wi-Fi, contact or text fields. Wi-Fi
 * payloads starting with "WIFI:" are split on unescaped semicolons into S/P/T/H fields, and
 * payloads containing "BEGIN:VCARD" are read line by line for FN/ORG/EMAIL/TEL entries. A payload
 * without its marker puts the record's title into the first field of its mode.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class BarcodeContentParser implements NullaryFunction {

    public final HistoryItem data;
    public final MutableValueState modeState;
    public final MutableValueState captionState;
    public final MutableValueState indexState;
    public final MutableValueState urlState;
    public final MutableValueState messageState;
    public final MutableValueState ssidState;
    public final MutableValueState passwordState;
    public final MutableValueState wifiSecurity;
    public final MutableValueState wifiHidden;
    public final MutableValueState contactName;
    public final MutableValueState contactPhone;
    public final MutableValueState contactEmail;
    public final MutableValueState contactOrganization;

    public BarcodeContentParser(HistoryItem data, MutableValueState modeState, MutableValueState captionState, MutableValueState indexState, MutableValueState urlState, MutableValueState messageState, MutableValueState ssidState, MutableValueState passwordState, MutableValueState wifiSecurity, MutableValueState wifiHidden, MutableValueState contactName, MutableValueState contactPhone, MutableValueState contactEmail, MutableValueState contactOrganization) {
        this.data = data;
        this.modeState = modeState;
        this.captionState = captionState;
        this.indexState = indexState;
        this.urlState = urlState;
        this.messageState = messageState;
        this.ssidState = ssidState;
        this.passwordState = passwordState;
        this.wifiSecurity = wifiSecurity;
        this.wifiHidden = wifiHidden;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
        this.contactOrganization = contactOrganization;
    }

    @Override
    public final Object invoke() {
        HistoryItem record = this.data;
        String title = record.title;
        String payload = record.payload;
        this.modeState.setValue(record.mode);
        this.captionState.setValue(record.caption);
        Iterator it = QrCodeScreen.colorOptions.iterator();
        // Linear search for the record's colour hex, case-insensitive; i becomes −1 when nothing
        // matches, e.g. options [#0F172A, #1D4ED8] with "#1d4ed8" gives 1.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((ColorOption) it.next()).hex.equalsIgnoreCase(record.fgHex)) {
                break;
            }
            i++;
        }
        // With no match, the index state keeps its previous value.
        if (i >= 0) {
            this.indexState.setValue(Integer.valueOf(i));
        }
        // Ordinals 0 to 3 map to URL, Wi-Fi, contact and text; any other ordinal throws
        // NoBranchException.
        switch (record.mode.ordinal()) {
            case 0:
                this.urlState.setValue(payload);
                break;
            case 1: {
                Utils.checkNotNull(payload, "payload");
                WifiInfo parsedPayload = null;
                if (payload.startsWith("WIFI:")) {
                    // Only the text after "WIFI:" is split into fields.
                    String body = StringHelpers.substringAfter(payload, "WIFI:");
                    ArrayList fields = new ArrayList();
                    StringBuilder currentField = new StringBuilder();
                    // a backslash keeps the next character (and itself) inside the current field
                    boolean escaped = false;
                    for (int idx = 0; idx < body.length(); idx++) {
                        char c = body.charAt(idx);
                        if (escaped) {
                            // The backslash is kept along with the escaped character, so "S:a\;b;"
                            // yields the field "S:a\;b".
                            currentField.append('\\');
                            currentField.append(c);
                            escaped = false;
                        } else if (c == '\\') {
                            escaped = true;
                        } else if (c == ';') {
                            // A field is stored only when its ';' is reached, so text after the
                            // last ';' is dropped, e.g. "S:Home;P:pw" keeps only "S:Home".
                            fields.add(currentField.toString());
                            currentField.setLength(0);
                        } else {
                            currentField.append(c);
                        }
                    }
                    Iterator it2 = fields.iterator();
                    String name = "";
                    String pass = "";
                    // Defaults apply to keys that are absent: empty name and password, WPA
                    // security, not hidden.
                    WifiSecurity security = WifiSecurity.WPA;
                    boolean hidden = false;
                    while (it2.hasNext()) {
                        String part = (String) it2.next();
                        // Fields are checked in order, so a key that appears twice ends with its
                        // last value.
                        if (PrefixHelpers.startsWith(part, "S:")) {
                            name = SharedHelpers.trimText(StringHelpers.substringAfter(part, "S:"));
                        } else if (part.startsWith("P:")) {
                            pass = SharedHelpers.trimText(StringHelpers.substringAfter(part, "P:"));
                        } else if (part.startsWith("T:")) {
                            String type = StringHelpers.substringAfter(part, "T:");
                            // Only the exact, case-sensitive values "WEP" and "nopass" change the
                            // security; anything else stays WPA.
                            if (type.equals("WEP")) {
                                security = WifiSecurity.WEP;
                            } else {
                                security = type.equals("nopass") ? WifiSecurity.NOPASS : WifiSecurity.WPA;
                            }
                        } else if (part.startsWith("H:")) {
                            // Hidden is true only when the value is "true" in any letter case.
                            hidden = StringHelpers.substringAfter(part, "H:").equalsIgnoreCase("true");
                        }
                    }
                    parsedPayload = new WifiInfo(name, pass, security, hidden);
                }
                if (parsedPayload != null) {
                    // The SSID is stored in ssidState and the password in passwordState.
                    this.ssidState.setValue(parsedPayload.ssid);
                    this.passwordState.setValue(parsedPayload.password);
                    this.wifiSecurity.setValue(parsedPayload.security);
                    this.wifiHidden.setValue(parsedPayload.hidden);
                } else {
                    // Without the "WIFI:" prefix only ssidState changes, to the title; the other
                    // Wi-Fi fields keep their values.
                    this.ssidState.setValue(title);
                }
                break;
            }
            case 2: {
                Utils.checkNotNull(payload, "payload");
                ContactInfo contactPayload = null;
                // Parsing happens only if "BEGIN:VCARD" occurs anywhere in the payload.
                if (StringHelpers.indexOf(payload, "BEGIN:VCARD", 0, 2) >= 0) {
                    MappedSequence vcardEntries = StringHelpers.lineSequence(payload);
                    Iterator lines = ((LineSequence) vcardEntries.source).iterator();
                    String name = "";
                    String phone = "";
                    String email = "";
                    String organization = "";
                    while (lines.hasNext()) {
                        // Each source line passes through the sequence's transform before its
                        // prefix is checked.
                        String value = (String) ((UnaryFunction) vcardEntries.transform).invoke(lines.next());
                        if (PrefixHelpers.startsWith(value, "FN:")) {
                            name = SharedHelpers.trimText(StringHelpers.substringAfter(value, "FN:"));
                        } else if (value.startsWith("ORG:")) {
                            organization = SharedHelpers.trimText(StringHelpers.substringAfter(value, "ORG:"));
                        } else if (value.startsWith("EMAIL:")) {
                            email = SharedHelpers.trimText(StringHelpers.substringAfter(value, "EMAIL:"));
                        } else if (value.startsWith("TEL") && StringHelpers.containsChar(value, ':')) {
                            phone = SharedHelpers.trimText(StringHelpers.substringAfterChar(value, ':'));
                        }
                    }
                    contactPayload = new ContactInfo(name, phone, email, organization);
                }
                if (contactPayload != null) {
                    this.contactName.setValue(contactPayload.name);
                    this.contactPhone.setValue(contactPayload.phone);
                    this.contactEmail.setValue(contactPayload.email);
                    this.contactOrganization.setValue(contactPayload.organization);
                } else {
                    // Without a vCard marker only contactName changes, to the title.
                    this.contactName.setValue(title);
                }
                break;
            }
            case 3:
                this.messageState.setValue(payload);
                break;
            default:
                throw new NoBranchException();
        }
        return UnitValue.INSTANCE;
    }
}
