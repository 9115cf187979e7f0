// Stand-in for Get Off My Lawn's ClaimEvents: the claim-resized event (every listener runs).
package draylar.goml.api.event;

import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import net.fabricmc.fabric.api.event.Event;

public class ClaimEvents {
    public static final Event<ClaimResizedEvent> CLAIM_RESIZED = new Event<>(listeners -> (claim, oldBox, newBox) -> {
        for (ClaimResizedEvent listener : listeners) listener.onResizeEvent(claim, oldBox, newBox);
    });

    public interface ClaimResizedEvent {
        void onResizeEvent(Claim claim, ClaimBox oldBox, ClaimBox newBox);
    }
}
