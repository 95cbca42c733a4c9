// Stand-in for the UI toolkit's callback of no arguments: the runtime's NullaryFunction.
package app.barcode;

public interface Action extends NullaryFunction {
}
