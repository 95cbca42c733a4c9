// Stand-in for the QR encoder's segment modes that the segments name.
package app.barcode;

public enum SegmentMode {
    BYTE, ECI
}
