// Stand-in for the UI toolkit's dispose actions; kind 2 removes a popup from its window manager.
package app.barcode;

public final class DisposeAction implements NullaryFunction {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        PopupWindowView popup = (PopupWindowView) target;
        popup.windowManager.removeViewImmediate(popup);
        return UnitValue.INSTANCE;
    }
}
