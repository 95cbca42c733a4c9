/*
 * Escaping for Wi-Fi and vCard payloads, the history's JSON form as ScreenContent reads it back,
 * and the dialog that shows the full-screen preview.
 */
package app.barcode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class QrFormats {
    private static String escape(String value, String special) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (special.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    // a backslash goes before \ ; , : and "
    public static final String escapeWifi(String value) {
        return escape(value, "\\;,:\"");
    }

    // a backslash goes before \ ; and , and a newline becomes \n
    public static final String escapeVCard(String value) {
        return escape(value, "\\;,").replace("\n", "\\n");
    }

    public static final String historyToJson(List<HistoryItem> items) {
        JSONArray array = new JSONArray();
        for (HistoryItem item : items) {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("id", item.id);
            fields.put("mode", item.mode.name());
            fields.put("title", item.title);
            fields.put("payload", item.payload);
            fields.put("caption", item.caption);
            fields.put("fgHex", item.fgHex);
            fields.put("createdAt", item.createdAt);
            array.put(new JSONObject(fields));
        }
        return array.toString();
    }

    public static final void dialog(Action onDismiss, Object settings, UnaryFunction content, ComposerHandle composer, int changed) {
        ScaffoldHelpers.dialog(onDismiss, content, composer);
    }
}
