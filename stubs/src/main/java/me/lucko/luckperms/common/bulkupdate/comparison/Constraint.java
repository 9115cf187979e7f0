// Stand-in for LuckPerms' Constraint: a comparison and the value it compares against.
package me.lucko.luckperms.common.bulkupdate.comparison;

public record Constraint(StandardComparison comparison, String value) {
    public static Constraint of(StandardComparison comparison, String value) {
        return new Constraint(comparison, value);
    }

    public boolean eval(String key) {
        return comparison.matches(key, value);
    }
}
