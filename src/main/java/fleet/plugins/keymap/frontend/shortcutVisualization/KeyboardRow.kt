package fleet.plugins.keymap.frontend.shortcutVisualization

import kotlinx.serialization.Serializable

/**
 * Denotes a single row for a keyboard
 * @param keys A list of [Key]
 * @param spacing The spacing for a row, since some keys have spacing between keys
 */
@Serializable
internal data class KeyboardRow(
  val keys: List<Key>,
  val spacing: SpacingType = SpacingType.DEFAULT
)
