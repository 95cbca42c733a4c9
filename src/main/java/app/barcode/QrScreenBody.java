/*
 * The screen body: language and mode choices, the active mode's fields, caption and colour, the
 * QR code (or a hint when there is none) with its payload, the preview and save buttons, and the
 * history, newest first, whose entries load back into the form. Labels are English or Vietnamese.
 */
package app.barcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.List;

public final class QrScreenBody implements UnaryFunction {
    public final boolean isVietnamese;
    public final Context context;
    public final MutableValueState languagePreferenceState;
    public final MutableValueState modeState;
    public final MutableValueState urlState;
    public final MutableValueState captionState;
    public final MutableValueState ssidState;
    public final MutableValueState passwordState;
    public final MutableValueState securityState;
    public final MutableValueState fullNameState;
    public final MutableValueState phoneState;
    public final MutableValueState emailState;
    public final MutableValueState messageState;
    public final MutableValueState hiddenState;
    public final MutableValueState orgState;
    public final MutableValueState colorIndexState;
    /**
     * Null when there is no code to show, which selects the hint branch below.
     */
    public final Bitmap bitmap;
    public final MutableValueState showQrState;
    /**
     * Shown under the code exactly as built, and handed on when saving.
     */
    public final String payload;
    public final ColorOption colorOption;
    public final SharedPreferences sharedPreferences;
    public final MutableValueState historyState;

    public QrScreenBody(boolean isVietnamese, Context context, MutableValueState languagePreferenceState, MutableValueState modeState, MutableValueState urlState, MutableValueState captionState, MutableValueState ssidState, MutableValueState passwordState, MutableValueState securityState, MutableValueState fullNameState, MutableValueState phoneState, MutableValueState emailState, MutableValueState messageState, MutableValueState hiddenState, MutableValueState orgState, MutableValueState colorIndexState, Bitmap bitmap, MutableValueState showQrState, String payload, ColorOption colorOption, SharedPreferences sharedPreferences, MutableValueState historyState) {
        this.isVietnamese = isVietnamese;
        this.context = context;
        this.languagePreferenceState = languagePreferenceState;
        this.modeState = modeState;
        this.urlState = urlState;
        this.captionState = captionState;
        this.ssidState = ssidState;
        this.passwordState = passwordState;
        this.securityState = securityState;
        this.fullNameState = fullNameState;
        this.phoneState = phoneState;
        this.emailState = emailState;
        this.messageState = messageState;
        this.hiddenState = hiddenState;
        this.orgState = orgState;
        this.colorIndexState = colorIndexState;
        this.bitmap = bitmap;
        this.showQrState = showQrState;
        this.payload = payload;
        this.colorOption = colorOption;
        this.sharedPreferences = sharedPreferences;
        this.historyState = historyState;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposerHandle composer = (ComposerHandle) obj;
        boolean vi = this.isVietnamese;
        ScaffoldHelpers.text(vi ? "Ng\u00f4n ng\u1eef" : "Language", null, composer);
        // choices pairs labels with values by position, so Auto, English and Vietnamese must stay
        // in step with the order AUTO, EN, VI; reordering the enum would put the wrong labels on
        // the values.
        ScaffoldHelpers.choices(new String[]{vi ? "T\u1ef1 \u0111\u1ed9ng" : "Auto", "English", "Ti\u1ebfng Vi\u1ec7t"}, LanguagePref.values(), this.languagePreferenceState, composer);
        ScaffoldHelpers.text(vi ? "Lo\u1ea1i m\u00e3" : "Code type", null, composer);
        // These labels follow the order URL, WIFI, CONTACT, TEXT in the same way.
        ScaffoldHelpers.choices(new String[]{"URL", "Wi-Fi", vi ? "Danh b\u1ea1" : "Contact", vi ? "V\u0103n b\u1ea3n" : "Text"}, PayloadMode.values(), this.modeState, composer);
        // The mode is read after the choices are built and decides which fields appear in this
        // pass.
        PayloadMode mode = (PayloadMode) this.modeState.getValue();
        // Each mode's fields stand in a group of their own, so no view is reused for another mode;
        // each group's call site has keys of its own.
        composer.startReplaceGroup(100 + mode.ordinal());
        // The group keys run from 100 to 103, one per ordinal; TEXT is the only mode left, so it
        // falls to the else branch.
        if (mode == PayloadMode.URL) {
            ScaffoldHelpers.textField(vi ? "\u0110\u01b0\u1eddng d\u1eabn" : "Link", this.urlState, composer);
        } else if (mode == PayloadMode.WIFI) {
            ScaffoldHelpers.textField(vi ? "T\u00ean m\u1ea1ng (SSID)" : "Network name (SSID)", this.ssidState, composer);
            ScaffoldHelpers.textField(vi ? "M\u1eadt kh\u1ea9u" : "Password", this.passwordState, composer);
            // The labels match WPA, WEP and NOPASS by position.
            ScaffoldHelpers.choices(new String[]{"WPA/WPA2", "WEP", vi ? "Kh\u00f4ng m\u1eadt kh\u1ea9u" : "No password"}, WifiSecurity.values(), this.securityState, composer);
            ScaffoldHelpers.checkbox(vi ? "M\u1ea1ng \u1ea9n" : "Hidden network", this.hiddenState, composer);
        } else if (mode == PayloadMode.CONTACT) {
            ScaffoldHelpers.textField(vi ? "H\u1ecd t\u00ean" : "Full name", this.fullNameState, composer);
            ScaffoldHelpers.textField(vi ? "S\u1ed1 \u0111i\u1ec7n tho\u1ea1i" : "Phone", this.phoneState, composer);
            ScaffoldHelpers.textField("Email", this.emailState, composer);
            ScaffoldHelpers.textField(vi ? "T\u1ed5 ch\u1ee9c" : "Organization", this.orgState, composer);
        } else {
            ScaffoldHelpers.textField(vi ? "N\u1ed9i dung" : "Message", this.messageState, composer);
        }
        // Every startReplaceGroup needs this matching end, or the composer's groups fall out of
        // step with the calls that follow.
        composer.end(false);
        ScaffoldHelpers.textField(vi ? "Ch\u00fa th\u00edch (t\u00f9y ch\u1ecdn)" : "Caption (optional)", this.captionState, composer);
        ScaffoldHelpers.text(vi ? "M\u00e0u" : "Colour", null, composer);
        List<ColorOption> options = QrCodeScreen.colorOptions;
        String[] colorNames = new String[options.size()];
        // The values are simply 0 to size minus 1, so the chosen index in colorIndexState picks
        // the palette entry at that position; with three options they are 0, 1 and 2.
        Integer[] indexes = new Integer[options.size()];
        for (int i = 0; i < colorNames.length; i++) {
            // Each label is the name in the screen's language, taken from the same entry as its
            // index.
            colorNames[i] = vi ? options.get(i).nameVi : options.get(i).name;
            indexes[i] = i;
        }
        ScaffoldHelpers.choices(colorNames, indexes, this.colorIndexState, composer);
        // Separate keys, 201 for the image and 200 for the hint, make a switch between them
        // replace the view instead of reusing it.
        composer.startReplaceGroup(this.bitmap != null ? 201 : 200);
        if (this.bitmap != null) {
            ScaffoldHelpers.image(this.bitmap, composer);
        } else {
            ScaffoldHelpers.text(vi ? "Nh\u1eadp th\u00f4ng tin \u0111\u1ec3 t\u1ea1o m\u00e3 QR" : "Fill in the fields to create a QR code", null, composer);
        }
        composer.end(false);
        // The payload text is shown even when there is no bitmap.
        ScaffoldHelpers.text(this.payload, null, composer);
        ScaffoldHelpers.button(vi ? "Xem to\u00e0n m\u00e0n h\u00ecnh" : "Show full screen", () -> {
            // Setting the state true opens the preview, and its Close button sets it back to
            // false.
            this.showQrState.setValue(Boolean.TRUE);
            return UnitValue.INSTANCE;
        }, composer);
        ScaffoldHelpers.button(vi ? "L\u01b0u v\u00e0o l\u1ecbch s\u1eed" : "Save to history", () -> {
            // A contact with a blank name takes the organization as its title.
            QrCodeScreen.saveHistoryItem(this.payload, this.colorOption, this.sharedPreferences, this.modeState, this.urlState, this.ssidState, this.fullNameState, this.orgState, this.messageState, this.captionState, this.historyState);
            return UnitValue.INSTANCE;
        }, composer);
        ScaffoldHelpers.text(vi ? "L\u1ecbch s\u1eed" : "History", null, composer);
        // The state must hold an iterable of HistoryItem, taken in stored order; when it is empty,
        // only the heading shows.
        for (Object entry : (Iterable) this.historyState.getValue()) {
            HistoryItem item = (HistoryItem) entry;
            // Keyed by id, so an entry keeps its view when newer ones are put before it.
            composer.startReplaceGroup(item.id.hashCode());
            // For example, the title Menu with the caption Table 4 gives "• Menu · Table 4", and
            // with an empty caption just "• Menu".
            String caption = item.caption.isEmpty() ? "" : " \u00b7 " + item.caption;
            // Unlike the labels, which pass null, each entry passes a BarcodeContentParser that
            // holds the item and every form state it may write back.
            ScaffoldHelpers.text("\u2022 " + item.title + caption, new BarcodeContentParser(item, this.modeState, this.captionState, this.colorIndexState, this.urlState, this.messageState, this.ssidState, this.passwordState, this.securityState, this.hiddenState, this.fullNameState, this.phoneState, this.emailState, this.orgState), composer);
            composer.end(false);
        }
        return UnitValue.INSTANCE;
    }
}
