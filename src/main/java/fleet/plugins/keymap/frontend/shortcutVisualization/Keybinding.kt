/*
 * Pairs an action name with its shortcut; toString starts with a newline.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

internal data class Keybinding(val action: String, val shortcut: String) {
  override fun toString(): String = """
        action: $action, shortcut : $shortcut"""
}
