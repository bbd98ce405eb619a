/*
 * Checks that the plug-in keeps the USER KeymapFile's text in step with a real temporary file,
 * through creation, rewrite, deletion and recreation. It also checks that migration leaves a
 * missing file, the array form and non-JSON text unchanged.
 */
package fleet.plugins.keymap.frontend

import com.jetbrains.rhizomedb.entityOnNonUniqueAttribute
import fleet.api.ProtocolPath
import fleet.common.topology.Host
import fleet.frontend.keymap.KeymapSource
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class KeymapPluginTest {
  private val host = Host()
  /**
   * The file does not exist yet, so the first readText in the migration test gives null.
   */
  private val path = ProtocolPath(createTempDirectory().resolve("user.json").toString())

  /**
   * Reloads happen on other threads, so this polls every 20 ms and fails after 10 s.
   */
  private suspend fun awaitUserKeymap(text: String?) = withTimeout(10_000) {
    while (entityOnNonUniqueAttribute(KeymapFile.sourceAttr, KeymapSource.USER)?.text != text) delay(20)
  }

  @Test
  fun `user keymap follows its file`() = runBlocking {
    host.fs.writeText(path, """{"editor.copy": "ctrl+c"}""")
    val plugin = KeymapPlugin().start(this, host, path)
    // The test expects the old object form to be migrated on start.
    awaitUserKeymap("""[{"key":"ctrl+c","action":"editor.copy"}]""")
    host.fs.writeText(path, "[]")
    awaitUserKeymap("[]")
    File(path.path).delete()
    // readText gives null for a missing file, so the entity's text becomes null.
    awaitUserKeymap(null)
    host.fs.writeText(path, "[1]")
    awaitUserKeymap("[1]")
    // runBlocking waits for its children, so the test would not end without this cancel.
    plugin.cancel()
  }

  @Test
  fun `migration leaves no file, the array form and other text as they are`() {
    migrateUserKeymapContent(host, path)
    assertNull(host.fs.readText(path))
    // "[]" is not a JsonObject, so the cast gives null. "not json" fails to parse, and runCatching
    // gives null.
    for (text in listOf("[]", "not json")) {
      host.fs.writeText(path, text)
      migrateUserKeymapContent(host, path)
      assertEquals(text, host.fs.readText(path))
    }
  }
}
