/*
 * Robolectric tests that start MainActivity and drive it as a user would: they find controls by
 * their visible text, type into the field that follows a label, click, and then run the main
 * looper so the screen's reaction is applied. QR output is checked by decoding the last image's
 * bitmap with ZXing and comparing it to the payload text shown above "Show full screen". Some
 * tests seed SharedPreferences before start() to test stored history and language handling. Two
 * tests call BarcodeContentParser directly on thirteen state holders. Every helper scans the views
 * again, because each action can add, replace or remove views.
 */
package app.barcode;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Drives the running MainActivity by typing into its fields and clicking its controls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest {
    /**
     * Replaced on each start(), so a second start() in one test acts as a restart, while
     * SharedPreferences written by the first activity remain.
     */
    private MainActivity activity;

    private void start() {
        // setup() takes the activity to the resumed state, and idle() then runs whatever that
        // queued on the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs the tasks due now on the main looper; actions call this so anything posted in
        // response, such as a new UI pass, is applied before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commit() writes synchronously, so values seeded here are on disk before start() builds the
     * activity that reads them.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Preorder over the activity's tree, then over the latest dialog's tree only while that dialog
     * shows, so a label lookup meets activity views first and bitmap() meets dialog images last.
     */
    private List<View> views() {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), views);
        }
        return views;
    }

    /**
     * A parent is added before its children, which field() and qr() rely on when they step one
     * position from a label.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * EditTexts are skipped so a typed value equal to a label cannot shadow it; buttons, radios
     * and checkboxes are TextViews and match by their label. Gives the first exact match, or null.
     */
    private TextView view(String text) {
        for (View view : views()) {
            if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    private void click(String text) {
        // The label is the failure message, so a missing control names itself instead of failing
        // with a NullPointerException.
        assertNotNull(text, view(text));
        view(text).performClick();
        idle();
    }

    private boolean checked(String text) {
        // Throws ClassCastException if the label belongs to a plain TextView.
        return ((CompoundButton) view(text)).isChecked();
    }

    private EditText field(String label) {
        List<View> views = views();
        // The field must be the very next view in preorder after its label; a missing label gives
        // indexOf -1, so index 0 (the decor view) and a failing cast.
        return (EditText) views.get(views.indexOf(view(label)) + 1);
    }

    private String value(String label) {
        return field(label).getText().toString();
    }

    private void type(String label, String text) {
        field(label).setText(text);
        idle();
    }

    private List<String> history() {
        List<String> entries = new ArrayList<>();
        for (View view : views()) {
            // Entries are recognised only by the bullet-and-space prefix and come back in
            // on-screen order.
            if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("\u2022 ")) {
                entries.add(((TextView) view).getText().toString());
            }
        }
        return entries;
    }

    /** The QR code's bitmap, the last image shown (the preview's while it is open). */
    private Bitmap bitmap() {
        // Overwritten at each ImageView, so the last one wins, which is the dialog's while the
        // preview shows; null when there is no image.
        Bitmap bitmap = null;
        for (View view : views()) {
            if (view instanceof ImageView) {
                bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            }
        }
        return bitmap;
    }

    /** Decodes the QR square and checks that it is the payload that the screen shows. */
    private String qr() throws Exception {
        Bitmap bitmap = bitmap();
        int size = bitmap.getWidth();
        // Reads only the top width-by-width square, so with a caption (520 wide, 587 high) the
        // band below the code is left out of decoding.
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        // HybridBinarizer thresholds the pixels, so coloured modules still read as dark;
        // PURE_BARCODE tells the reader the image holds just an upright code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        List<View> views = views();
        // The payload text is the view just before "Show full screen" in preorder; the decoded
        // text must equal it.
        assertEquals(((TextView) views.get(views.indexOf(view("Show full screen")) - 1)).getText().toString(), text);
        return text;
    }

    private void assertNoQr() {
        assertNull(bitmap());
        assertNotNull(view("Fill in the fields to create a QR code"));
    }

    @Test
    public void startsWithItsParts() throws Exception {
        start();
        // Every listed label must exist; the fourth item is the second language's name.
        for (String text : asList("Language", "Auto", "English", "Ti\u1ebfng Vi\u1ec7t", "Code type", "URL", "Wi-Fi", "Contact", "Text",
                "Link", "Colour", "Black", "Blue", "Green", "Red", "Show full screen", "Save to history", "History")) {
            assertNotNull(text, view(text));
        }
        assertEquals("https://app.example", value("Link"));
        assertEquals("https://app.example", qr());
    }

    @Test
    public void urlGetsHttpsUnlessItHasAScheme() throws Exception {
        start();
        type("Link", " example.org/menu ");
        assertEquals("https://example.org/menu", qr());
        type("Link", "mailto:desk@app.example");
        assertEquals("mailto:desk@app.example", qr());
        type("Link", "  ");
        assertNoQr();
    }

    @Test
    public void wifiEscapesItsFieldsAndLeavesThePasswordOutWithoutOne() throws Exception {
        start();
        click("Wi-Fi");
        type("Network name (SSID)", " Cafe;Bar ");
        type("Password", "a\\b:c,\"");
        click("WEP");
        click("Hidden network");
        // Traced: the SSID is trimmed to Cafe;Bar and its ';' escaped; in the password a\b:c,"
        // each of \ : , and " gains a backslash. Fields come out as T, S, P, H with a closing
        // ";;".
        assertEquals("WIFI:T:WEP;S:Cafe\\;Bar;P:a\\\\b\\:c\\,\\\";H:true;;", qr());
        click("No password");
        // With no password the P field is left out even though the password field still holds
        // text.
        assertEquals("WIFI:T:nopass;S:Cafe\\;Bar;H:true;;", qr());
        type("Network name (SSID)", " ");
        assertNoQr();
    }

    @Test
    public void contactGivesAVCardButNotForAnOrganizationAlone() throws Exception {
        start();
        click("Contact");
        type("Full name", "Lee, Ann");
        type("Phone", "+84 90 123");
        type("Email", "ann@app.example");
        type("Organization", "Shop; Co");
        // The comma in the name and the ';' in the organization are escaped, and the lines come
        // out as FN, ORG, TEL, EMAIL whatever the typing order.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:Lee\\, Ann\nORG:Shop\\; Co\nTEL;TYPE=CELL:+84 90 123\nEMAIL:ann@app.example\nEND:VCARD", qr());
        type("Full name", "");
        type("Phone", "");
        type("Email", " ");
        // Only "Shop; Co" is left; the email of one space counts as empty, so there is no code.
        assertNoQr();
    }

    @Test
    public void textIsTheTrimmedMessage() throws Exception {
        start();
        click("Text");
        type("Message", "  Table 4: ready \n");
        // Both ends are trimmed, the trailing newline included.
        assertEquals("Table 4: ready", qr());
    }

    @Test
    public void colourPaintsTheCodeAndACaptionAddsABandCutTo36() throws Exception {
        start();
        click("Red");
        Set<Integer> colours = new HashSet<>();
        Bitmap plain = bitmap();
        for (int x = 0; x < 520; x++) {
            colours.add(plain.getPixel(x, 260));
        }
        // Row 260 is the middle of the 520-pixel code; only white and the red rgb(190, 18, 60)
        // occur, with no blended edge pixels.
        assertEquals(new HashSet<>(asList(Color.WHITE, Color.rgb(190, 18, 60))), colours);
        assertEquals(520, plain.getHeight());
        String caption = "Scan me at the front desk, table 12";
        // The caption is 35 characters, so the added "3" makes exactly 36; the band raises the
        // height from 520 to 587.
        type("Caption (optional)", caption + "3");
        Bitmap cut = bitmap();
        assertEquals(587, cut.getHeight());
        type("Caption (optional)", caption + "3 and more");
        // Text past 36 characters is cut, so a longer caption leaves the bitmap identical.
        assertTrue(cut.sameAs(bitmap()));
        assertEquals("https://app.example", qr());
    }

    @Test
    public void previewShowsTheBigCodeAtFullBrightnessUntilClosed() throws Exception {
        start();
        click("Show full screen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The preview forces full brightness; after closing, the window is back at -1, Android's
        // value for no override.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals("https://app.example", qr());
        click("Close");
        assertFalse(dialog.isShowing());
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        click("Show full screen");
        // The back key dismisses the preview the same way Close does.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        dialog = ShadowDialog.getLatestDialog();
        type("Link", " ");
        click("Show full screen");
        // With a blank link no new dialog appears: the latest is still the one closed before, and
        // it stays hidden.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveKeepsNewestFirstAndReplacesTheSamePayloadAndCaption() {
        start();
        click("Save to history");
        String longUrl = "app.example/menu/breakfast/weekend-specials-and-drinks";
        type("Link", longUrl);
        click("Save to history");
        type("Link", "https://app.example");
        click("Save to history");
        type("Caption (optional)", "Door");
        click("Save to history");
        type("Link", "  ");
        click("Save to history");
        click("Contact");
        type("Full name", " ");
        type("Organization", "Shop");
        click("Save to history");
        assertEquals(asList("\u2022 Shop \u00b7 Door", "\u2022 https://app.example \u00b7 Door", "\u2022 https://app.example",
                "\u2022 " + longUrl.substring(0, 42)), history());
    }

    @Test
    public void historyIsKeptAfterARestart() {
        start();
        click("Save to history");
        start();
        // Only one entry: the new activity reads the saved list from preferences.
        assertEquals(asList("\u2022 https://app.example"), history());
    }

    @Test
    public void storedHistoryThatIsNoArrayOfObjectsGivesNoneAndAnUnknownModeGivesUrl() {
        // One element that is not an object discards the whole stored list, not just that element.
        prefs("quickqr_history_store").edit().putString("items_json", "[{\"payload\":\"https://a.test\"},1]").commit();
        start();
        assertEquals(asList(), history());
        // The mode "FAX" matches no PayloadMode, so the entry loads as URL; the test selects Text
        // first, so the switch back shows.
        prefs("quickqr_history_store").edit().putString("items_json", "[{\"mode\":\"FAX\",\"payload\":\"https://b.test\"}]").commit();
        start();
        click("Text");
        click("\u2022 https://b.test");
        assertTrue(checked("URL"));
        assertEquals("https://b.test", value("Link"));
    }

    @Test
    public void entryLoadsBackIntoTheForm() throws Exception {
        start();
        click("Wi-Fi");
        type("Network name (SSID)", "Cafe");
        type("Password", "pw 1");
        click("WEP");
        click("Hidden network");
        type("Caption (optional)", "Door");
        click("Green");
        String saved = qr();
        click("Save to history");
        click("Text");
        click("Black");
        type("Caption (optional)", "");
        click("\u2022 Cafe \u00b7 Door");
        assertEquals("Cafe", value("Network name (SSID)"));
        assertEquals("pw 1", value("Password"));
        assertTrue(checked("WEP") && checked("Hidden network") && checked("Green"));
        assertEquals("Door", value("Caption (optional)"));
        // Mode, Wi-Fi fields, security, hidden flag, caption and colour all come back from the
        // entry, so the code decodes as the same text as before the save.
        assertEquals(saved, qr());
    }

    /**
     * Distinct initial values ("old", colour index 2, NOPASS, false) show which holders the parser
     * changes. From the tests: 2 is the colour index, 5 to 8 are SSID, password, security and
     * hidden, and 9 to 12 are name, phone, email and organization.
     */
    private static MutableValueState[] load(PayloadMode mode, String title, String payload, String hex) {
        MutableValueState[] s = new MutableValueState[13];
        Object[] initial = {PayloadMode.TEXT, "", 2, "", "", "old", "old", WifiSecurity.NOPASS, false, "old", "old", "", ""};
        for (int i = 0; i < s.length; i++) {
            s[i] = StateHelpers.mutableStateOf(initial[i], StatePolicy.STRUCTURAL_EQUALITY);
        }
        new BarcodeContentParser(new HistoryItem("1", mode, title, payload, "", hex, 0), s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12]).invoke();
        return s;
    }

    private static List<Object> values(MutableValueState[] states, int from, int to) {
        List<Object> values = new ArrayList<>();
        for (int i = from; i < to; i++) {
            values.add(states[i].getValue());
        }
        return values;
    }

    /**
     * First case traced: "P:late" follows the last ';' and is dropped, so the password stays a\;b;
     * the last S, " Cafe ", is trimmed; and the lowercase "wep" yields WPA.
     */
    @Test
    public void parserReadsWifiFieldsAsItsCommentsState() {
        // an escape stays in the field, a later key wins, only "WEP" and "nopass" change the
        // security, H is true in any case, and text after the last ';' is dropped
        assertEquals(asList("Cafe", "a\\;b", WifiSecurity.WPA, true), values(load(PayloadMode.WIFI, "T", "WIFI:P:a\\;b;S:x;S: Cafe ;T:wep;H:TRUE;P:late", "#0F172A"), 5, 9));
        // absent keys take their defaults
        assertEquals(asList("Net", "", WifiSecurity.NOPASS, false), values(load(PayloadMode.WIFI, "T", "WIFI:T:nopass;S:Net;;", "#0F172A"), 5, 9));
        // without the prefix only the SSID changes, to the title
        assertEquals(asList("Home", "old", WifiSecurity.NOPASS, false), values(load(PayloadMode.WIFI, "Home", "S:x;", "#0F172A"), 5, 9));
    }

    @Test
    public void parserReadsVCardLinesAndMatchesTheColourHex() {
        MutableValueState[] card = load(PayloadMode.CONTACT, "T", "BEGIN:VCARD\nFN: Ann \nTEL;TYPE=CELL:+84 1\nEMAIL:a@b.c\nORG:Shop\nEND:VCARD", "#be123c");
        assertEquals(asList("Ann", "+84 1", "a@b.c", "Shop"), values(card, 9, 13));
        // Red paints rgb(190, 18, 60), which is #be123c, so index 3 is chosen.
        assertEquals(3, card[2].getValue());
        MutableValueState[] plain = load(PayloadMode.CONTACT, "Bo", "FN:x", "#123456");
        assertEquals(asList("Bo", "old", "", ""), values(plain, 9, 13));
        // Without BEGIN:VCARD the name becomes the title, the phone keeps "old", email and
        // organization are cleared, and an unmatched hex keeps colour index 2.
        assertEquals(2, plain[2].getValue());
    }

    @Test
    public void languageChoiceChangesTheLabelsAndSamplesButNotTypedValues() {
        start();
        click("Text");
        type("Message", "Hi");
        click("Ti\u1ebfng Vi\u1ec7t");
        for (String text : asList("Ng\u00f4n ng\u1eef", "\u0110en", "Xanh bi\u1ec3n", "Xanh l\u00e1", "\u0110\u1ecf \u0111\u00f4")) {
            assertNotNull(text, view(text));
        }
        // The typed message survives the switch, while the Wi-Fi sample SSID is shown in the new
        // language.
        assertEquals("Hi", value("N\u1ed9i dung"));
        click("Wi-Fi");
        assertEquals("Wifi_Nha_Minh", value("T\u00ean m\u1ea1ng (SSID)"));
        click("Xem to\u00e0n m\u00e0n h\u00ecnh");
        assertNotNull(view("\u0110\u00f3ng"));
        start();
        // The language choice is stored, so a new activity starts with it.
        assertTrue(checked("Ti\u1ebfng Vi\u1ec7t"));
        assertNotNull(view("Ng\u00f4n ng\u1eef"));
    }

    @Test
    public void storedValueThatIsNoChoiceCountsAsAutoWhichIsEnglishHere() {
        // A stored value that names no choice falls back to Auto, which follows the default
        // English locale here.
        prefs("horizon_lang_prefs").edit().putString("lang_pref", "FR").commit();
        start();
        assertTrue(checked("Auto"));
        assertNotNull(view("Language"));
    }

    @Test
    @Config(qualifiers = "vi")
    public void autoFollowsAVietnameseSystem() {
        start();
        assertTrue(checked("T\u1ef1 \u0111\u1ed9ng"));
        assertNotNull(view("Ng\u00f4n ng\u1eef"));
    }
}
