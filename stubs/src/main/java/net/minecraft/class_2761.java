// Stand-in for the game's WorldTimeUpdateS2CPacket (yarn name).
package net.minecraft;

public class class_2761 {
    public long field_12621;
    /**
     * Always gives 0; the game's getter returns the packet's stored value.
     */
    public long method_11873() { return 0; }
}
