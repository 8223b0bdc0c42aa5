// Stand-in for the game and Forge's mod loader.
package standin;

import java.lang.reflect.*;
import java.nio.file.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Host {
	public static void main(String[] args) throws Exception {
		load(Class.forName(args[0]), Path.of(""));
	}

	public static IEventBus load(Class<?> modClass, Path gameDir) throws Exception {
		ForgeRegistries.bootstrap();
		IEventBus modBus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
		IEventBus forgeBus = new IEventBus();
		ModLoadingContext.configs.clear();
		modClass.getConstructor().newInstance();
		// Scans only the mod class and ignores its bus; Forge finds every class annotated
		// EventBusSubscriber.
		for (Method method : modClass.isAnnotationPresent(Mod.EventBusSubscriber.class) ? modClass.getMethods() : new Method[0]) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
				forgeBus.addListener(event -> {
					if (!method.getParameterTypes()[0].isInstance(event)) return;
					try {
						method.invoke(null, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				});
			}
		}
		modBus.post(new RegisterEvent());
		Path configDir = Files.createDirectories(gameDir.resolve("config"));
		String modid = modClass.getAnnotation(Mod.class).value();
		ModLoadingContext.configs.forEach((type, spec) -> spec.load(configDir.resolve(modid + "-" + type.name().toLowerCase() + ".toml")));
		modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
		return forgeBus;
	}
}
