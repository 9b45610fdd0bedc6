/*
 * Sets up the mod when the loader starts: it registers three payload types, then the receivers
 * that use them, then the fish-use callback, config loading and a reload command. Payload types
 * are registered before their receivers so their IDs are known when the handlers bind. In the
 * configuration phase, the version receiver removes the connection from PendingConectionsMap and
 * completes VersionCheckTask.KEY whether or not the versions match. In play, operator-sent values
 * overwrite the shared EnhancedCatsConfig.INSTANCE.
 */
package cats.overhaul

import HandleOwnerCalls.FishUseHandler

import Network.ConfigSyncPayload
import Network.VersionPayload
import Network.VersionRequestPayload

import ServerConfig.ConfigManager
import ServerConfig.EnhancedCatsConfig
import ServerConfig.ReloadCommand

import Utils.CheckVersion
import Utils.PendingConectionsMap
import Utils.VersionCheckTask

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.fabricmc.loader.api.FabricLoader
import net.fabricmc.loader.api.ModContainer
import net.minecraft.class_124
import net.minecraft.class_2561

class MyMod : ModInitializer {
	override fun onInitialize() {
		println("Meow! Enhanced Cats is up and running!")
		println("PLAY WITH YOUR CATS!")

		CheckVersion.VersionChecker()

		PayloadTypeRegistry.playC2S().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC)
		PayloadTypeRegistry.configurationS2C().register(VersionRequestPayload.ID, VersionRequestPayload.CODEC)
		PayloadTypeRegistry.configurationC2S().register(VersionPayload.ID, VersionPayload.CODEC)

		ServerPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.ID) { payload, context ->
			// Only operators may change the server-wide config
			if (!context.player().method_5687(2)) return@registerGlobalReceiver
			// Field writes are passed to the server thread through execute, so the networking
			// thread never changes the shared config directly.
			context.server().execute {
				EnhancedCatsConfig.INSTANCE.forceName = payload.forceName
				EnhancedCatsConfig.INSTANCE.shouldShowMood = payload.shouldShowMood
				println("Server config updated: forceName is now ${payload.forceName}")
			}
		}

		ServerConfigurationNetworking.registerGlobalReceiver(VersionPayload.ID) { payload, context ->

			val clientVersion = class_2561.method_43470(payload.version)
			val modContainer: ModContainer =
				FabricLoader.getInstance().getModContainer("enhanced-cats").get()
			val serverVersion = class_2561.method_43470(modContainer.metadata.version.friendlyString)

			// The entry is removed before the comparison, so the connection stops being pending on
			// either outcome.
			PendingConectionsMap.pendingChecks.remove(context.networkHandler().method_52404().id())

			// Disconnect clients whose mod version differs from the server's
			if (clientVersion != serverVersion) {
				// The mismatch message is built and sent on the server thread, while the task
				// completion below still runs straight away.
				context.server().execute {
					val part1 =
						class_2561.method_43470("Versions of Enhanced Cats are not the same: (client: ")
							.method_27692(class_124.field_1061)
					val part2 = class_2561.method_43470(" server: ").method_27692(class_124.field_1061)
					var message = class_2561.method_43473().method_10852(part1)
						.method_10852(clientVersion)
						.method_10852(part2)
						.method_10852(serverVersion)
						.method_27693(")")
					context.networkHandler().method_52396(message)
				}
			}

			// This runs on both branches, so the configuration phase never waits on the version
			// check after a reply arrives.
			context.networkHandler().completeTask(VersionCheckTask.KEY)
		}

		FishUseHandler.registerFishUseCallback()
		ConfigManager.load()
		// The lambda runs later, when commands are registered, and hands the dispatcher to
		// ReloadCommand.
		CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
			ReloadCommand.register(dispatcher)
		}
	}
}
