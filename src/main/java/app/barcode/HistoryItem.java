/*
 * One saved code: its id, mode, title, payload, caption, colour hex and creation time in
 * milliseconds.
 */
package app.barcode;

public final class HistoryItem {
    public final String id;
    public final PayloadMode mode;
    public final String title;
    public final String payload;
    public final String caption;
    public final String fgHex;
    public final long createdAt;

    public HistoryItem(String id, PayloadMode mode, String title, String payload, String caption, String fgHex, long createdAt) {
        this.id = id;
        this.mode = mode;
        this.title = title;
        this.payload = payload;
        this.caption = caption;
        this.fgHex = fgHex;
        this.createdAt = createdAt;
    }
}
