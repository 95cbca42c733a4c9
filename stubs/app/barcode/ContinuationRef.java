// Stand-in for the coroutine runtime's continuation that a suspend block resumes.
package app.barcode;

public interface ContinuationRef {
}
