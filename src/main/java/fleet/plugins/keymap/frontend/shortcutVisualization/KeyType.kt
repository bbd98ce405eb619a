/*
 * Lists the key shapes drawn on a keyboard picture, giving each a fixed height and width in one
 * shared unit and a flag that marks a few shapes as special. Both size getters use exhaustive when
 * expressions with no else branch, so a new constant will not compile until it is added to each.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

enum class KeyType {
  DEFAULT,
  MAC_ESC,
  MAC_TAB,
  MAC_DELETE,
  MAC_CAPS,
  MAC_RETURN,
  MAC_LSHIFT,
  MAC_RSHIFT,
  MAC_CMD,
  MAC_POWER,
  SPACE_LAPTOP,

  MAC_LAPTOP_HORIZONTAL_ARROW,
  MAC_LAPTOP_VERTICAL_ARROW,

  MAC100_RCMD,
  MAC100_ROPTION,
  MAC100_RCTRL,
  MAC100_ENTER,
  SPACE100,
  NUMPAD_0,


  OTHER_LAPTOP_ESC,
  OTHER_LAPTOP_FKEY,
  OTHER_LAPTOP_DELETE,
  OTHER_LAPTOP_LARROW,
  OTHER_LAPTOP_RARROW,
  OTHER_LAPTOP_VERTICAL_ARROW,
  OTHER_CTRL,
  OTHER_RCTRL,
  OTHER_NUMPAD_PLUS,
  OTHER_NUMPAD_ENTER,

  KEY_SIZED_GAP;

  /**
   * Only three heights occur: 15.0 for ordinary keys, 7.5 for half-height arrow keys, and 33.0 for
   * the tall enter and numpad plus keys.
   */
  val height: Double
    get() = when (this) {
      DEFAULT, MAC_POWER,
      MAC_DELETE, MAC_ESC, MAC_RETURN, MAC_CAPS, MAC_TAB, MAC_LSHIFT, MAC_RSHIFT, SPACE_LAPTOP,
      SPACE100, MAC_CMD, MAC100_RCMD, MAC100_ROPTION, MAC100_RCTRL, NUMPAD_0,
      OTHER_CTRL, OTHER_RCTRL,
      OTHER_LAPTOP_DELETE, OTHER_LAPTOP_ESC, OTHER_LAPTOP_FKEY, KEY_SIZED_GAP -> 15.0

      MAC_LAPTOP_HORIZONTAL_ARROW, MAC_LAPTOP_VERTICAL_ARROW,
      OTHER_LAPTOP_LARROW, OTHER_LAPTOP_RARROW, OTHER_LAPTOP_VERTICAL_ARROW -> 7.5

      MAC100_ENTER, OTHER_NUMPAD_PLUS, OTHER_NUMPAD_ENTER -> 33.0
    }
  /**
   * Widths use the same unit as height, with 16.5 as the base key; for example, SPACE100 at 114.0
   * spans about seven base keys.
   */
  val width: Double
    get() = when (this) {
      MAC_LAPTOP_HORIZONTAL_ARROW, MAC_LAPTOP_VERTICAL_ARROW -> 16.5
      OTHER_LAPTOP_LARROW, OTHER_LAPTOP_RARROW, OTHER_LAPTOP_VERTICAL_ARROW -> 13.375
      MAC_RETURN -> 30.375
      MAC_LSHIFT, MAC_RSHIFT -> 40.125
      MAC_DELETE, MAC_TAB, MAC_ESC, MAC100_RCMD, MAC100_RCTRL -> 24.75
      MAC_CAPS -> 30.375
      MAC100_ROPTION -> 23.625
      MAC100_ENTER, KEY_SIZED_GAP -> 16.5
      SPACE_LAPTOP -> 94.5
      SPACE100 -> 114.0
      MAC_CMD, OTHER_CTRL, OTHER_RCTRL -> 20.625
      NUMPAD_0 -> 36.0
      DEFAULT,
      OTHER_NUMPAD_PLUS,
      OTHER_NUMPAD_ENTER,
      MAC_POWER,
      OTHER_LAPTOP_DELETE,
      OTHER_LAPTOP_ESC -> 16.5

      OTHER_LAPTOP_FKEY -> 14.75
    }

  /**
   * True only for the Mac vertical arrow, the three non-Mac laptop arrows and the gap; the Mac
   * horizontal arrow stays false.
   */
  val isSpecialKey: Boolean
    get() = when (this) {
      MAC_LAPTOP_VERTICAL_ARROW,
      OTHER_LAPTOP_LARROW, OTHER_LAPTOP_RARROW, OTHER_LAPTOP_VERTICAL_ARROW,
      KEY_SIZED_GAP -> true
      else -> false
    }
}
