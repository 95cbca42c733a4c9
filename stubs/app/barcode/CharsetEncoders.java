// Stand-in for the QR encoder's set of charset encoders that a segment picks by index.
package app.barcode;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class CharsetEncoders {
    public final CharsetEncoder[] entries;

    public CharsetEncoders(Charset... charsets) {
        entries = new CharsetEncoder[charsets.length];
        for (int i = 0; i < charsets.length; i++) {
            entries[i] = charsets[i].newEncoder();
        }
    }
}
