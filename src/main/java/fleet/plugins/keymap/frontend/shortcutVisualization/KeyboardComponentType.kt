/*
 * Describes each keyboard part as layout text and parses it into KeyboardRow lists of Key values
 * when the enum is first initialised. The shared strings MAC_ROWS, OTHER_ROWS, ARROWS and the
 * F-key row from fKeys are spliced into several layouts, so editing one changes every entry that
 * uses it. Each line of a layout becomes one row, and each space-separated token becomes one key.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

/**
 * A key-sized placeholder. The text before ':' is its label, and KEY_SIZED_GAP is its type.
 */
private const val GAP = ":KEY_SIZED_GAP"

private const val ARROWS = """$GAP $GAP $GAP
  $GAP ↑ $GAP
  ← ↓ →"""

private const val MAC_ROWS = """` 1 2 3 4 5 6 7 8 9 0 - = delete:MAC_DELETE
  tab:MAC_TAB q w e r t y u i o p [ ] \
  caps:MAC_CAPS a s d f g h j k l ; ' return:MAC_RETURN
  shift:MAC_LSHIFT z x c v b n m , . / shift:MAC_RSHIFT"""

private const val OTHER_ROWS = """` 1 2 3 4 5 6 7 8 9 0 - = Backspace:MAC_DELETE
  Tab:MAC_TAB Q W E R T Y U I O P [ ] \
  Caps:MAC_CAPS A S D F G H J K L ; ' Enter:MAC_RETURN
  Shift:MAC_LSHIFT Z X C V B N M , . / Shift:MAC_RSHIFT"""

/**
 * Gives F1 to F12 on one line. A type suffix is added to each key, so fKeys(":OTHER_LAPTOP_FKEY")
 * gives "F1:OTHER_LAPTOP_FKEY …", and the default gives DEFAULT keys.
 */
private fun fKeys(type: String = "") = (1..12).joinToString(" ") { "F$it$type" }

/**
 * The parts of the keyboards. A layout holds a row a line, top row first; a key is its label,
 * then `:` and its [KeyType] where that is not DEFAULT.
 */
internal enum class KeyboardComponentType(layout: String) {
  MAC100_KEYS("""esc:MAC_ESC ${fKeys()}
    $MAC_ROWS
    control option command:MAC_CMD space:SPACE100 command:MAC100_RCMD option:MAC100_ROPTION control:MAC100_RCTRL"""),
  MAC100_NAV_CLUSTER("""F13 F14 F15
    fn home pgup
    del end pgdn
    $ARROWS"""),
  MAC100_NUMPAD("""F16 F17 F18 F19
    clear = / *
    7 8 9 -
    4 5 6 +
    1 2 3 enter:MAC100_ENTER
    0:NUMPAD_0 ."""),
  /**
   * Unlike MAC100_KEYS, a GAP key sits between Esc and F1 here.
   */
  OTHER_KEYS("""Esc $GAP ${fKeys()}
    $OTHER_ROWS
    Ctrl:OTHER_CTRL Win Alt Space:SPACE100 Alt Win Menu Ctrl:OTHER_RCTRL"""),
  OTHER_NAV_CLUSTER("""PrtSc ScrLk Pause
    Ins Home PgUp
    Del End PgDn
    $ARROWS"""),
  OTHER_NUMPAD("""NumLk / * -
    7 8 9 +:OTHER_NUMPAD_PLUS
    4 5 6
    1 2 3 Enter:OTHER_NUMPAD_ENTER
    0:NUMPAD_0 ."""),
  MACBOOK_KEYS("""esc:MAC_ESC ${fKeys()} power:MAC_POWER
    $MAC_ROWS
    fn control option command:MAC_CMD space:SPACE_LAPTOP command:MAC_CMD option ←:MAC_LAPTOP_HORIZONTAL_ARROW ↑:MAC_LAPTOP_VERTICAL_ARROW ↓:MAC_LAPTOP_VERTICAL_ARROW →:MAC_LAPTOP_HORIZONTAL_ARROW"""),
  OTHER_LAPTOP_KEYS("""Esc:OTHER_LAPTOP_ESC ${fKeys(":OTHER_LAPTOP_FKEY")} Delete:OTHER_LAPTOP_DELETE
    $OTHER_ROWS
    Ctrl:OTHER_CTRL Fn Win Alt Space:SPACE_LAPTOP Alt Ctrl:OTHER_RCTRL ←:OTHER_LAPTOP_LARROW ↑:OTHER_LAPTOP_VERTICAL_ARROW ↓:OTHER_LAPTOP_VERTICAL_ARROW →:OTHER_LAPTOP_RARROW""");

  /**
   * Example: "delete:MAC_DELETE" gives Key("delete", MAC_DELETE), and "q" gives Key("q", DEFAULT)
   * through the fallback of substringAfter. trim() drops the indentation of the spliced lines. A
   * type name that is not in KeyType makes valueOf throw while the enum initialises.
   */
  val keys: List<KeyboardRow> = layout.lines().map { row ->
    KeyboardRow(row.trim().split(" ").map { Key(it.substringBefore(':'), KeyType.valueOf(it.substringAfter(':', "DEFAULT"))) })
  }
}
