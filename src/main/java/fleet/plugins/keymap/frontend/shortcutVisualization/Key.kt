package fleet.plugins.keymap.frontend.shortcutVisualization

import kotlinx.serialization.Serializable

/**
 * A single key: its label and its [KeyType], which gives its size.
 */
@Serializable
internal data class Key(val label: String, val type: KeyType = KeyType.DEFAULT)
