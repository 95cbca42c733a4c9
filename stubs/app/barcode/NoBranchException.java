// Stand-in for the language runtime's error for a switch that matched no case.
package app.barcode;

public final class NoBranchException extends RuntimeException {
}
