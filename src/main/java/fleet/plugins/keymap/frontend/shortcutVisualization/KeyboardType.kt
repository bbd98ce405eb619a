/*
 * Defines four keyboard layouts and, for each, gives the list of key components that make up its
 * visual, a display label, and whether it is a laptop and which OS it targets. fromString accepts
 * only the exact labels that toString produces, so changing a label also changes which strings can
 * be parsed back. All four layouts share the same scaling constant.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

import fleet.api.Os
import kotlinx.serialization.Serializable

@Serializable
enum class KeyboardType {
  MAC_100, MACBOOK, OTHER_100, OTHER_LAPTOP;

  /**
   * Determines how large the individual keys should be rendered compared to textContent size.
   */
  private val scalingConstant = 3.25f

  /**
   * Returns all the components that are needed to construct the keyboard.
   */
  internal fun getKeymapComponents(): List<KeyboardComponent> {
    return when (this) {
      // In the two full-size layouts the numpad comes last and is the only component flagged
      // requiresSpecialHandling.
      MAC_100 -> listOf(
        KeyboardComponent(KeyboardComponentType.MAC100_KEYS, KeyboardComponentType.MAC100_KEYS.keys),
        KeyboardComponent(KeyboardComponentType.MAC100_NAV_CLUSTER, KeyboardComponentType.MAC100_NAV_CLUSTER.keys),
        KeyboardComponent(KeyboardComponentType.MAC100_NUMPAD, KeyboardComponentType.MAC100_NUMPAD.keys, requiresSpecialHandling = true)
      )
      OTHER_100 -> listOf(
        KeyboardComponent(KeyboardComponentType.OTHER_KEYS, KeyboardComponentType.OTHER_KEYS.keys),
        KeyboardComponent(KeyboardComponentType.OTHER_NAV_CLUSTER, KeyboardComponentType.OTHER_NAV_CLUSTER.keys),
        KeyboardComponent(KeyboardComponentType.OTHER_NUMPAD, KeyboardComponentType.OTHER_NUMPAD.keys, requiresSpecialHandling = true)
      )
      // Laptop layouts have a single component, with no separate nav cluster or numpad.
      MACBOOK -> listOf(
        KeyboardComponent(KeyboardComponentType.MACBOOK_KEYS, KeyboardComponentType.MACBOOK_KEYS.keys),
      )
      OTHER_LAPTOP -> listOf(
        KeyboardComponent(KeyboardComponentType.OTHER_LAPTOP_KEYS, KeyboardComponentType.OTHER_LAPTOP_KEYS.keys),
      )
    }
  }

  /**
   * Returns 3.25 for every layout, since the field does not vary by entry.
   */
  internal fun getScalingConstant(): Float {
    return scalingConstant
  }

  override fun toString(): String {
    return when (this) {
      MAC_100 -> "Mac 100% Keyboard"
      OTHER_100 -> "Linux/Windows 100% Keyboard"
      MACBOOK -> "Macbook Keyboard"
      OTHER_LAPTOP -> "Linux/Windows Laptop Keyboard"
    }
  }

  companion object {
    /**
     * Matching is exact and case-sensitive, so "mac 100% keyboard" throws instead of returning
     * MAC_100.
     */
    fun fromString(value: String): KeyboardType {
      return when (value) {
        MAC_100.toString() -> MAC_100
        OTHER_100.toString() -> OTHER_100
        MACBOOK.toString() -> MACBOOK
        OTHER_LAPTOP.toString() -> OTHER_LAPTOP
        else -> {
          throw IllegalArgumentException("Unknown keyboard type: $value")
        }
      }
    }
  }

  internal fun isLaptopKeymap(): Boolean {
    return this == OTHER_LAPTOP || this == MACBOOK
  }

  internal fun getAssociatedOS(): Os {
    // Both non-Mac layouts map to Os.Other.
    return if (this == MACBOOK || this == MAC_100) Os.Macos else Os.Other
  }
}
