// Stand-in for Combat Log's CombatTicks: the class whose per-tick combat handling a mixin replaces.
package fabric.me.toastymop.combatlog;

public class CombatTicks {
}
