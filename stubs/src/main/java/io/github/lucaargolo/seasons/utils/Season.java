// Stand-in for Fabric Seasons' Season: the four seasons in their yearly order.
package io.github.lucaargolo.seasons.utils;

public enum Season {
    SPRING, SUMMER, FALL, WINTER
}
