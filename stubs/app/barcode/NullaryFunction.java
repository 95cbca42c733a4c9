// Stand-in for the language runtime's function type of no arguments.
package app.barcode;

public interface NullaryFunction {
    Object invoke();
}
