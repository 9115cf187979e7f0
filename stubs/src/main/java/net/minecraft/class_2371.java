// Stand-in for the game's DefaultedList (yarn name): a fixed-size list whose slots start at a default value.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final List<E> list;

    private class_2371(List<E> list) {
        this.list = list;
    }

    public static <E> class_2371<E> ofSize(int size, E defaultValue) {
        // Backed by a growable list, so add and remove work here; the game's sized list is fixed
        // and rejects them.
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    public static <E> class_2371<E> of() {
        return new class_2371<>(new ArrayList<>());
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
