package fleet.plugins.keymap.frontend

import com.jetbrains.rhizomedb.Attribute
import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.add
import com.jetbrains.rhizomedb.entityOnNonUniqueAttribute
import fleet.api.ProtocolPath
import fleet.common.topology.Host
import fleet.frontend.keymap.KeymapLoader
import fleet.frontend.keymap.KeymapSource
import fleet.kernel.change
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * One loaded keymap file; [text] is what [reload] last loaded, null while there is none.
 */
internal class KeymapFile(val source: KeymapSource, private val loader: KeymapLoader) : Entity() {
  @Volatile
  var text: String? = null

  suspend fun reload() {
    val loaded = loader.action()
    change { text = loaded }
  }

  companion object {
    val sourceAttr = Attribute(KeymapFile::class.java) { it.source }
  }
}

internal fun userKeymapLoaderAction(localHost: Host, userKeymapFilePath: ProtocolPath): suspend () -> String? =
  { localHost.fs.readText(userKeymapFilePath) }

internal fun getOrCreateUserKeymapFile(loader: KeymapLoader): KeymapFile = change {
  entityOnNonUniqueAttribute(KeymapFile.sourceAttr, KeymapSource.USER) ?: KeymapFile(KeymapSource.USER, loader).add()
}

/**
 * Rewrites an older user keymap, one object of action id to shortcut, as an array of
 * {"key": shortcut, "action": action id}. Anything else is left as it is.
 */
internal fun migrateUserKeymapContent(localHost: Host, userKeymapFilePath: ProtocolPath) {
  val text = localHost.fs.readText(userKeymapFilePath) ?: return
  val old = runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject ?: return
  val bindings = old.map { (action, key) -> JsonObject(mapOf("key" to key, "action" to JsonPrimitive(action))) }
  localHost.fs.writeText(userKeymapFilePath, JsonArray(bindings).toString())
}
