// Stand-in for the coroutine runtime's lock-free operation on an affected object.
package app.barcode;

public abstract class AtomicOperation {
    public abstract Object perform(Object affected);
}
