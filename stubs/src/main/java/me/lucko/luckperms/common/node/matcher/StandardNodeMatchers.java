// Stand-in for LuckPerms' StandardNodeMatchers: a node matcher on a key constraint.
package me.lucko.luckperms.common.node.matcher;

import me.lucko.luckperms.common.bulkupdate.comparison.Constraint;
import net.luckperms.api.node.Node;

public class StandardNodeMatchers {
    public static ConstraintNodeMatcher<Node> of(Constraint constraint) {
        return new ConstraintNodeMatcher<>(constraint);
    }
}
