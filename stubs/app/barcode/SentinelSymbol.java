// Stand-in for the coroutine runtime's named marker object.
package app.barcode;

public final class SentinelSymbol {
    public final String name;

    public SentinelSymbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
