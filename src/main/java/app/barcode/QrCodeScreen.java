/*
 * Builds a QR-code generator screen that keeps form input for four payload kinds (URL, Wi-Fi,
 * contact card, plain text), turns the active kind into a payload string, renders it as a bitmap
 * with an optional caption, and keeps a saved history in shared preferences. ScreenContent stores
 * every piece of state in remembered composer slots, so values survive recomposition. It launches
 * effects that follow the language preference, then passes all state to the screen body and to a
 * full-screen preview dialog. saveHistoryItem prepends an entry and writes the list back as JSON,
 * which ScreenContent parses on its first composition.
 */
package app.barcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members: the colour palette, the screen function, the history writer and the
 * bitmap renderer.
 */
public abstract class QrCodeScreen {
    /**
     * Each option pairs a hex string with its ARGB int and two display labels. The screen stores a
     * position in this list (starting at 0), so reordering changes which colour an existing index
     * picks. History entries keep the hex string instead.
     */
    public static final List<ColorOption> colorOptions = ArrayListHelpers.listOf(
            new ColorOption("#0F172A", Color.rgb(15, 23, 42), "Black", "\u0110en"),
            new ColorOption("#1D4ED8", Color.rgb(29, 78, 216), "Blue", "Xanh bi\u1ec3n"),
            new ColorOption("#047857", Color.rgb(4, 120, 87), "Green", "Xanh l\u00e1"),
            new ColorOption("#BE123C", Color.rgb(190, 18, 60), "Red", "\u0110\u1ecf \u0111\u00f4")
    );

    /**
     * Computes the payload and bitmap from remembered state on every pass and records a restart
     * block. The changed argument carries change bits from the caller; this function returns
     * nothing.
     */
    public static final void ScreenContent(ValueCallback onAdjustBrightness, ComposerHandle composer, final int changed) {
        String payload;
        RuntimeHelpers.checkParameterIsNotNull(onAdjustBrightness, "onAdjustBrightness");
        composer.startRestartGroup(751252575);
        // Uses 4 when the callback instance differs from the one seen last time and 2 otherwise,
        // then ORs in the caller's bits. The lower bits are tested below and again when the
        // brightness callback is remembered.
        int invalid = (composer.changedInstance(onAdjustBrightness) ? 4 : 2) | changed;
        // The body is skipped only when the low two bits equal 2 and the composer reports it may
        // skip; in every other case all slots are read or created again.
        if ((invalid & 3) != 2 || !composer.isSkipping()) {
            final Context context = (Context) composer.consume(LocalValues.CONTEXT);
            composer.startReplaceGroup(-1838323011);
            // Each remembered slot follows the same pattern: read the stored value, and only if it
            // is the EMPTY marker, build it and store it. As a result, the initial values below
            // are computed once per screen instance.
            Object languagePrefSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (languagePrefSlot == empty) {
                RuntimeHelpers.checkParameterIsNotNull(context, "context");
                // A missing key or a null stored string both end up as "AUTO".
                String storedPref = context.getSharedPreferences("horizon_lang_prefs", Context.MODE_PRIVATE).getString("lang_pref", "AUTO");
                if (storedPref == null) {
                    storedPref = "AUTO";
                }
                Object parsedPref;
                try {
                    // An unknown stored name makes valueOf throw, and the failure is turned into
                    // AUTO. For example, a stored "FR" that is not an enum constant gives AUTO.
                    parsedPref = LanguagePref.valueOf(storedPref);
                } catch (Throwable th) {
                    parsedPref = RuntimeHelpers.createFailure(th);
                }
                if (parsedPref instanceof FailureResult) {
                    parsedPref = LanguagePref.AUTO;
                }
                languagePrefSlot = StateHelpers.mutableStateOf(parsedPref, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(languagePrefSlot);
            }
            final MutableValueState languagePreferenceState = (MutableValueState) languagePrefSlot;
            // Every startReplaceGroup must be closed by end(false) in the same order, or the
            // composer's group structure no longer matches the slots read on the next pass.
            composer.end(false);
            composer.startReplaceGroup(-1838320320);
            Object languageSlot = composer.rememberedValue();
            if (languageSlot == empty) {
                // The resolved language is read from the context once; afterwards, only the sync
                // task updates it.
                languageSlot = StateHelpers.mutableStateOf(EffectHelpers.resolveLanguage(context), StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(languageSlot);
            }
            final MutableValueState languageState = (MutableValueState) languageSlot;
            composer.end(false);
            Object languagePrefValue = languagePreferenceState.getValue();
            composer.startReplaceGroup(-1838316937);
            boolean contextChanged = composer.changedInstance(context);
            Object languageSyncSlot = composer.rememberedValue();
            // The sync task is rebuilt when the context instance changes. The effect below is
            // keyed on the preference value, so it runs again whenever the user changes the
            // preference.
            if (contextChanged || languageSyncSlot == empty) {
                languageSyncSlot = new LanguageSyncTask(context, languageState, languagePreferenceState, null);
                composer.updateRememberedValue(languageSyncSlot);
            }
            composer.end(false);
            EffectHelpers.launchedEffect(languagePrefValue, composer, (EffectBlock) languageSyncSlot);
            // This flag drives every localized default and label that follows.
            final boolean isVietnamese = languageState.getValue() == Language.VI;
            composer.startReplaceGroup(-1838308383);
            Object modeSlot = composer.rememberedValue();
            if (modeSlot == empty) {
                modeSlot = StateHelpers.mutableStateOf(PayloadMode.URL, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(modeSlot);
            }
            final MutableValueState modeState = (MutableValueState) modeSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838306439);
            Object urlSlot = composer.rememberedValue();
            if (urlSlot == empty) {
                urlSlot = StateHelpers.mutableStateOf("https://app.example", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(urlSlot);
            }
            final MutableValueState urlState = (MutableValueState) urlSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838303742);
            Object ssidSlot = composer.rememberedValue();
            if (ssidSlot == empty) {
                // The language only affects this default on first creation; later language
                // switches reach this state through LocalizedDefaultsTask.
                ssidSlot = StateHelpers.mutableStateOf(isVietnamese ? "Wifi_Nha_Minh" : "Guest_WiFi", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(ssidSlot);
            }
            final MutableValueState ssidState = (MutableValueState) ssidSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838300799);
            Object passwordSlot = composer.rememberedValue();
            if (passwordSlot == empty) {
                passwordSlot = StateHelpers.mutableStateOf("12345678", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(passwordSlot);
            }
            final MutableValueState passwordState = (MutableValueState) passwordSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838298905);
            Object securitySlot = composer.rememberedValue();
            if (securitySlot == empty) {
                securitySlot = StateHelpers.mutableStateOf(WifiSecurity.WPA, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(securitySlot);
            }
            final MutableValueState securityState = (MutableValueState) securitySlot;
            composer.end(false);
            composer.startReplaceGroup(-1838296740);
            Object hiddenSlot = composer.rememberedValue();
            if (hiddenSlot == empty) {
                hiddenSlot = StateHelpers.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(hiddenSlot);
            }
            final MutableValueState hiddenState = (MutableValueState) hiddenSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838294905);
            Object fullNameSlot = composer.rememberedValue();
            if (fullNameSlot == empty) {
                fullNameSlot = StateHelpers.mutableStateOf(isVietnamese ? "Nguy\u1ec5n Minh Anh" : "Jordan Rivers", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(fullNameSlot);
            }
            final MutableValueState fullNameState = (MutableValueState) fullNameSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838291773);
            Object phoneSlot = composer.rememberedValue();
            if (phoneSlot == empty) {
                phoneSlot = StateHelpers.mutableStateOf("0912345678", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(phoneSlot);
            }
            final MutableValueState phoneState = (MutableValueState) phoneSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838289767);
            Object emailSlot = composer.rememberedValue();
            if (emailSlot == empty) {
                emailSlot = StateHelpers.mutableStateOf("", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(emailSlot);
            }
            final MutableValueState emailState = (MutableValueState) emailSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838288135);
            Object orgSlot = composer.rememberedValue();
            if (orgSlot == empty) {
                orgSlot = StateHelpers.mutableStateOf("", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(orgSlot);
            }
            final MutableValueState orgState = (MutableValueState) orgSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838286375);
            Object messageSlot = composer.rememberedValue();
            if (messageSlot == empty) {
                messageSlot = StateHelpers.mutableStateOf(isVietnamese ? "Xin ch\u00e0o!" : "Welcome! Show this code at reception.", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(messageSlot);
            }
            final MutableValueState messageState = (MutableValueState) messageSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838282759);
            Object captionSlot = composer.rememberedValue();
            if (captionSlot == empty) {
                captionSlot = StateHelpers.mutableStateOf("", StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(captionSlot);
            }
            final MutableValueState captionState = (MutableValueState) captionSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838280840);
            Object colorIndexSlot = composer.rememberedValue();
            if (colorIndexSlot == empty) {
                // Index 0 selects the first palette entry on first composition.
                colorIndexSlot = StateHelpers.mutableStateOf(0, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(colorIndexSlot);
            }
            final MutableValueState colorIndexState = (MutableValueState) colorIndexSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838279012);
            Object showQrSlot = composer.rememberedValue();
            if (showQrSlot == empty) {
                // The preview dialog starts hidden.
                showQrSlot = StateHelpers.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(showQrSlot);
            }
            final MutableValueState showQrState = (MutableValueState) showQrSlot;
            composer.end(false);
            Boolean isVietnameseKey = Boolean.valueOf(isVietnamese);
            composer.startReplaceGroup(-1838276587);
            boolean languageChanged = composer.changedBoolean(isVietnamese);
            Object defaultsSlot = composer.rememberedValue();
            // Rebuilding the task when the flag flips, and keying the effect on the same boolean,
            // makes the localized sample values follow a language change.
            if (languageChanged || defaultsSlot == empty) {
                defaultsSlot = new LocalizedDefaultsTask(isVietnamese, ssidState, fullNameState, messageState, null);
                composer.updateRememberedValue(defaultsSlot);
            }
            EffectBlock defaultsEffect = (EffectBlock) defaultsSlot;
            composer.end(false);
            EffectHelpers.launchedEffect(isVietnameseKey, composer, defaultsEffect);
            composer.startReplaceGroup(-1838260216);
            Object preferencesSlot = composer.rememberedValue();
            if (preferencesSlot == empty) {
                // The preferences handle is looked up once and reused by both the history loader
                // and saveHistoryItem.
                preferencesSlot = context.getSharedPreferences("quickqr_history_store", Context.MODE_PRIVATE);
                composer.updateRememberedValue(preferencesSlot);
            }
            final SharedPreferences sharedPreferences = (SharedPreferences) preferencesSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838257063);
            Object historySlot = composer.rememberedValue();
            if (historySlot == empty) {
                String storedJson = sharedPreferences.getString("items_json", "");
                // A null stored value is treated like an empty one, so the blank check below
                // leaves the history empty.
                String json = storedJson == null ? "" : storedJson;
                Object items = EmptyListHolder.INSTANCE;
                if (!StringHelpers.isBlank(json)) {
                    // Restores the saved history; any parsing failure falls back to an empty list
                    Object parsed;
                    try {
                        JSONArray array = new JSONArray(json);
                        ListAccumulator parsedItems = new ListAccumulator(10);
                        int length = array.length();
                        // getJSONObject throws if any element is not an object, which sends the
                        // whole array to the failure path, so one bad element empties the restored
                        // list.
                        for (int index = 0; index < length; index++) {
                            JSONObject jsonObject = array.getJSONObject(index);
                            Object mode;
                            try {
                                // An unknown or missing mode name falls back to URL for that
                                // single item.
                                String modeName = jsonObject.optString("mode", "URL");
                                RuntimeHelpers.checkExpressionValueIsNotNull(modeName, "optString(...)");
                                mode = PayloadMode.valueOf(modeName);
                            } catch (Throwable th) {
                                mode = RuntimeHelpers.createFailure(th);
                            }
                            if (mode instanceof FailureResult) {
                                mode = PayloadMode.URL;
                            }
                            PayloadMode itemMode = (PayloadMode) mode;
                            String itemPayload = jsonObject.optString("payload", "");
                            RuntimeHelpers.checkNotNull(itemPayload);
                            // Items with a blank payload are skipped, but their position is still
                            // used up. For example, an item at index 3 with no id keeps the id
                            // "3".
                            if (!StringHelpers.isBlank(itemPayload)) {
                                String id = jsonObject.optString("id", String.valueOf(index));
                                RuntimeHelpers.checkExpressionValueIsNotNull(id, "optString(...)");
                                // A missing title defaults to the first 36 characters of the
                                // payload.
                                String title = jsonObject.optString("title", StringHelpers.take(itemPayload, 36));
                                RuntimeHelpers.checkExpressionValueIsNotNull(title, "optString(...)");
                                String caption = jsonObject.optString("caption", "");
                                RuntimeHelpers.checkExpressionValueIsNotNull(caption, "optString(...)");
                                String fgHex = jsonObject.optString("fgHex", "#0F172A");
                                RuntimeHelpers.checkExpressionValueIsNotNull(fgHex, "optString(...)");
                                // A missing timestamp becomes 0.
                                long createdAt = jsonObject.optLong("createdAt", 0L);
                                parsedItems.add(new HistoryItem(id, itemMode, title, itemPayload, caption, fgHex, createdAt));
                            }
                        }
                        parsedItems.checkIsMutable();
                        // The accumulator is checked as still mutable and then frozen, so the list
                        // placed in state cannot be changed through it.
                        parsedItems.isReadOnly = true;
                        // An empty result shares the EMPTY instance instead of keeping an empty
                        // accumulator.
                        parsed = parsedItems.length > 0 ? parsedItems : ListAccumulator.EMPTY;
                    } catch (Throwable th) {
                        parsed = RuntimeHelpers.createFailure(th);
                    }
                    if (!(parsed instanceof FailureResult)) {
                        items = parsed;
                    }
                }
                historySlot = StateHelpers.mutableStateOf(items, StatePolicy.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(historySlot);
            }
            final MutableValueState historyState = (MutableValueState) historySlot;
            composer.end(false);
            // The payload is chosen by mode ordinal: 0 is URL, 1 is Wi-Fi, 2 is contact card, 3 is
            // free text. An unknown ordinal throws.
            int modeOrdinal = ((PayloadMode) modeState.getValue()).ordinal();
            if (modeOrdinal == 0) {
                String raw = (String) urlState.getValue();
                RuntimeHelpers.checkParameterIsNotNull(raw, "raw");
                payload = StringHelpers.trim(raw).toString();
                // Whitespace-only input yields an empty payload, and renderQrBitmap then returns
                // null.
                if (payload.length() == 0) {
                    payload = "";
                } else {
                    Pattern schemePattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:");
                    RuntimeHelpers.checkExpressionValueIsNotNull(schemePattern, "compile(...)");
                    if (!schemePattern.matcher(payload).find()) {
                        payload = "https://".concat(payload);
                    }
                }
            } else if (modeOrdinal == 1) {
                String ssid = (String) ssidState.getValue();
                String password = (String) passwordState.getValue();
                WifiSecurity security = (WifiSecurity) securityState.getValue();
                boolean hidden = ((Boolean) hiddenState.getValue()).booleanValue();
                RuntimeHelpers.checkParameterIsNotNull(ssid, "ssid");
                RuntimeHelpers.checkParameterIsNotNull(password, "password");
                RuntimeHelpers.checkParameterIsNotNull(security, "security");
                String trimmedSsid = StringHelpers.trim(ssid).toString();
                // Without an SSID no Wi-Fi payload is built. The password is used untrimmed,
                // unlike the SSID.
                if (trimmedSsid.length() == 0) {
                    payload = "";
                } else {
                    // Ordinals 0, 1 and 2 map to the T values WPA, WEP and nopass; any other
                    // ordinal throws.
                    int securityOrdinal = security.ordinal();
                    String securityType;
                    if (securityOrdinal == 0) {
                        securityType = "WPA";
                    } else if (securityOrdinal == 1) {
                        securityType = "WEP";
                    } else {
                        if (securityOrdinal != 2) {
                            throw new NoMatchingBranchException();
                        }
                        securityType = "nopass";
                    }
                    // Assembles the fields in the order T, S, optional P, H, followed by a double
                    // semicolon. The NOPASS choice leaves out the P field entirely, so a stored
                    // password is ignored.
                    payload = "WIFI:T:" + securityType + ";S:" + QrFormats.escapeWifi(trimmedSsid) + ";" + (security == WifiSecurity.NOPASS ? "" : "P:" + QrFormats.escapeWifi(password) + ";") + "H:" + (hidden ? "true" : "false") + ";;";
                }
            } else if (modeOrdinal == 2) {
                String name = (String) fullNameState.getValue();
                String phone = (String) phoneState.getValue();
                String email = (String) emailState.getValue();
                String org = (String) orgState.getValue();
                RuntimeHelpers.checkParameterIsNotNull(name, "fullName");
                RuntimeHelpers.checkParameterIsNotNull(phone, "phone");
                RuntimeHelpers.checkParameterIsNotNull(email, "email");
                RuntimeHelpers.checkParameterIsNotNull(org, "org");
                String trimmedName = StringHelpers.trim(name).toString();
                String trimmedPhone = StringHelpers.trim(phone).toString();
                String trimmedEmail = StringHelpers.trim(email).toString();
                String trimmedOrg = StringHelpers.trim(org).toString();
                // Organization alone does not produce a card: if name, phone and email are all
                // blank, the payload is empty even when an organization is filled in.
                if (trimmedName.length() == 0 && trimmedPhone.length() == 0 && trimmedEmail.length() == 0) {
                    payload = "";
                } else {
                    // Lines are added in the fixed order FN, ORG, TEL, EMAIL, and only for
                    // non-blank fields, between the BEGIN and END markers.
                    List lines = ArrayListHelpers.mutableListOf("BEGIN:VCARD", "VERSION:3.0");
                    if (trimmedName.length() > 0) {
                        lines.add("FN:".concat(QrFormats.escapeVCard(trimmedName)));
                    }
                    if (trimmedOrg.length() > 0) {
                        lines.add("ORG:".concat(QrFormats.escapeVCard(trimmedOrg)));
                    }
                    if (trimmedPhone.length() > 0) {
                        lines.add("TEL;TYPE=CELL:".concat(QrFormats.escapeVCard(trimmedPhone)));
                    }
                    if (trimmedEmail.length() > 0) {
                        lines.add("EMAIL:".concat(QrFormats.escapeVCard(trimmedEmail)));
                    }
                    lines.add("END:VCARD");
                    // The card lines are joined with a single newline.
                    payload = IterableHelpers.joinToString(lines, "\n", null, null, null, 62);
                }
            } else {
                if (modeOrdinal != 3) {
                    throw new NoMatchingBranchException();
                }
                // Text mode uses the trimmed message directly, with no escaping.
                payload = StringHelpers.trim((String) messageState.getValue()).toString();
            }
            // The stored index must lie between 0 and 3; any other value makes get throw.
            ColorOption colorOption = colorOptions.get(((Number) colorIndexState.getValue()).intValue());
            String captionValue = (String) captionState.getValue();
            composer.startReplaceGroup(-1838241165);
            // The non-short-circuit | makes every changed() call run on every pass, which keeps
            // the composer's recorded values in step for payload, colour and caption.
            boolean payloadOrColorChanged = composer.changed(payload) | composer.changed(colorOption);
            boolean inputsChanged = composer.changed(captionValue) | payloadOrColorChanged;
            Object bitmapSlot = composer.rememberedValue();
            if (inputsChanged || bitmapSlot == empty) {
                // The bitmap is 520 pixels wide and is redrawn only when the payload, colour or
                // caption changes. It is null for an empty payload or a failed encode.
                bitmapSlot = renderQrBitmap(520, colorOption.color, payload, (String) captionState.getValue());
                composer.updateRememberedValue(bitmapSlot);
            }
            final Bitmap bitmap = (Bitmap) bitmapSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838207720);
            // The dialog is composed only while the flag is set and a bitmap exists, so an empty
            // payload never opens it.
            if (((Boolean) showQrState.getValue()).booleanValue() && bitmap != null) {
                composer.startReplaceGroup(-1838207106);
                // This is true when bits 1 to 3 of invalid equal 4, meaning the callback instance
                // changed, so a new callback wrapper is remembered for the new instance.
                boolean callbackChanged = (invalid & 14) == 4;
                Object brightnessSlot = composer.rememberedValue();
                if (callbackChanged || brightnessSlot == empty) {
                    brightnessSlot = new BrightnessCallback(1, onAdjustBrightness);
                    composer.updateRememberedValue(brightnessSlot);
                }
                composer.end(false);
                // Because the key is a constant, the effect starts once when the dialog enters
                // composition and is disposed of when the dialog leaves.
                EffectHelpers.disposableEffect(UnitValue.INSTANCE, (ValueCallback) brightnessSlot, composer);
                composer.startReplaceGroup(-1838202860);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    // The dismiss action captures showQrState and is created only once, because
                    // that state object never changes for this screen.
                    dismissSlot = new DismissAction(0, showQrState);
                    composer.updateRememberedValue(dismissSlot);
                }
                composer.end(false);
                QrFormats.dialog((Action) dismissSlot, null, ComposableLambdas.composableLambda(934722449, new QrPreviewContent(bitmap, isVietnamese, showQrState, 1), composer), composer, 390);
            }
            composer.end(false);
            // The body receives every state holder, the current bitmap, payload and colour, and
            // the preferences handle it needs to call saveHistoryItem.
            ScaffoldHelpers.scaffold(null, null, null, null, null, 0, EffectHelpers.color(4294309883L), 0L, null, ComposableLambdas.composableLambda(19431790, new QrScreenBody(isVietnamese, context, languagePreferenceState, modeState, urlState, captionState, ssidState, passwordState, securityState, fullNameState, phoneState, emailState, messageState, hiddenState, orgState, colorIndexState, bitmap, showQrState, payload, colorOption, sharedPreferences, historyState), composer), composer, 806879232);
        } else {
            // On a skip, the previous output is kept and no slot is read.
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block re-invokes this function with the same callback and change bits
            // when recomposition is requested.
            restartScope.updateBlock = new ScreenRestart(onAdjustBrightness, changed);
        }
    }

    /**
     * Prepends the current payload to the history state and saves the whole list. A blank payload
     * returns at once without changing anything.
     */
    public static final void saveHistoryItem(String payload, ColorOption colorOption, SharedPreferences sharedPreferences, MutableValueState modeState, MutableValueState urlState, MutableValueState ssidState, MutableValueState nameState, MutableValueState fallbackNameState, MutableValueState messageState, MutableValueState captionState, MutableValueState historyState) {
        if (StringHelpers.isBlank(payload)) {
            return;
        }
        int modeOrdinal = ((PayloadMode) modeState.getValue()).ordinal();
        String title;
        if (modeOrdinal == 0) {
            // Titles come from the active mode's main input. In contact mode, a blank name falls
            // back to fallbackNameState.
            title = StringHelpers.trim((String) urlState.getValue()).toString();
        } else if (modeOrdinal == 1) {
            title = StringHelpers.trim((String) ssidState.getValue()).toString();
        } else if (modeOrdinal == 2) {
            title = StringHelpers.trim((String) nameState.getValue()).toString();
            if (StringHelpers.isBlank(title)) {
                title = StringHelpers.trim((String) fallbackNameState.getValue()).toString();
            }
        } else {
            if (modeOrdinal != 3) {
                throw new NoMatchingBranchException();
            }
            title = StringHelpers.trim((String) messageState.getValue()).toString();
        }
        // The id and the timestamp each read the clock separately, so they can differ by a
        // millisecond. The title is cut to 42 characters.
        HistoryItem historyItem = new HistoryItem(
                String.valueOf(System.currentTimeMillis()),
                (PayloadMode) modeState.getValue(),
                StringHelpers.take(title, 42),
                payload,
                StringHelpers.trim((String) captionState.getValue()).toString(),
                colorOption.hex,
                System.currentTimeMillis()
        );
        List<HistoryItem> newItems = SingletonListHelpers.listOf(historyItem);
        Iterable<HistoryItem> iterable = (Iterable) historyState.getValue();
        ArrayList remaining = new ArrayList();
        // Drops older entries with the same payload and caption so the new one replaces them
        for (HistoryItem existing : iterable) {
            if (!RuntimeHelpers.areEqual(existing.payload, payload) || !RuntimeHelpers.areEqual(existing.caption, historyItem.caption)) {
                remaining.add(existing);
            }
        }
        // The new entry goes first, so the list stays newest-first.
        List updatedItems = IterableHelpers.toList(IterableHelpers.plus(newItems, remaining));
        historyState.setValue(updatedItems);
        // Memory state is updated before the write, and apply stores the JSON asynchronously, so
        // the screen shows the change without waiting for storage.
        sharedPreferences.edit().putString("items_json", QrFormats.historyToJson(updatedItems)).apply();
    }

    /**
     * Returns null for blank content or any failure while encoding or drawing, so callers treat
     * both cases the same way.
     */
    public static final Bitmap renderQrBitmap(int size, int color, String content, String caption) {
        if (StringHelpers.isBlank(content)) {
            return null;
        }
        Object result;
        try {
            // Encodes the square as UTF-8 with error-correction level M and a margin of 2.
            BitGrid matrix = RuntimeHelpers.encodeQr(content, size, size, MapHelpers.mapOf(
                    new KeyValuePair(EncodeHintType.CHARACTER_SET, "UTF-8"),
                    new KeyValuePair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M),
                    new KeyValuePair(EncodeHintType.MARGIN, 2)
            ));
            // Only the first 36 characters of the trimmed caption are drawn.
            String captionText = StringHelpers.take(StringHelpers.trim(caption).toString(), 36);
            // The caption band is 13 percent of the side length. For size 520 that is 67 pixels
            // (520 × 0.13 = 67.6, truncated), giving a 520 by 587 bitmap.
            int captionHeight = captionText.length() > 0 ? (int) (size * 0.13f) : 0;
            int totalHeight = size + captionHeight;
            Bitmap bitmap = Bitmap.createBitmap(size, totalHeight, Bitmap.Config.ARGB_8888);
            RuntimeHelpers.checkExpressionValueIsNotNull(bitmap, "createBitmap(...)");
            // The pixel array covers only the square; the caption band is painted separately
            // below.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                int rowOffset = y * size;
                for (int x = 0; x < size; x++) {
                    // Each row of the matrix packs 32 modules per int
                    pixels[rowOffset + x] = ((matrix.bits[(matrix.rowSize * y) + (x / 32)] >>> (x & 31)) & 1) != 0 ? color : Color.WHITE;
                }
            }
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (captionHeight > 0) {
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // The band is filled white first, because pixels outside the square are never
                // written by setPixels.
                canvas.drawRect(new Rect(0, size, size, totalHeight), paint);
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(color);
                // The text size is 4.5 percent of the side, about 23.4 pixels at size 520.
                textPaint.setTextSize(size * 0.045f);
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Centres the text vertically by moving the band's midpoint down by half of the
                // text's ascent-plus-descent, then lifts it by 1 percent of the side. The text is
                // centred horizontally on the middle of the bitmap.
                canvas.drawText(captionText, size / 2.0f, size + (captionHeight / 2.0f) - ((textPaint.descent() + textPaint.ascent()) / 2.0f) - (0.01f * size), textPaint);
            }
            result = bitmap;
        } catch (Throwable th) {
            result = RuntimeHelpers.createFailure(th);
        }
        // Any encoding or drawing failure is turned into null.
        return (Bitmap) (result instanceof FailureResult ? null : result);
    }
}
