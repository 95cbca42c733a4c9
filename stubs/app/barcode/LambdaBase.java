// Stand-in for the language runtime's base of compiled lambdas, which records the arity.
package app.barcode;

public abstract class LambdaBase {
    public final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }
}
