// Stand-in for the encoder's bit matrix as the renderer reads it: 32 modules per int, rowSize ints
// per row, module (x, y) in bit x & 31 of word rowSize * y + x / 32.
package app.barcode;

public final class BitGrid {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }
}
