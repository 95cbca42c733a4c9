// Stand-in for the QR encoder's input: the text and the encoders it may use.
package app.barcode;

public final class EncodedInput {
    public final String text;
    public final CharsetEncoders encoders;

    public EncodedInput(String text, CharsetEncoders encoders) {
        this.text = text;
        this.encoders = encoders;
    }
}
