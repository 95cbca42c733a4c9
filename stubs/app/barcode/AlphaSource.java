// Stand-in for the UI toolkit's ripple alpha source.
package app.barcode;

public interface AlphaSource {
    float alpha();
}
