package fleet.plugins.keymap.frontend

import fleet.api.ProtocolPath
import fleet.common.topology.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The plug-in's start: the user keymap follows its file for as long as [scope] lives.
 */
class KeymapPlugin {
  fun start(scope: CoroutineScope, localHost: Host, userKeymapFilePath: ProtocolPath) =
    scope.launch { watchUserKeymapChanges(localHost, userKeymapFilePath) }
}
