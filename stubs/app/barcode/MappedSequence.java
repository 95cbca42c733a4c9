// Stand-in for the language runtime's sequence whose items pass through a transform.
package app.barcode;

public final class MappedSequence {
    public final Iterable<?> source;
    public final UnaryFunction transform;

    public MappedSequence(Iterable<?> source, UnaryFunction transform) {
        this.source = source;
        this.transform = transform;
    }
}
