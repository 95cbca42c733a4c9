// Stand-in for the UI toolkit's scope handed to an effect.
package app.barcode;

public final class EffectScope {
}
