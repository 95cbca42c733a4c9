/*
 * One palette entry: its hex string, its ARGB int and its English and Vietnamese names.
 */
package app.barcode;

public final class ColorOption {
    public final String hex;
    public final int color;
    public final String name;
    public final String nameVi;

    public ColorOption(String hex, int color, String name, String nameVi) {
        this.hex = hex;
        this.color = color;
        this.name = name;
        this.nameVi = nameVi;
    }
}
