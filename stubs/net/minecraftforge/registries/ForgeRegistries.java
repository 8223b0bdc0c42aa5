// Stand-in for Forge's ForgeRegistries, with a few vanilla entries.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.*;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>();

	public static void bootstrap() {
		ITEMS.entries.clear();
		ENCHANTMENTS.entries.clear();
		// Only these items, with vanilla max damage; Minecraft has many more.
		for (String item : "stick:0 book:0 golden_pickaxe:32 iron_pickaxe:250 iron_sword:250 iron_helmet:165 turtle_helmet:275 bucket:0".split(" ")) {
			String[] nameAndMaxDamage = item.split(":");
			ITEMS.register("minecraft:" + nameAndMaxDamage[0], new Item(Integer.parseInt(nameAndMaxDamage[1]), null));
		}
		ITEMS.register("minecraft:milk_bucket", new Item(0, ITEMS.get("minecraft:bucket")));
		ENCHANTMENTS.register("minecraft:mending", Enchantments.f_44962_);
	}
}
