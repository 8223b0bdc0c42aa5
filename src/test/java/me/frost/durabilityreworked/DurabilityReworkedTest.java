/*
 * Loads the durability mod through Host before each test, in a fresh temporary game directory, and
 * keeps the Forge bus its handlers sit on. Helpers build registry stacks, damage them with a
 * callback that fails the test, and reload with a rewritten config. The tests then check config
 * correction, max damage scaling, the enchantments, and what the broken flag changes.
 */
package me.frost.durabilityreworked;

import static me.frost.durabilityreworked.BrokenItemHelper.isBroken;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_;
import static net.minecraft.world.item.enchantment.Enchantments.f_44962_;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.Set;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

class DurabilityReworkedTest {
	@TempDir Path game;
	IEventBus forgeBus;
	Player player = new Player();

	@BeforeEach
	void load() throws Exception {
		forgeBus = Host.load(Durabilityreworked.class, game);
	}

	/**
	 * Rewrites the config and reloads. Host.load also rebuilds the item registry, so each
	 * multiplier scales the base max damage rather than one already scaled. Returns the value
	 * after any correction.
	 */
	double loadWithMultiplier(String multiplier) throws Exception {
		Files.writeString(game.resolve("config/durabilityreworked-common.toml"), "[durability]\nglobalDurabilityMultiplier = " + multiplier);
		load();
		return DurabilityReworkedConfig.DURABILITY_MULTIPLIER.get();
	}

	static ItemStack stack(String name) {
		return new ItemStack(ForgeRegistries.ITEMS.get("minecraft:" + name), 1);
	}

	/**
	 * The stub calls the callback once damage reaches the max, so fail() checks that no hit breaks
	 * the stack.
	 */
	ItemStack hit(ItemStack stack, int amount) {
		stack.hurtAndBreak(amount, player, p -> fail("the break callback ran"));
		return stack;
	}

	/**
	 * 1000 exceeds every registered max damage at the default multiplier (the largest is 275), so
	 * the hit reaches the break point.
	 */
	ItemStack broken(String name) {
		return hit(stack(name), 1000);
	}

	static Enchantment fortification() {
		return ForgeRegistries.ENCHANTMENTS.get("durabilityreworked:fortification");
	}

	@Test
	void loadingRegistersTheEnchantmentAndTheForgeHandlers() {
		assertNotNull(fortification());
		player.setItemSlot(MAINHAND, broken("iron_pickaxe"));
		assertTrue(forgeBus.post(new AttackEntityEvent(player)).isCanceled());
	}

	@Test
	void configIsWrittenWithItsDefaultReadAndCorrected() throws Exception {
		String written = Files.readString(game.resolve("config/durabilityreworked-common.toml"));
		assertTrue(written.contains("[durability]") && written.contains("#Must be greater than 0.") && written.contains("globalDurabilityMultiplier = 1.0"), written);
		assertEquals(2.5, loadWithMultiplier("2.5"));
		// -3 breaks the greater-than-0 rule, so the default 1.0 comes back.
		assertEquals(1.0, loadWithMultiplier("-3"));
	}

	@Test
	void multiplierScalesDamageableItemsAtSetup() throws Exception {
		loadWithMultiplier("2.0");
		assertEquals(500, stack("iron_pickaxe").m_41776_());
		assertEquals(0, stack("stick").m_41776_());
		loadWithMultiplier("0.01");
		// 32 × 0.01 = 0.32, yet the max is expected to stay at 1; a max of 0 would leave the
		// pickaxe not damageable.
		assertEquals(1, stack("golden_pickaxe").m_41776_());
	}

	@Test
	void tableOffersFortificationForDamageableStacksAndBooks() {
		player.experienceLevel = 50;
		ItemStack pickaxe = stack("iron_pickaxe"), book = stack("book");
		assertTrue(new EnchantmentMenu(pickaxe).clickMenuButton(player, 0));
		assertFalse(new EnchantmentMenu(stack("stick")).clickMenuButton(player, 0));
		assertTrue(new EnchantmentMenu(book).clickMenuButton(player, 2));
		assertEquals(1, m_44843_(fortification(), pickaxe));
		assertEquals(2, m_44843_(fortification(), book));
	}

	@Test
	void fortificationAndMendingMultiplyMaxDamage() {
		ItemStack pickaxe = stack("iron_pickaxe");
		pickaxe.enchant(fortification(), 2);
		// 250 × 2.25 = 562.5, expected as 563. With Mending the expected 1125 is 250 × 4.5, twice
		// the Fortification-only factor.
		assertEquals(563, pickaxe.m_41776_());
		pickaxe.enchant(f_44962_, 1);
		assertEquals(1125, pickaxe.m_41776_());
	}

	@Test
	void aBreakingHitFlagsTheStackWhichThenTakesNoDamage() {
		ItemStack pickaxe = hit(stack("iron_pickaxe"), 249);
		assertFalse(isBroken(pickaxe));
		// 249 + 1 reaches the max of 250, so the stack is expected to be flagged rather than
		// shrunk, with damage left at 249.
		assertTrue(isBroken(hit(pickaxe, 1)) && pickaxe.getCount() == 1 && pickaxe.m_41773_() == 249);
		assertEquals(249, hit(pickaxe, 5).m_41773_());
	}

	@Test
	void barFollowsTheEffectiveMaxAndShowsBrokenFullAndRed() {
		ItemStack pickaxe = stack("iron_pickaxe"), broken = broken("iron_pickaxe");
		pickaxe.enchant(f_44962_, 1);
		// Mending makes the expected max 500, so 125 damage gives 13 − 125 × 13 / 500 = 9.75,
		// rounded to 10; against the base 250 it would be 6.5, rounded to 7.
		assertEquals(10, hit(pickaxe, 125).getBarWidth());
		assertEquals(13, broken.getBarWidth());
		assertEquals(0xFF0000, broken.getBarColor());
	}

	@Test
	void brokenHeldToolDoesNothingWhileASoundOneWorks() {
		for (ItemStack tool : new ItemStack[] {broken("iron_pickaxe"), stack("iron_pickaxe")}) {
			boolean broken = isBroken(tool);
			player.setItemSlot(MAINHAND, tool);
			assertEquals(broken ? 0.0F : 4.0F, forgeBus.post(new PlayerEvent.BreakSpeed(player, 4.0F)).newSpeed);
			assertEquals(broken, forgeBus.post(new BlockEvent.BreakEvent(player)).isCanceled());
			assertEquals(broken, forgeBus.post(new PlayerInteractEvent.RightClickItem(player)).isCanceled());
			PlayerInteractEvent.RightClickBlock click = forgeBus.post(new PlayerInteractEvent.RightClickBlock(player));
			assertEquals(broken ? Event.Result.DENY : Event.Result.DEFAULT, click.useItem);
			assertFalse(click.isCanceled());
		}
	}

	@Test
	void brokenGearGrantsNoStatsButInTheOffHand() {
		ItemStack sword = broken("iron_sword");
		assertEquals(Set.of(), modifiersLeft(sword, MAINHAND, f_22281_, f_22283_));
		assertEquals(Set.of(), modifiersLeft(broken("iron_helmet"), HEAD, f_22284_, f_22285_, f_22278_));
		assertEquals(Set.of(f_22281_), modifiersLeft(sword, OFFHAND, f_22281_));
		assertEquals(Set.of(f_22281_), modifiersLeft(stack("iron_sword"), MAINHAND, f_22281_));
	}

	Set<Attribute> modifiersLeft(ItemStack stack, EquipmentSlot slot, Attribute... modifiers) {
		return forgeBus.post(new ItemAttributeModifierEvent(stack, slot, modifiers)).modifiers;
	}

	@Test
	void brokenHeadItemSkipsTheTurtleHelmetTick() {
		player.setItemSlot(HEAD, broken("turtle_helmet"));
		player.tick();
		assertEquals(0, player.waterBreathingTicks);
		player.setItemSlot(HEAD, stack("turtle_helmet"));
		player.tick();
		assertEquals(200, player.waterBreathingTicks);
	}

	@Test
	void craftingHandsABrokenToolBackAndKeepsOtherRemainders() {
		ItemStack pickaxe = broken("iron_pickaxe");
		// On its own the stub manager would return the bucket for slot 1 and nothing for the
		// pickaxe's slot 0.
		var remaining = new RecipeManager().getRemainingItemsFor(null, new Container(pickaxe, stack("milk_bucket"), stack("iron_sword")), null);
		assertTrue(isBroken(remaining.get(0)) && remaining.get(0).getCount() == 1 && remaining.get(0) != pickaxe);
		assertSame(ForgeRegistries.ITEMS.get("minecraft:bucket"), remaining.get(1).getItem());
		assertTrue(remaining.get(2).m_41619_());
	}

	@Test
	void anvilRepairClearsTheFlagOnTheResultOnly() {
		ItemStack pickaxe = broken("iron_pickaxe"), book = stack("book");
		// The stub anvil sets damage to the sum of both damages minus 250 and minus 30 (12% of
		// 250), floored at 0. With an undamaged second pickaxe that is 0 unless the broken one has
		// over 280 damage.
		ItemStack repaired = new AnvilMenu(0, null).combine(pickaxe, stack("iron_pickaxe"));
		// The anvil works on a copy, so the input stays flagged while the result's tag is dropped
		// entirely.
		assertTrue(repaired.m_41773_() == 0 && repaired.m_41783_() == null && isBroken(pickaxe));
		book.enchant(new Enchantment(null, null, null) {}, 1);
		assertTrue(isBroken(new AnvilMenu(0, null).combine(pickaxe, book)));
		book.enchant(f_44962_, 1);
		ItemStack mended = new AnvilMenu(0, null).combine(pickaxe, book);
		assertTrue(!isBroken(mended) && m_44843_(f_44962_, mended) == 1);
	}

	@Test
	void enchantingClearsTheFlagOnlyWhenTheEnchantGoesThrough() {
		ItemStack pickaxe = broken("iron_pickaxe");
		// A new player has 0 levels, below the 10 that button 0 costs, so the click fails and the
		// flag stays.
		assertFalse(new EnchantmentMenu(pickaxe).clickMenuButton(player, 0));
		assertTrue(isBroken(pickaxe));
		player.experienceLevel = 20;
		assertTrue(new EnchantmentMenu(pickaxe).clickMenuButton(player, 0));
		assertFalse(isBroken(pickaxe));
		// Broken again and clicked with 19 levels left. The table grants Fortification I, which
		// the pickaxe already holds, and the flag is expected to remain.
		assertTrue(new EnchantmentMenu(hit(pickaxe, 1000)).clickMenuButton(player, 0) && isBroken(pickaxe));
	}

	@Test
	void mendingCannotBeTraded() {
		assertFalse(f_44962_.isTradeable());
		assertTrue(fortification().isTradeable());
	}
}
