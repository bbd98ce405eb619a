/*
 * Serializable keyboard section: a component type with its key rows; special handling defaults to
 * false.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

import kotlinx.serialization.Serializable

@Serializable
internal data class KeyboardComponent(val type: KeyboardComponentType,
                             val rows: List<KeyboardRow>,
                             val requiresSpecialHandling: Boolean = false
)
