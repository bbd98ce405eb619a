// Stand-in for the host editor starting the plug-in. Arguments: <user keymap file> '<keyboard label>'.
package fleet.frontend

import com.jetbrains.rhizomedb.entityOnNonUniqueAttribute
import fleet.api.ProtocolPath
import fleet.common.topology.Host
import fleet.frontend.keymap.KeymapSource
import fleet.plugins.keymap.frontend.KeymapFile
import fleet.plugins.keymap.frontend.KeymapPlugin
import fleet.plugins.keymap.frontend.shortcutVisualization.KeyboardType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
  val type = KeyboardType.fromString(args[1])
  println("$type: os ${type.getAssociatedOS()}, laptop ${type.isLaptopKeymap()}, scaling ${type.getScalingConstant()}")
  for (component in type.getKeymapComponents()) {
    println(component.type)
    for (row in component.rows) println(row.keys.joinToString(" ") { "${it.label} ${it.type.width}x${it.type.height}" })
  }
  KeymapPlugin().start(this, Host(), ProtocolPath(args[0]))
  var last: Any? = Unit
  while (true) {
    delay(100)
    val text = entityOnNonUniqueAttribute(KeymapFile.sourceAttr, KeymapSource.USER)?.text
    if (text != last) println("user keymap: $text")
    last = text
  }
}
