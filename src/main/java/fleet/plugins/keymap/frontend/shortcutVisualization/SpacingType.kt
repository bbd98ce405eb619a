/*
 * An enum of spacing kinds with one entry, DEFAULT.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

enum class SpacingType {
  DEFAULT
}
