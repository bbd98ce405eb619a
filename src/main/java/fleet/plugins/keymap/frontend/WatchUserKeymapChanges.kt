/*
 * Keeps the user keymap in step with its file on the local host: it migrates the file's content,
 * then watches its path, reloading on change or rescan and deleting the user keymap entity on
 * removal.
 */
package fleet.plugins.keymap.frontend

import com.jetbrains.rhizomedb.entityOnNonUniqueAttribute
import fleet.api.FsEvent
import fleet.api.ProtocolPath
import fleet.api.isDirectory
import fleet.common.topology.Host
import fleet.frontend.keymap.KeymapEntity
import fleet.frontend.keymap.KeymapLoader
import fleet.frontend.keymap.KeymapSource
import fleet.kernel.change
import fleet.util.channels.channels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach

internal suspend fun CoroutineScope.watchUserKeymapChanges(localHost: Host, userKeymapFilePath: ProtocolPath) {
  val userKeymapLoader = KeymapLoader(userKeymapLoaderAction(localHost, userKeymapFilePath))
  migrateUserKeymapContent(localHost, userKeymapFilePath)
  val (send, receive) = channels<FsEvent>()
  // consume cancels the channel when this block ends or fails.
  receive.consume {
    // Watching starts before the first reload, so edits made during that load still reach the
    // channel.
    localHost.fs.watch.watch(userKeymapFilePath, send)
    // Load the current file once, then follow file system events.
    getOrCreateUserKeymapFile(userKeymapLoader).reload()

    receive.consumeEach { event ->
      KeymapEntity.log.debug("FsEvent: $event")
      when (event) {
        is FsEvent.Changed -> {
          // Events for directories cause no reload.
          if (!event.isDirectory()) { getOrCreateUserKeymapFile(userKeymapLoader).reload() }
        }
        is FsEvent.Removed -> {
          // Nothing recreates the entity until a later Changed or Rescan event.
          entityOnNonUniqueAttribute(KeymapFile.sourceAttr, KeymapSource.USER)?.let { file ->
            change { file.delete() }
          }
        }
        is FsEvent.Rescan -> getOrCreateUserKeymapFile(userKeymapLoader).reload()
      }
    }
  }
}
