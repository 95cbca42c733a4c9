// Stand-in for the UI toolkit's text input session host.
package app.barcode;

import java.io.Serializable;

public final class EditorHost implements Serializable {
}
