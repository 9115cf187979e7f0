// Stand-in for rtree3i's Entry: a key and its value.
package com.jamieswhiteshirt.rtree3i;

public class Entry<K, V> {
    private final K key;
    private final V value;

    public Entry(K key, V value) {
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
