// Stand-in for the game's ToolItem (yarn name): an item of a tool material, as durable as the material.
package net.minecraft;

public class class_1831 extends class_1792 {
    public final class_1832 field_8921;

    public class_1831(class_1832 material, class_1792.class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.getDurability()));
        this.field_8921 = material;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return field_8921.method_8023().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }
}
