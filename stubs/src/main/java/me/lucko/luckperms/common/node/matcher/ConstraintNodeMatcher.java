// Stand-in for LuckPerms' ConstraintNodeMatcher: matches the nodes whose key meets the constraint.
package me.lucko.luckperms.common.node.matcher;

import me.lucko.luckperms.common.bulkupdate.comparison.Constraint;
import net.luckperms.api.node.Node;
import net.luckperms.api.node.matcher.NodeMatcher;

public class ConstraintNodeMatcher<T extends Node> implements NodeMatcher<T> {
    private final Constraint constraint;

    public ConstraintNodeMatcher(Constraint constraint) {
        this.constraint = constraint;
    }

    @Override
    public boolean test(Node node) {
        return constraint.eval(node.getKey());
    }
}
