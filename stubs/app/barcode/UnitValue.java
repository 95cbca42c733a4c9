// Stand-in for the language runtime's unit value.
package app.barcode;

public enum UnitValue {
    INSTANCE
}
