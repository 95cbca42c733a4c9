// Stand-in for the language runtime's failed result, which holds the exception.
package app.barcode;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
