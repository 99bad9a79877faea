package com.renrolia.norsavio.tools;

/**
 * A value read by OCR with what was counted for it (occurrences, distance...).
 */
public class NorsaVioOCREntry<K, V> {

    private final K key;
    private final V value;

    public NorsaVioOCREntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
