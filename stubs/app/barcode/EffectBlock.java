// Stand-in for the UI toolkit's launched-effect block, run with its scope and continuation.
package app.barcode;

public interface EffectBlock {
    Object invoke(Object scope, ContinuationRef continuation);
}
