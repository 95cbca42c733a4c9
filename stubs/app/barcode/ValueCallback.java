// Stand-in for the UI toolkit's callback of one argument: the runtime's UnaryFunction.
package app.barcode;

public interface ValueCallback extends UnaryFunction {
}
