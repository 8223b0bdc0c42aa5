// Stand-in for Minecraft's AnvilMenu: repair with a second of the kind; enchantments added.
package net.minecraft.world.inventory;

import java.util.Map;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;

public class AnvilMenu extends ItemCombinerMenu {
	public AnvilMenu(int containerId, Inventory playerInventory) { super(MenuType.f_39964_, containerId, playerInventory, null); }

	@Override
	public void createResult() {
		ItemStack left = f_39769_.m_8020_(0), right = f_39769_.m_8020_(1), result = left.m_255036_(1);
		boolean repair = left.m_41763_() && right.getItem() == left.getItem();
		Map<Enchantment, Integer> enchantments = left.m_41619_() ? Map.of() : EnchantmentHelper.getEnchantments(right);
		if (repair) {
			// Both stacks' remaining durability plus 12% of the max.
			int max = left.m_41776_();
			result.m_41721_(left.m_41773_() + right.m_41773_() - max - max * 12 / 100);
		}
		enchantments.forEach(result::enchant);
		f_39768_.setItem(0, repair || !enchantments.isEmpty() ? result : ItemStack.EMPTY);
	}
}
