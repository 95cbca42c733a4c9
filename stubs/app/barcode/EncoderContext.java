// Stand-in for the QR encoder's state that segments read their input from.
package app.barcode;

public final class EncoderContext {
    public final EncodedInput input;

    public EncoderContext(EncodedInput input) {
        this.input = input;
    }
}
