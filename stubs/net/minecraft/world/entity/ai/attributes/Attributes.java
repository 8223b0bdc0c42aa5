// Stand-in for Minecraft's Attributes: attack damage, attack speed, armor, toughness, knockback resistance.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22281_ = new Attribute(), f_22283_ = new Attribute(), f_22284_ = new Attribute(), f_22285_ = new Attribute(), f_22278_ = new Attribute();
}
