// Stand-in for the UI toolkit's local that provides the Android view hosting the composition.
package app.barcode;

public final class PlatformLocals {
    public static final LocalValues view = new LocalValues();
}
