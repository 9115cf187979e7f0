// Stand-in for LuckPerms' StandardComparison: how a constraint compares a node key with its value (EQUAL: same text).
package me.lucko.luckperms.common.bulkupdate.comparison;

public enum StandardComparison {
    EQUAL;

    public boolean matches(String key, String expected) {
        // This comparison is case-sensitive, while LuckPerms' EQUAL ignores case.
        return key.equals(expected);
    }
}
