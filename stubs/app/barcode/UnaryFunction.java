// Stand-in for the language runtime's function type of one argument.
package app.barcode;

public interface UnaryFunction {
    Object invoke(Object arg);
}
