// Stand-in for the UI toolkit's restart scope: updateBlock runs the function again with a composer.
package app.barcode;

public final class RestartScope {
    public UnaryFunction updateBlock;
}
