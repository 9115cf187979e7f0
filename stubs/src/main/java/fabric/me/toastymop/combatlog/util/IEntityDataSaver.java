// Stand-in for Combat Log's IEntityDataSaver: the interface Combat Log adds to players to keep its data (see TagData).
package fabric.me.toastymop.combatlog.util;

public interface IEntityDataSaver {
}
