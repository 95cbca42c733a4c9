// Stand-in for the language runtime's error for a when-expression that matched no branch.
package app.barcode;

public final class NoMatchingBranchException extends RuntimeException {
}
