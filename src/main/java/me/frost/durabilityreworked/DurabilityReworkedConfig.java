package me.frost.durabilityreworked;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config. Changes to the value are applied the next time the game is
 * started (since max durability is patched on {@code FMLCommonSetupEvent}).
 */
public class DurabilityReworkedConfig
{
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.DoubleValue DURABILITY_MULTIPLIER;

	static
	{
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

		builder.comment("Global durability settings")
			.push("durability");

		// The 0.01 lower bound is what enforces "greater than 0"; Forge corrects out-of-range
		// entries on load, so readers of this value never see zero or negatives.
		DURABILITY_MULTIPLIER = builder
			.comment(
				"Multiplier applied to every item's max durability.",
				"1.0 = vanilla (default), 2.0 = double durability, 0.5 = half durability.",
				"Must be greater than 0."
			)
			.defineInRange("globalDurabilityMultiplier", 1.0, 0.01, 1000.0);

		builder.pop();
		SPEC = builder.build();
	}
}
