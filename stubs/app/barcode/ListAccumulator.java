// Stand-in for the language runtime's list builder that is frozen once built.
package app.barcode;

import java.util.AbstractList;
import java.util.ArrayList;

public final class ListAccumulator<E> extends AbstractList<E> {
    public static final ListAccumulator<Object> EMPTY = new ListAccumulator<>(0);

    static {
        EMPTY.isReadOnly = true;
    }

    private final ArrayList<E> items;
    public int length;
    public boolean isReadOnly;

    public ListAccumulator(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Only add is supported; set and remove throw even while the list is mutable, unlike the
     * runtime's list builder.
     */
    @Override
    public boolean add(E item) {
        checkIsMutable();
        items.add(item);
        length = items.size();
        return true;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return length;
    }
}
