/*
 * A synchronized list that keeps only the newest elements up to a limit. Both add and setCapacity
 * trim from the front, because index 0 is always the oldest element.
 */
package com.renrolia.norsavio.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A queue that keeps the latest elements up to its limit: adding to a full queue drops the oldest.
 */
public class BoundedQueue<E> implements Iterable<E> {

    private final List<E> elements = new ArrayList<>();
    private int limit;

    public BoundedQueue(int limit) {
        this.limit = limit;
    }

    public synchronized void add(E element) {
        elements.add(element);
        // A loop rather than a single removal, so a limit of zero leaves the list empty after
        // every add.
        while (elements.size() > limit) {
            elements.remove(0);
        }
    }

    public synchronized E get(int index) {
        return elements.get(index);
    }

    public synchronized int size() {
        return elements.size();
    }

    public synchronized void clear() {
        elements.clear();
    }

    public int getLimit() {
        return limit;
    }

    public int getCapacity() {
        return limit;
    }

    public synchronized void setCapacity(int capacity) {
        this.limit = capacity;
        while (elements.size() > limit) {
            elements.remove(0);
        }
    }

    @Override
    public synchronized Iterator<E> iterator() {
        // Iterates over a snapshot copy, so adds or trims on other threads do not disturb an
        // iteration already running.
        return new ArrayList<>(elements).iterator();
    }
}
