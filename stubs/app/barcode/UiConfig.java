// Stand-in for the UI toolkit's view configuration.
package app.barcode;

public final class UiConfig {
}
