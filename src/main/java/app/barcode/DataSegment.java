/*
 * Describes one segment of encoder input by its mode, its start offset and character count in the
 * input text, and a charset index. byteLength gives the segment's encoded size, and toString
 * prints it for debugging.
 */
package app.barcode;

public final class DataSegment {
    public final EncoderContext source;
    public final SegmentMode mode;
    public final int offset;
    public final int charsetIndex;
    public final int length;

    public DataSegment(EncoderContext source, SegmentMode mode, int offset, int charsetIndex, int length) {
        this.source = source;
        this.mode = mode;
        this.offset = offset;
        this.charsetIndex = charsetIndex;
        this.length = length;
    }

    /**
     * BYTE segments are measured by re-encoding their text in the chosen charset; every other mode
     * returns the character count as is.
     */
    public final int byteLength() {
        int length = this.length;
        if (this.mode == SegmentMode.BYTE) {
            EncodedInput input = this.source.input;
            CharsetEncoders encoders = input.encoders;
            String text = input.text;
            // The segment covers characters offset to offset + length − 1, e.g. offset 2, length 3
            // gives characters 2 to 4; in UTF-8 "é" counts as 2 bytes.
            String segment = text.substring(this.offset, length + this.offset);
            return segment.getBytes(encoders.entries[this.charsetIndex].charset()).length;
        }
        return length;
    }

    @Override
    public final String toString() {
        EncodedInput input = this.source.input;
        StringBuilder sb = new StringBuilder();
        SegmentMode segmentMode = this.mode;
        sb.append(segmentMode);
        sb.append('(');
        // ECI segments print the display name of their charset instead of text.
        if (segmentMode == SegmentMode.ECI) {
            CharsetEncoders encoders = input.encoders;
            sb.append(encoders.entries[this.charsetIndex].charset().displayName());
        } else {
            String text = input.text;
            String segment = text.substring(this.offset, this.length + this.offset);
            StringBuilder sb2 = new StringBuilder();
            // printable ASCII is shown as is, everything else as '.'
            for (int i = 0; i < segment.length(); i++) {
                // Characters from ' ' to '~' are printed as is, so "A\n" prints as "A.".
                if (segment.charAt(i) >= ' ' && segment.charAt(i) <= '~') {
                    sb2.append(segment.charAt(i));
                } else {
                    sb2.append('.');
                }
            }
            sb.append(sb2.toString());
        }
        sb.append(')');
        return sb.toString();
    }
}
